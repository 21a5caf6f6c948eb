/*
 * Image view that, when a fit mode of 0 or 1 is read from the SuitedImageView styleable, sizes
 * itself to the drawable's aspect ratio. Mode 0 keeps the measured width and derives the height.
 * Mode 1 keeps the measured height and derives the width. In both modes the derived side is capped
 * by the view's maximum size.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrivex.zgsc.R;

public class ChatCustomSuitedImageView extends AppCompatImageView {
    private final int zeroMode;
    private final int oneMode;
    //适应方式
    private int fitMode = -1;//一开始设置为及其不可能的值（意味着方法不可用）

    public ChatCustomSuitedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        zeroMode = 0;
        oneMode = 1;
        //取出是从哪边开始适应视图
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuitedImageView);
        // Reads the first attribute of the styleable; when it is not set, -1 leaves measuring to
        // ImageView.
        this.fitMode = ta.getInt(0, -1);
        ta.recycle();

    }

    public ChatCustomSuitedImageView(Context context) {
        this(context, null);
    }

    public ChatCustomSuitedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果让控制自己改变高度的形式不可用,或者图片为null,
        if (fitMode == -1 || getDrawable() == null) {
            // With no mode or no drawable there is no ratio to apply, so the normal ImageView
            // measurement runs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        Drawable drawable = getDrawable();

        // Width over height as a float, e.g. a 400x200 drawable gives 2.0.
        float ratio = (float) drawable.getIntrinsicWidth()
                / drawable.getIntrinsicHeight();

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        System.out.println("alden's maxHeight = " + getMaxHeight() + " - " + getMaxWidth());
        switch (fitMode) {
            case 0:
                //根据宽度来适应高度，不超过最大高度
                height = (int) (width / ratio);
                if (getMaxHeight() <= height) height = getMaxHeight();
                break;
            case 1:
                //根据高度来适应宽度，不超过最大宽度
                width = (int) (height * ratio);
                if (getMaxWidth() <= width) width = getMaxWidth();
                break;
        }

        // Sizes are taken from the specs whatever their mode; a fit mode other than 0 or 1 reports
        // both spec sizes unchanged.
        this.setMeasuredDimension(width, height);
    }

    public class ImageViewUtil {
    }
}
