/*
 * Calls JGReceiver's opened-notification handler directly with a hand-built NotificationMessage
 * and checks which activity, if any, it starts on the application. When the extras are JSON text
 * holding a linkUrl, the handler must start AgentWebActivity with the notification title and that
 * URL as extras. When the extras are null, nothing may be started.
 */
package com.melrivex.zgsc.pushhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.melrivex.zgsc.base.webview.AgentWebActivity;
import com.melrivex.zgsc.pushhelper.receiver.JGReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JGReceiverTest {

    @Test
    public void openedNotificationWithLinkOpensTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "鱼病预警";
        // The link is read from linkUrl inside the extras JSON, not from any other field of the
        // message.
        message.notificationExtras = "{\"linkUrl\":\"https://news.local/warning/1\"}";

        new JGReceiver().onNotifyMessageOpened(app, message);

        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked only once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("鱼病预警", started.getStringExtra("com.xuexiang.xuidemo.base.webview.title"));
        assertEquals("https://news.local/warning/1", started.getStringExtra("com.xuexiang.xuidemo.base.webview.key_url"));
    }

    @Test
    public void openedNotificationWithoutJsonExtrasOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = null;

        new JGReceiver().onNotifyMessageOpened(app, message);

        // Null here means the handler started no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
