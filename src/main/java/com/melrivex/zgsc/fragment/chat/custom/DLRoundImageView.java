/*
 * Image view that draws its drawable as a circular image inside a coloured ring, with an optional
 * shadow. The view is always measured as a square. The side comes from the exact dimension of the
 * spec; when both are exact, the smaller one wins. The circle's diameter is then derived from that
 * side. Each draw takes the current bitmap from the drawable and scales and centre-crops it to a
 * square slightly larger than the diameter. It is then painted through a BitmapShader inside a
 * circle drawn over the border circle.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrivex.zgsc.R;

public class DLRoundImageView extends AppCompatImageView {
    //圆环的边宽
    private int borderWidth = 0;
    //圆环的颜色
    private int borderColor = Color.WHITE;
    //是否显示阴影
    private boolean hasShadow = false;
    //阴影颜色
    private int shadowColor = Color.BLACK;
    //阴影扩散范围
    private float shadowRadius = 4;
    //图片直径
    private float imageDiameter = 120;

    //Bitmap
    private Bitmap bitmap;
    //图片画笔
    private Paint imagePaint;
    //边界画笔
    private Paint borderPaint;
    //shader
    private BitmapShader shader;
    //布局宽/高
    private float measuredWidth;
    /**
     * Spec sizes from the last measure pass, kept as floats for the diameter arithmetic.
     */
    private float measuredHeight;
    /**
     * Side of the square drawing area; both circles are centred at half of it.
     */
    private float viewSize;

    public DLRoundImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DLRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DLRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化参数
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DLRoundImageView);
            if (attributes != null) {
                // Styleable indices map as 0 border colour, 1 border width, 2 shadow flag, 3
                // shadow colour, 4 shadow radius.
                borderWidth = attributes.getInt(1, borderWidth);
                borderColor = attributes.getColor(0, borderColor);
                hasShadow = attributes.getBoolean(2, hasShadow);
                shadowColor = attributes.getColor(3, shadowColor);
                shadowRadius = attributes.getFloat(4, shadowRadius);
                attributes.recycle();
            }
        }

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
        // Only the initial state; onDraw sets or clears the shadow again from the current
        // hasShadow, so later setters take effect.
        if (hasShadow) {
            borderPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ImageView result is only a first pass; the square size set at the end of this method
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact dimension the previous diameter is reused, so the default of 120 with
        // no border gives 120.
        viewSize = imageDiameter + borderWidth * 2;

        // The smaller exact side decides: 300x200 with a 4 px border gives a diameter of 192 and a
        // view size of 200.
        if ((specModeWidth == MeasureSpec.EXACTLY) && (specModeHeight == MeasureSpec.EXACTLY)) {
            //当布局为fill_parent或者指定大小时
            if (measuredWidth > measuredHeight) {
                //View的宽度大于高度
                imageDiameter = measuredHeight - borderWidth * 2;
                viewSize = measuredHeight;
            } else {
                //View的宽度小于高度时或者等于时
                imageDiameter = measuredWidth - borderWidth * 2;
                viewSize = measuredWidth;
            }
        } else if (specModeWidth == MeasureSpec.EXACTLY) {
            //当宽度指定大小
            imageDiameter = measuredWidth - borderWidth * 2;
            viewSize = measuredWidth;
        } else if (specModeHeight == MeasureSpec.EXACTLY) {
            //当高度指定大小
            imageDiameter = measuredHeight - borderWidth * 2;
            viewSize = measuredHeight;

        }
        //UNSPECIFIED 和 AT_MOST 测量模式下不做处理 以默认大小显示

        //四周留出余量,所以这里增加+2
        int sizeWithShadow = (int) Math.ceil(viewSize + 2);
        setMeasuredDimension(sizeWithShadow, sizeWithShadow);
    }

    @Override
    @SuppressLint({"DrawAllocation", "CanvasSize"})
    protected void onDraw(Canvas canvas) {
        // 加载图片
        loadDrawableBitmap();
        //裁减图片
        bitmap = cropToSquare(bitmap, (int) Math.ceil(imageDiameter + 1));

        if (bitmap != null) {
            // The shader is not translated, so the bitmap's top-left corner sits at the canvas
            // origin under both circles.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imagePaint.setShader(shader);

            // Both radii shrink by the shadow radius so the shadow fits inside the view: with
            // diameter 192, border 4 and shadow 30, the ring radius is 70 and the image radius is
            // 66.
            if (hasShadow) {
                //支持阴影时画笔阴影颜色
                borderPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
                //绘制边界
                canvas.drawCircle(viewSize / 2, viewSize / 2, imageDiameter / 2 + borderWidth - shadowRadius, borderPaint);
                //绘制图片
                canvas.drawCircle(viewSize / 2, viewSize / 2, imageDiameter / 2 - shadowRadius, imagePaint);
            } else {
                //取消阴影
                borderPaint.setShadowLayer(0, 0, 0, shadowColor);
                //绘制边界
                canvas.drawCircle(viewSize / 2, viewSize / 2, imageDiameter / 2 + borderWidth, borderPaint);
                //绘制图片
                canvas.drawCircle(viewSize / 2, viewSize / 2, imageDiameter / 2, imagePaint);
            }
        }
    }

    private void loadDrawableBitmap() {
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if (drawable != null) {
            bitmap = drawable.getBitmap();
        }
    }

    private Bitmap cropToSquare(Bitmap bitmap, int targetSide) {
        // Scales the short side to targetSide, then takes a centred square; bitmaps smaller than
        // targetSide are scaled up the same way.
        if (bitmap != null && targetSide > 0) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                //缩放后长边的长度
                int scaleRatio = Math.max(bitmapWidth, bitmapHeight) * targetSide / Math.min(bitmapWidth, bitmapHeight);
                int scaleWidth = bitmapWidth > bitmapHeight ? scaleRatio : targetSide;
                int scaleHeight = bitmapWidth > bitmapHeight ? targetSide : scaleRatio;

                Bitmap scaledBitmap;
                try {
                    // If scaling fails, the unscaled bitmap is drawn as it is.
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
                } catch (Exception e) {
                    return bitmap;
                }
                // Centring offsets; in the 386x193 example x is 96 and y is 0, and a square input
                // gives 0 for both.
                int x = (scaleWidth - targetSide) / 2;
                int y = (scaleHeight - targetSide) / 2;
                try {
                    Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, x, y, targetSide, targetSide);
                    scaledBitmap.recycle();
                    bitmap = croppedBitmap;
                } catch (Exception e) {
                    return bitmap;
                }
            }
            return bitmap;
        }
        return bitmap;
    }

    public void setBorderWidth(int borderWidth) {
        // Only invalidates; the diameter and view size depend on the border and change on the next
        // measure pass.
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        if (borderPaint != null) {
            // Changes the paint directly; the borderColor field keeps its value from the
            // attributes.
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }
}
