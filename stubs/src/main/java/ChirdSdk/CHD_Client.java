package ChirdSdk;

/**
 * Stand-in for the CCD Wi-Fi camera SDK's client (native SDK not served here). No camera is
 * attached: a connect finds no device at the address and fails (non-zero), so no stream opens,
 * no frame and no snapshot is ever delivered to the callback.
 */
public class CHD_Client {

    /** Result of a call that found no camera. */
    public static final int RESULT_NO_DEVICE = -1;

    private ClientCallBack callBack;
    private boolean connected;

    public void setClientCallBack(ClientCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isConnect() {
        return connected;
    }

    public int connectDevice(String address, String password) {
        connected = false;
        return RESULT_NO_DEVICE;
    }

    public void disconnectDevice() {
        if (connected) {
            connected = false;
            if (callBack != null) {
                callBack.disConnectCallBack();
            }
        }
    }

    public void Video_setResolu(int width, int height) {
        // No stream to configure.
    }

    public void Video_setFps(int fps) {
        // No stream to configure.
    }

    public int openVideoStream() {
        return connected ? 0 : RESULT_NO_DEVICE;
    }

    public void snapShot(String path) {
        // No camera: nothing is captured and no snapshot callback follows.
    }
}
