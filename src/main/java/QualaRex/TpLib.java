/*
 * Java front end to native camera libraries, plus an OpenGL ES 2.0 renderer for the live image.
 * The public wrappers forward to private native methods, and the callback methods post Messages to
 * two static Handlers. setup() must run on a thread with a current GL context before render(),
 * which returns early until a texture id exists. Each render() maps a caller-supplied rectangle
 * through a Matrix into the shared vertex buffer and draws it as a textured quad. getParam()
 * gathers a parameter's range and value into a TpParam.
 */
package QualaRex;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings("all")
public class TpLib {

    static {
        // The libraries load when the class is first initialized; if one fails,
        // UnsatisfiedLinkError is thrown and no native method here can be used.
        System.loadLibrary("jnilib");
        System.loadLibrary("qualarex");
        System.loadLibrary("jpegturbo");
    }

    /**
     * Bytes per float, used to size the direct vertex buffer: 20 floats × 4 = 80 bytes.
     */
    private static final int FLOAT_BYTE_LENGTH = 4;
    /**
     * Static, so every instance shares it; while null, PreviewCallBack and the enumeration timer
     * drop their messages.
     */
    private static Handler camHandler;
    /**
     * Target of DoUpdateFrame and CaptureCallBack; while null, those messages are dropped.
     */
    private static Handler localHandler;
    private static TpLib sInstance;
    /**
     * True while an enumeration message is pending, so EnumCallBack ignores repeat calls during
     * that window.
     */
    private boolean mbLocked = false;
    private int mProgram = 0;
    /**
     * Stays 0 until GenTexture runs; render() draws nothing while it is 0.
     */
    private int mCurrentTextureId;
    private int mPositionAttributeLocation;
    private int mTexCoordAttributeLocation;
    /**
     * Positions pass through unchanged, so render() must supply coordinates already in clip space
     * (-1..1).
     */
    private String mVertexShader =
            "attribute vec4 position;" +
                    "attribute vec2 TexCoordIn;" +
                    "varying vec2 TexCoordOut;" +
                    "void main() {" +
                    "  gl_Position = position;" +
                    "  TexCoordOut = TexCoordIn;" +
                    "}";
    /**
     * render() always sets bDrawWindow to 0, so the texture-sampling branch is the one used.
     */
    private String mFragmentShader =
            "uniform bool bDrawWindow;" +
                    "precision mediump float;" +
                    "varying vec2 TexCoordOut;" +
                    "uniform vec4 vColor;" +
                    "uniform sampler2D texture1;" +
                    "void main() {" +
                    " if(bDrawWindow)" +
                    "  gl_FragColor = vec4(1,1,1,0);" +
                    " else" +
                    "  gl_FragColor = texture2D(texture1, TexCoordOut);" +
                    "}";
    /**
     * Interleaved x, y, z, u, v per vertex (5 floats, 20-byte stride), ordered bottom-left,
     * bottom-right, top-left, top-right for a triangle strip; v is 1 at y = -1, which flips the
     * image vertically.
     */
    private float[] mVertices = {
            -1.0f, -1.0f, 0, 0, 1,
            1.0f, -1.0f, 0, 1, 1,
            -1.0f, 1.0f, 0, 0, 0,
            1.0f, 1.0f, 0, 1, 0
    };
    private FloatBuffer mVertexBuffer;

    /**
     * Lazily creates one shared instance; the class lock keeps two threads from each creating one.
     */
    public static TpLib getInstance() {
        synchronized (TpLib.class) {
            if (sInstance == null) {
                sInstance = new TpLib();
            }
        }

        return sInstance;
    }

    /**
     * Needs a current GL context: it compiles and links the shaders, looks up attribute locations,
     * and allocates a direct native-order buffer for the vertex data.
     */
    public void setup() {
        mProgram = createProgram();

        mPositionAttributeLocation = GLES20.glGetAttribLocation(mProgram, "position");
        mTexCoordAttributeLocation = GLES20.glGetAttribLocation(mProgram, "TexCoordIn");

        GLES20.glDisable(GL10.GL_CULL_FACE);

        mVertexBuffer = ByteBuffer.allocateDirect(mVertices.length *
                FLOAT_BYTE_LENGTH).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put() moves the position to 20, so it is reset to 0 for later reads.
        mVertexBuffer.put(mVertices);
        ((Buffer) mVertexBuffer).position(0);

        GenTexture();
    }

    /**
     * Asks GL for one texture name, so only the first array slot is filled; minification uses
     * nearest, magnification linear, and both axes clamp to the edge.
     */
    private void GenTexture() {
        int [] texturedId = new int[2];
        GLES20.glGenTextures(1, texturedId, 0);
        GLES20.glBindTexture(GL10.GL_TEXTURE_2D, texturedId[0]);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        mCurrentTextureId = texturedId[0];
    }

    /**
     * Clears to dark gray with zero alpha, binds the texture on unit 0, and calls Refresh when
     * enumCams() reports more than zero. It then draws bound as a quad. Example: an identity
     * matrix with bound left=-1, top=-1, right=1, bottom=1 gives positions (-1,-1), (1,-1),
     * (-1,1), (1,1), the same as the initial full-screen quad.
     */
    public void render(Matrix matrix, RectF bound, GL10 gl) {
        if(mCurrentTextureId == 0) {
            return;
        }
        GLES20.glClearColor(0.1490196f, 0.1490196f, 0.1490196f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glUseProgram(mProgram);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mCurrentTextureId);

        // enumCams() is a native call made on every frame, before drawing.
        if(enumCams() > 0) {
            Refresh();
        }

        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "bDrawWindow"), 0);

        float [] pos = new float[] {
                bound.left, bound.top, bound.right, bound.top,
                bound.left, bound.bottom, bound.right, bound.bottom
        };
        // mapPoints transforms the four (x, y) pairs in place.
        matrix.mapPoints(pos);

        // Only x and y change between frames; z stays 0 and each corner keeps its texture
        // coordinate, so (left, top) always samples (0, 1).
        mVertices[0] = pos[0];
        mVertices[1] = pos[1];
        mVertices[2] = 0;
        mVertices[3] = 0;
        mVertices[4] = 1;
        mVertices[5] = pos[2];
        mVertices[6] = pos[3];
        mVertices[7] = 0;
        mVertices[8] = 1;
        mVertices[9] = 1;
        mVertices[10] = pos[4];
        mVertices[11] = pos[5];
        mVertices[12] = 0;
        mVertices[13] = 0;
        mVertices[14] = 0;
        mVertices[15] = pos[6];
        mVertices[16] = pos[7];
        mVertices[17] = 0;
        mVertices[18] = 1;
        mVertices[19] = 0;

        ((Buffer) mVertexBuffer).position(0);
        // The position is reset before put(), which would otherwise write past the end, and again
        // afterwards so the position pointer starts at the first x.
        mVertexBuffer.put(mVertices);
        ((Buffer) mVertexBuffer).position(0);
        // Three floats per position, with a stride of 20 bytes (5 floats) to skip the two texture
        // coordinates.
        GLES20.glVertexAttribPointer(mPositionAttributeLocation, 3, GLES20.GL_FLOAT, false,
                20, mVertexBuffer);

        ((Buffer) mVertexBuffer).position(3);
        // Position 3 starts the read at the first vertex's u, giving two floats per vertex with
        // the same stride.
        GLES20.glVertexAttribPointer(mTexCoordAttributeLocation, 2, GLES20.GL_FLOAT, false,
                20, mVertexBuffer);

        GLES20.glEnableVertexAttribArray(mPositionAttributeLocation);
        GLES20.glEnableVertexAttribArray(mTexCoordAttributeLocation);

        // Four strip vertices form two triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Compiles both shaders, attaches them, links, and makes the program current; it returns the
     * program handle.
     */
    private int createProgram() {
        int program = GLES20.glCreateProgram();
        int vs = getShader(GLES20.GL_VERTEX_SHADER, mVertexShader);
        int fs = getShader(GLES20.GL_FRAGMENT_SHADER, mFragmentShader);

        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        GLES20.glUseProgram(program);

        return program;
    }

    private int getShader(int type, String script) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, script);
        GLES20.glCompileShader(shader);

        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        return shader;
    }

    /**
     * fcoef is one thousandth of the range, so calPos maps the current value to about 0..1000.
     * Example: min 0, max 2000, value 500 gives fcoef 2.0 and position 250.
     */
    public TpParam getParam(int type) {
        TpParam param = new TpParam();
        param.imax = getParamMax(type);
        param.imin = getParamMin(type);
        param.idefault = getParamDft(type);
        // A native result of 0 means the parameter is enabled; any other value means disabled.
        param.bisAble = getParamIsAble(type) == 0;
        param.icurValue = GetValue(type);
        param.fcoef = (param.imax - param.imin) / 1000.f;
        param.icurPos = calPos(param);
        return param;
    }

    public int SetValue(int type, int value) {
        return setParamValue(type, value);
    }

    public int GetValue(int type) {
        return getParamValue(type);
    }

    public int GetFlag() {
        return getCamFlag();
    }

    public String GetCamName() {
        return getCamName();
    }

    public String GetCamID() {
        return getCamID();
    }

    public String GetCamName(int index) {
        return getCamNamebyIndex(index);
    }

    public String GetCamID(int index) {
        return getCamIDbyIndex(index);
    }

    public boolean ChangeActiveCamera(int index) {
        return changeActiveCamera(index);
    }

    public void Init() {
        init();
    }

    public void Fini() {
        fini();
    }

    public int EnumCams() {
        return enumCams();
    }

    public void Refresh() {
        refresh();
    }

    public int InitCamera() {
        return initCamera();
    }

    public void PauseCamera() {
        pauseCamera();
    }

    /**
     * GenTexture replaces mCurrentTextureId before the native restart; it makes GL calls, so it
     * needs a current GL context on the calling thread.
     */
    public void RestartCamera() {
        GenTexture();
        restartCamera();
    }

    public void ReleaseCamera() {
        releaseCamera();
    }

    public boolean IsAlive() {
        return isAlive();
    }

    public void TakeSnapShot(final String path) {
        takeSnapShotLocal(path);
    }

    public boolean SupportStillCapture() {
        return supportStillCapture();
    }
    @SuppressWarnings("unused")
    public void ParamCallBack(int param, int res) { }

    /**
     * 更新Live画面回调
     * @param w 宽
     * @param h 高
     */
    public void DoUpdateFrame(int w, int h) {
        // Width goes in arg1 and height in arg2 of an MSG_UPDATE message.
        if(localHandler != null) {
            Message msg = localHandler.obtainMessage();
            msg.what = TpConst.MSG_UPDATE;
            msg.arg1 = w;
            msg.arg2 = h;
            localHandler.sendMessage(msg);
        }
    }

    public Point GetLiveSize() {
        // Reads index 0 as width and index 1 as height, so the native array needs at least two
        // elements.
        int [] size = getLiveSize();
        return new Point(size[0], size[1]);
    }

    /**
     * The Bundle stores id under KEY_ID and the bytes under the id itself, so the receiver reads
     * the id first and then uses it as the key for the data.
     */
    public void PreviewCallBack(final String id, byte[] data) {
        if(camHandler != null) {
            Message msg = camHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString(TpConst.KEY_ID, id);
            bundle.putByteArray(id, data);
            msg.what = TpConst.MSG_PREVIEW;
            msg.setData(bundle);
            camHandler.sendMessage(msg);
        }
    }

    // Debounces enumeration notifications: one message is posted 2 seconds later
    public synchronized void EnumCallBack() {
        // The flag is cleared only after the message is sent, so a call arriving after that opens
        // a new 2-second window. Each window creates its own Timer thread, which is cancelled once
        // its task has run.
        if(!mbLocked) {
            mbLocked = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (camHandler != null) {
                        Message msg = camHandler.obtainMessage();
                        msg.what = TpConst.MSG_ENUM;
                        camHandler.sendMessage(msg);
                    }
                    // Uses the same monitor as the synchronized EnumCallBack, so the reset cannot
                    // interleave with a check-and-set there.
                    synchronized (TpLib.this) {
                        mbLocked = false;
                    }
                    timer.cancel();
                }
            }, 2000);
        }
    }

    public void CaptureCallBack(int cmd) {
        if(localHandler != null) {
            Message msg = localHandler.obtainMessage();
            // 0 maps to success; any other value maps to failure.
            msg.what = cmd == 0 ? TpConst.MSG_CAP_SUCCESS : TpConst.MSG_CAP_FAILED;
            localHandler.sendMessage(msg);
        }
    }

    public void setLocalHandler(Handler handler) {
        localHandler = handler;
    }

    public void setCamCallback(Handler handler) {
        camHandler = handler;
    }

    /**
     * When imax equals imin, fcoef is 0: the float division then gives Infinity (cast to
     * Integer.MAX_VALUE) or NaN (cast to 0), and the cast truncates toward zero.
     */
    private int calPos(TpParam param) {
        int value = param.icurValue;
        return (int) ((value - param.imin) / param.fcoef);
    }

    public void ClearData() {
        clearData();
    }

    private native int enumCams();
    private native void refresh();
    private native void init();
    private native void fini();
    private native int initCamera();
    private native void pauseCamera();
    private native void restartCamera();
    private native void takeSnapShotLocal(String path);
    private native void releaseCamera();
    private native boolean changeActiveCamera(int index);
    private native String getCamNamebyIndex(int index);
    private native String getCamIDbyIndex(int index);
    private native int[] getLiveSize();
    private native int[] getCaptureSize();
    private native int getCamFlag();
    private native String getCamName();
    private native String getCamID();
    private native int getParamMax(int id);
    private native int getParamMin(int id);
    private native int getParamDft(int id);
    private native int getParamValue(int id);
    private native int getParamIsAble(int id);
    private native int setParamValue(int id, int value);
    private native void clearData();
    private native boolean isAlive();
    private native boolean supportStillCapture();

}
