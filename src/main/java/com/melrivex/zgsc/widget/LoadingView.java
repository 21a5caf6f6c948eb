/*
 * Draws four bitmap frames at the corners of a square around the view's center and animates them
 * in a loop. Over each quarter of the 2400 ms cycle the frames slide one padding along the
 * square's edge, and at each new quarter the whole arrangement turns another 90 degrees. onDraw
 * derives everything from the time since mStartTime and requests another draw each time. onMeasure
 * fixes the center that onDraw rotates around.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melrivex.zgsc.R;
import com.videogo.util.Utils;

public class LoadingView extends View {
    //用于控制动画的总时间，单位毫秒
    private long duration = 2400;
    /**
     * Four frames, indexed 0 to 3 in onDraw's loop; the width of frame 0 sets the radius used for
     * all of them.
     */
    private Bitmap mFrame[] = new Bitmap[4];
    //动画帧的半径
    private int mFrameRadius;
    //画笔
    private Paint mPaint;
    //动画开始时间
    private long mStartTime;
    //相对于动画的偏移计算
    private int padding;
    //View 的中心点
    private int centerX, centerY;
    //显示区域离边框的距离
    private final static int REGION_PADDING = 15;

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFrame[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_1);
        mFrame[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_2);
        mFrame[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_3);
        mFrame[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_4);
        mFrameRadius = mFrame[0].getWidth() / 2;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        padding = Utils.dip2px(context, REGION_PADDING);

        //设置该View的最小尺寸
        int minSize = padding + 2 * mFrameRadius;
        // With a frame radius of 20 px and padding of 30 px the minimum side is 30 + 40 = 70 px,
        // enough for frames placed half a padding from the center plus their radius.
        setMinimumHeight(minSize);
        setMinimumWidth(minSize);
        mStartTime = System.currentTimeMillis();
    }

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        //获得setMinimum设置的尺寸
        int minSize = padding + 2 * mFrameRadius;
        // Wrap-content sizing takes exactly the minimum; an exact size smaller than the minimum is
        // raised to it.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            width = minSize;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            width = Math.max(width, minSize);
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = minSize;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = Math.max(height, minSize);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restarting the clock when shown makes the animation begin from its first quarter
            // each time the view becomes visible.
            mStartTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        long time = System.currentTimeMillis();
        // Scaled to 0..4 over one cycle: 1500 ms after start, (1500 % 2400) * 4 / 2400 = 2.5, so
        // the integer part 2 picks the quarter and the fraction 0.5 is the progress within it.
        float durationPercent = ((float) ((time - mStartTime) % duration * 4) / duration);
        //显示动画的轨迹旋转
        int rotateAngle = (int) durationPercent * 90;
        canvas.rotate(rotateAngle, centerX, centerY);
        //显示动画帧的中心位置
        float centerX = this.centerX + ((durationPercent - (int) durationPercent) * padding) - padding / 2;
        float centerY = this.centerY - padding / 2;

        for (int i = 0; i < 4; i++) {
            //动画帧反向旋转
            canvas.save();
            // Undoes both the outer rotation and the i quarter-turns added by the loop, so every
            // frame is drawn upright.
            canvas.rotate(-(rotateAngle + i * 90), centerX, centerY);
            canvas.drawBitmap(mFrame[i], centerX - mFrameRadius, centerY - mFrameRadius, mPaint);
            canvas.restore();
            //轨迹旋转
            canvas.rotate(90, this.centerX, this.centerY);
        }
        canvas.restore();
        // Schedules the next frame, so the view keeps redrawing for as long as it is drawn.
        invalidate();
    }
}
