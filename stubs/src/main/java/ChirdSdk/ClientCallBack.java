package ChirdSdk;

import android.graphics.Bitmap;

/**
 * Stand-in for the CCD Wi-Fi camera SDK's client callback (native SDK not served here): what a
 * connected camera reports to the app.
 */
public interface ClientCallBack {

    void videoStreamDataCallBack(int id, int length, int type, int timeStamp, byte[] data);

    void videoStreamBitmapCallBack(Bitmap bitmap);

    void audioDataCallBack(int id, byte[] data);

    void paramChangeCallBack(int paramType);

    void snapBitmapCallBack(Bitmap bitmap);

    void recordStopBitmapCallBack(Bitmap bitmap);

    void recordTimeCountCallBack(String time);

    void disConnectCallBack();

    void serialDataCallBack(int dataLen, byte[] dataBuff);
}
