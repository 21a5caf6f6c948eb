/*
 * A title bar with left, centre and right sections, each a LinearLayout holding an icon and a
 * text, inflated from custom_item_title_layout. setLayoutVis switches the three sections on or off
 * together, and each remaining setter changes one icon, text, colour or text size, or the click
 * listener of the right section. Child views are looked up only by the two-argument constructor,
 * the one Android calls when inflating the view from XML.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;

public class CustomItemTitleLayout extends RelativeLayout {

    private LinearLayout leftLayout;
    private ImageView leftIv;
    private TextView leftTitle;
    private LinearLayout centerLayout;
    private ImageView centerIv;
    private TextView centerTitle;
    private LinearLayout rightLayout;
    private TextView rightTv;
    private ImageView rightIv;

    private Context context;

    public CustomItemTitleLayout(Context context) {
        super(context);
    }

    public CustomItemTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_item_title_layout, this, true);
        initViews(view);
    }

    private void initViews(View view) {
        leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
        leftIv = (ImageView) view.findViewById(R.id.left_iv);
        leftTitle = (TextView) view.findViewById(R.id.left_title);
        centerLayout = (LinearLayout) view.findViewById(R.id.center_layout);
        centerIv = (ImageView) view.findViewById(R.id.center_iv);
        centerTitle = (TextView) view.findViewById(R.id.center_title);
        rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
        rightTv = (TextView) view.findViewById(R.id.right_tv);
        rightIv = (ImageView) view.findViewById(R.id.right_iv);
    }

    /**
     * 设置layout可视
     * @param isShowLeft
     * @param isShowCenter
     * @param isShowRight
     */
    public void setLayoutVis(boolean isShowLeft, boolean isShowCenter, boolean isShowRight) {
        // GONE removes a hidden section from layout as well as from view, so it takes no space,
        // unlike INVISIBLE.
        leftLayout.setVisibility(isShowLeft ? VISIBLE : GONE);
        centerLayout.setVisibility(isShowCenter ? VISIBLE : GONE);
        rightLayout.setVisibility(isShowRight ? VISIBLE : GONE);
    }

    /**
     * 左图标
     * @param id
     */
    public void setLeftIv(int id) {
        // Takes a drawable resource id.
        leftIv.setImageResource(id);
    }

    /**
     * 左标题
     * @param text
     */
    public void setLeftTitle(String text) {
        leftTitle.setText(text);
    }

    /**
     * 中间图标
     * @param id
     */
    public void setCenterIv(int id) {
        centerIv.setImageResource(id);
    }

    public void setCenterIv(Drawable drawable) {
        centerIv.setImageDrawable(drawable);
    }

    /**
     * 中间标题
     * @param text
     */
    public void setCenterTitle(String text) {
        centerTitle.setText(text);
    }

    /**
     * 中间标题颜色
     * @param colorId
     */
    public void setCenterTitleColor(int colorId) { centerTitle.setTextColor(context.getResources().getColor(colorId)); }

    /**
     * 右提示
     * @param text
     */
    public void setRightTv(String text) {
        rightTv.setText(text);
    }

    /**
     * 右图标
     * @param text
     */
    public void setRightIv(int text) {
        // The int is passed to setImageResource, so it must be a drawable resource id.
        rightIv.setImageResource(text);
    }

    /**
     * 左标题文字大小
     * @param size
     */
    public void setLeftTvSize(int size) {
        // The size is in scaled pixels, as TextView.setTextSize(float) uses by default.
        leftTitle.setTextSize(size);
    }

    /**
     * 右提示文字大小
     * @param size
     */
    public void setRightTvSize(int size) {
        rightTv.setTextSize(size);
    }

    /**
     * 中间标题文字大小
     * @param size
     */
    public void setCenterIvSize(int size) {
        // Sets the text size of centerTitle, in scaled pixels.
        centerTitle.setTextSize(size);
    }

    /**
     * 右标题监听
     * @param onClickListener
     */
    public void setRightLayoutOnClick(View.OnClickListener onClickListener) {
        // The listener is set on the whole right section rather than on its text or icon alone.
        rightLayout.setOnClickListener(onClickListener);
    }
}
