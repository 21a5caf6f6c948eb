package cn.jpush.android.api;

/**
 * Stand-in for JPush's custom (in-app) message (push service not served here).
 */
public class CustomMessage {

    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "', extra='" + extra + "'}";
    }
}
