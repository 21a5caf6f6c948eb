/*
 * A list-row view that inflates custom_img_right_item_layout into itself, looks up its child views
 * once, and lets callers fill them through setters for an image, a duration label, two titles, a
 * collect name, a formatted collect time and a follow label. Each setter changes only its own
 * child view, except setIsShowFollow, which also hides the time view. Child views are looked up
 * only by the two-argument constructor, the one Android calls when inflating the view from XML.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageLinearLayout;

public class CustomImgRightLinearLayout extends LinkageLinearLayout {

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

    public CustomImgRightLinearLayout(Context context) {
        super(context);
    }

    public CustomImgRightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with attachToRoot true adds the layout's views under this view, so the
        // returned view is this layout itself and lookups on it find the children.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_img_right_item_layout, this, true);
        initViews(view);
    }

    private void initViews(View view) {
        checkBox = (SmoothCheckBox) view.findViewById(R.id.check_box);
        itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
        videoImage = (RadiusImageView) view.findViewById(R.id.video_image);
        videoTime = (TextView) view.findViewById(R.id.video_time);
        titleText = (TextView) view.findViewById(R.id.title_text);
        titleText2 = (TextView) view.findViewById(R.id.title_text2);
        collectNameText = (TextView) view.findViewById(R.id.item_collect_name);
        collectTimeText = (TextView) view.findViewById(R.id.item_collect_time);
        followView = (TextView) view.findViewById(R.id.follow);
    }

    /**
     * 设置视频图片
     */
    public void setVideoImages(String url) {
        // Glide loads the URL in the background and sets the image when it arrives, with the
        // request tied to the lifecycle of the stored context.
        Glide.with(context).load(url).into(videoImage);
    }

    public void setVideoImages(Drawable drawable) {
        videoImage.setImageDrawable(drawable);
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
     */
    public void setTitleTextColor(int colorId) {
        // colorId is a color resource id, resolved to a color value through the resources before
        // it is applied.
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
     * 显示标题2
     */
    public void setIsShowText2(boolean isShow) {
        titleText2.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTitle2TextColor(int colorid) {
        titleText2.setTextColor(context.getResources().getColor(colorid));
    }

    /**
     * 设置收藏名字
     */
    public void setItemCollectName(String text) {
        collectNameText.setText(text);
    }

    /**
     * 是否显示收藏名字
     */
    public void setItemCollectNameIsVis(boolean isShow) {
        collectNameText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置时间
     */
    public void setItemCollectTime(String text) {
        // The raw string goes through DateExtendUtils.formatDateString before display, so callers
        // pass the unformatted value rather than display text.
        String time = DateExtendUtils.formatDateString(text);
        collectTimeText.setText(time);
    }

    /**
     * 收藏时间/关注
     */
    public void setIsShowFollow(boolean isShow) {
        followView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Showing the follow label hides the collect time so the two do not appear together;
        // hiding the follow label does not bring the time back.
        if (isShow) {
            collectTimeText.setVisibility(View.GONE);
        }
    }

    public void setFollowText(String text, int type) {
        followView.setText(text);
        // Type 0 selects the grey outlined background; any other value, negative or positive,
        // selects the blue one.
        if (type == 0) {
            followView.setBackgroundResource(R.drawable.msg_circular_lines_grey_bg);
        } else {
            followView.setBackgroundResource(R.drawable.msg_circular_lines_blue_bg);

        }
    }
}
