/*
 * Inflates a LinearLayout that holds a text view, reads orientation, gravity, text color, text
 * size, spacing and text from styled attributes, and applies them. setTextStyle switches the
 * container between vertical and horizontal and moves the spacing between top and left margin to
 * match, or hides the text when given -1.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;

/**
 * 加载数据类布局，图片在上文字在下，默认图片与文字的布局为上下垂直居中
 * 可设置图片与文字的间距，布局的方向，文字的颜色，文字的大小
 */
public class LoadingTextView extends FrameLayout {

    private TextView textView;
    private LinearLayout container;
    /**
     * Gap between the loading image and the text in pixels, read once in the constructor and used
     * by setTextStyle.
     */
    private int margin;

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.LoadingTextView,
                defStyleAttr,
                R.style.LoadingTextView);
        // The numeric indexes are positions in the R.styleable.LoadingTextView array, and
        // R.style.LoadingTextView fills attributes the XML leaves out; the literal defaults apply
        // only when neither sets a value.
        int orientation = array.getInt(5, LinearLayout.VERTICAL);
        int gravity = array.getInt(1, Gravity.CENTER);
        ColorStateList textColor = array.getColorStateList(2);
        // The size is read in pixels and applied as COMPLEX_UNIT_PX, so the fallback 15 means 15
        // px, not 15 sp.
        int textSize = array.getDimensionPixelOffset(4, 15);
        margin = array.getDimensionPixelOffset(3, 0);
        CharSequence text = array.getText(0);
        array.recycle();

        // Inflated without attaching so the inflated root can be added here and kept as the
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.loading_text_view, this, false);
        addView(view);
        container = (LinearLayout) view;
        textView = view.findViewById(R.id.loading_text);

        setTextStyle(orientation);
        container.setGravity(gravity);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        setText(text);
    }

    /**
     * @param orientation -1代表不显示文字的样式，只显示加载中的图片
     */
    public void setTextStyle(int orientation) {
        if (orientation == -1) {
            textView.setVisibility(GONE);
        } else {
            // Margins change only when the orientation changes, so asking for the current
            // orientation leaves the text's margins as the layout set them.
            if (orientation != container.getOrientation()) {
                container.setOrientation(orientation);
                final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) textView.getLayoutParams();
                if (orientation == LinearLayout.VERTICAL) {
                    param.leftMargin = 0;
                    param.topMargin = margin;
                } else {
                    param.leftMargin = margin;
                    param.topMargin = 0;
                }
            }
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * @param text 设置文字内容
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resids) {
        textView.setText(resids);
    }

}
