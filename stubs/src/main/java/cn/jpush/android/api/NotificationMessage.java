package cn.jpush.android.api;

/**
 * Stand-in for JPush's notification message (push service not served here): the title and
 * extras (a JSON text) of a notification.
 */
public class NotificationMessage {

    public String notificationTitle;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
