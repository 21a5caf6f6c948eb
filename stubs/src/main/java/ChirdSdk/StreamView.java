package ChirdSdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CCD Wi-Fi camera SDK's video view (native SDK not served here): a view that
 * draws the last frame given to it, scaled to its size.
 */
public class StreamView extends View {

    private Bitmap frame;
    private final Rect bounds = new Rect();

    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBitmap(Bitmap bitmap) {
        frame = bitmap;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(frame, null, bounds, null);
        }
    }
}
