package QualaRex;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the ToupTek camera view that goes with {@link TpLib} (not in the sources here): a
 * GL view whose renderer sets up TpLib on surface creation and lets it draw the live frame on each
 * render, fitted to the view with the frame's aspect ratio kept.
 */
public class TpView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private final Matrix matrix = new Matrix();
    private final RectF bound = new RectF(-1f, 1f, 1f, -1f);
    private int videoWidth;
    private int videoHeight;

    public TpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Opens the active camera of TpLib; true when the library reports success (0).
     */
    public boolean initCam() {
        return TpLib.getInstance().InitCamera() == 0;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        fitFrame();
        requestRender();
    }

    private void fitFrame() {
        matrix.reset();
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float frameRatio = (float) videoWidth / videoHeight;
        float viewRatio = (float) getWidth() / getHeight();
        if (frameRatio > viewRatio) {
            matrix.setScale(1f, viewRatio / frameRatio);
        } else {
            matrix.setScale(frameRatio / viewRatio, 1f);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        TpLib.getInstance().setup();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        fitFrame();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        TpLib.getInstance().render(matrix, bound, gl);
    }
}
