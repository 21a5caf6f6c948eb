/*
 * Carries no alias or tags, unlike JPush's JPushMessage.
 */
package cn.jpush.android.api;

/**
 * Stand-in for JPush's tag/alias/mobile operation result (push service not served here).
 */
public class JPushMessage {

    private int sequence;
    private int errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
