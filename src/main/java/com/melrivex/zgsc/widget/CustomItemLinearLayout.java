/*
 * A list-row view that inflates custom_item_layout into itself in both constructors and exposes
 * setters for a video image, a duration label, two titles, a collect name, a collect time and a
 * follow label. Compared with CustomImgRightLinearLayout, the collect time is shown as given, text
 * sizes and the name colour can be set, the image view can be read back, and the time view's
 * visibility can be set directly. Each setter changes one child view, except setIsShowFollow,
 * which also hides the time view.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageLinearLayout;

public class CustomItemLinearLayout extends LinkageLinearLayout {

    private SmoothCheckBox checkBox;
    private LinearLayout itemLayout;
    private RadiusImageView videoImage;
    private TextView videoTime;
    private TextView titleText;
    private TextView titleText2;
    private TextView collectNameText;
    private TextView collectTimeText;
    private TextView followView;

    private String tag = this.getClass().getSimpleName();
    private Context context;

    public CustomItemLinearLayout(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_item_layout, this, true);
        initViews(view);
    }

    public CustomItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_item_layout, this, true);
        initViews(view);
    }

    private void initViews(View view) {
        // findViewById is called on this layout rather than on view; because the layout was
        // inflated with attachToRoot true, both refer to the same view, so the lookups find the
        // same children.
        checkBox = (SmoothCheckBox) findViewById(R.id.check_box);
        itemLayout = (LinearLayout) findViewById(R.id.item_layout);
        videoImage = (RadiusImageView) findViewById(R.id.video_image);
        videoTime = (TextView) findViewById(R.id.video_time);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText2 = (TextView) findViewById(R.id.title_text2);
        collectNameText = (TextView) findViewById(R.id.item_collect_name);
        collectTimeText = (TextView) findViewById(R.id.item_collect_time);
        followView = (TextView) findViewById(R.id.follow);
    }

    /**
     * 设置视频图片
     */
    public void setVideoImages(String url) {
        Glide.with(context).load(url).into(videoImage);
    }

    /**
     * 获取视频image
     */
    public ImageView getVideoImage() {
        // Returns the live RadiusImageView, so callers can load into it or change it directly.
        return videoImage;
    }

    /**
     * 显示视频时间
     */
    public void setIsShowVideoTime(boolean isShow) {
        videoTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题1
     */
    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * 设置标题1颜色
     * @param colorId
     */
    public void setTitleTextColor(int colorId) {
        titleText.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * 设置标题2
     * 背景资源不为0时设置背景
     * 设置标题2文字
     */
    public void setTitleText2(int resid, String text) {
        // A resid of 0 keeps the current background, so callers can change only the text.
        if (resid != 0) {
            titleText2.setBackgroundResource(resid);
        }
        titleText2.setText(text);
    }

    /**
     * 设置标题2文字
     */
    public void setTitleText2(String text) {
        titleText2.setText(text);
    }

    /**
     * 显示标题2
     * @param isShow
     */
    public void setIsShowText2(boolean isShow) {
        titleText2.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTitle2TextColor(int colorid) {
        titleText2.setTextColor(context.getResources().getColor(colorid));
    }

    public void setTitle2TextSize(int size){
        // TextView.setTextSize(float) treats the value as scaled pixels, so 14 gives 14sp.
        titleText2.setTextSize(size);
    }

    /**
     * 设置收藏名字
     * @param text
     */
    public void setItemCollectName(String text) {
        collectNameText.setText(text);
    }

    /**
     * 设置收藏名字颜色
     * @param colorid
     */
    public void setItemCollectNameColor(int colorid) {
        collectNameText.setTextColor(context.getResources().getColor(colorid));
    }

    /**
     * 设置收藏名字大小
     * @param size
     */
    public void setItemCollectNameSize(int size) {
        collectNameText.setTextSize(size);
    }

    /**
     * 设置时间
     * @param text
     */
    public void setItemCollectTime(String text) {
        // Sets the text as given, with no date formatting.
        collectTimeText.setText(text);
    }

    /**
     * 是否显示关注按钮
     * @param isShow
     */
    public void setIsShowFollow(boolean isShow) {
        followView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Showing the follow label hides the collect time; hiding the follow label leaves the time
        // hidden, and setIsItemCollectTime is the way to show it again.
        if(isShow){
            collectTimeText.setVisibility(View.GONE);
        }
    }
    /**
     * 是否显示收藏时间
     * @param isShow
     */
    public void setIsItemCollectTime(boolean isShow) {
        collectTimeText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置关注文字
     * @param text
     * @param type
     */
    public void setFollowText(String text, int type) {
        followView.setText(text);
        // Type 0 selects the grey outlined background; any other value selects the blue one.
        if (type == 0) {
            followView.setBackgroundResource(R.drawable.msg_circular_lines_grey_bg);
        } else {
            followView.setBackgroundResource(R.drawable.msg_circular_lines_blue_bg);

        }
    }

    /**
     * 是否显示收藏名字
     * @param isShow
     */
    public void setItemCollectNameIsVis(boolean isShow) {
        collectNameText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
