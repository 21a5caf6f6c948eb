/*
 * Inflates a fixed title-bar layout into this RelativeLayout and exposes setters for its back
 * icon, centre title, right-hand title, right-hand image and two title containers. Only the
 * two-argument constructor inflates and binds the views, so every setter relies on that
 * constructor having run. The centre title, right title and right image start hidden, and callers
 * reveal them through setVisbility.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.utils.DensityUtils;

public class CustomTitleToobar extends RelativeLayout {

    /**
     * Used by the resource-id overloads to resolve strings; only the two-argument constructor sets
     * it.
     */
    private Context context;
    private String tag = getClass().getSimpleName();
    private TextView contentTitleView;
    private ImageView backImage;
    private TextView rightTitleView;
    private ImageView rightImage;
    private RelativeLayout titleLayout;
    private RelativeLayout titleLayout2;

    public CustomTitleToobar(Context context) {
        // Nothing is inflated here, so the view fields and context stay null, and the setters
        // below dereference them.
        super(context);
    }

    public CustomTitleToobar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot true, inflate returns this view, so bindViews searches the toolbar's
        // own children.
        bindViews(LayoutInflater.from(context).inflate(R.layout.toobar_title_layout, this, true));
    }

    private void bindViews(View v) {
        backImage = v.findViewById(R.id.iv_back);
        contentTitleView = v.findViewById(R.id.tv_content_title);
        rightTitleView = v.findViewById(R.id.tv_right_title);
        rightImage = v.findViewById(R.id.right_img);
        titleLayout = v.findViewById(R.id.title_layout);
        titleLayout2 = v.findViewById(R.id.title_layout2);

        // The back icon is not hidden here and keeps whatever visibility the layout gives it.
        rightTitleView.setVisibility(GONE);
        contentTitleView.setVisibility(GONE);
        rightImage.setVisibility(GONE);
    }

    /**
     * The flags apply in order to the centre title, right title and right image, and the back icon
     * is untouched. For example, (true, false, true) shows the title and image and sets the right
     * title to GONE, which frees its space.
     */
    public void setVisbility(boolean v1, boolean v2, boolean v3) {
        contentTitleView.setVisibility(v1 ? View.VISIBLE : View.GONE);
        rightTitleView.setVisibility(v2 ? View.VISIBLE : View.GONE);
        rightImage.setVisibility(v3 ? View.VISIBLE : View.GONE);
    }

    public void setTvContentTitle(String title) {
        contentTitleView.setText(title);
    }

    public void setTvContentTitle(int res) {
        contentTitleView.setText(this.context.getString(res));
    }

    public void setTvRightTitle(String title) {
        rightTitleView.setText(title);
    }

    public void setTvRightTitle(int res) {
        rightTitleView.setText(this.context.getString(res));
    }

    /**
     * h is a resource id applied to the first title layout only; titleLayout2 keeps its
     * background.
     */
    public void setBackGround(int h) {
        titleLayout.setBackgroundResource(h);
    }


    public void setIvBackOnClick(OnClickListener onBackListener) {
        backImage.setOnClickListener(onBackListener);
    }

    public void setTvContentTitleOnClick(OnClickListener onClickListener) {
        contentTitleView.setOnClickListener(onClickListener);
    }

    public void setTvRightTitleOnClick(OnClickListener onClickListener) {
        rightTitleView.setOnClickListener(onClickListener);
    }

    public void setRightImgOnClick(OnClickListener onClickListener) {
        rightImage.setOnClickListener(onClickListener);
    }

    public void setRightImgRes(int res) {
        rightImage.setImageResource(res);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden back icon gives up its space in the RelativeLayout.
     */
    public void setIvBackISVis(boolean isVis) {
        backImage.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }

    /**
     * Despite the name, this sets the heights of the two title layouts. The arguments are
     * converted by DensityUtils.dp2px before being applied, e.g. 48 and 44 for the two layouts. Both
     * layouts must already have layout params or this throws.
     */
    public void setBackGround(int titleHeight, int titleHeight2) {
        ViewGroup.LayoutParams layoutParams = titleLayout.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(titleHeight);
        titleLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = titleLayout2.getLayoutParams();
        layoutParams2.height = DensityUtils.dp2px(titleHeight2);
        titleLayout2.setLayoutParams(layoutParams2);
    }

}
