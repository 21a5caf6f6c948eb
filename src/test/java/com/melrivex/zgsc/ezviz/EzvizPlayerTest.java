/*
 * Binds an EzvizPlayer, built from a DeviceInfo parsed with Gson, to an EzvizPlayerView in a
 * set-up Activity. It then taps the play icon and idles the main looper. The tip view ends up
 * showing the connect-failure string, which shows that the tap started a play attempt.
 */
package com.melrivex.zgsc.ezviz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.igcontrol.DeviceInfo;
import com.melrivex.zgsc.widget.EzvizPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EzvizPlayerTest {

    @Test
    public void playIconStartsAPlayerThatNeverPlayed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EzvizPlayerView view = new EzvizPlayerView(activity);
        activity.setContentView(view);
        // Only serial, camera number and status are set; the other DeviceInfo fields keep their
        // defaults.
        DeviceInfo device = new Gson().fromJson("{deviceSerial:'S1',cameraNo:'1',status:'1'}", DeviceInfo.class);
        EzvizPlayer player = new EzvizPlayer(device, 0, false, null);
        // The view is bound before the click, so a tap on the view's play icon reaches this
        // player.
        player.bindView(view);

        view.findViewById(R.id.realplay_play_iv).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The camera service stand-in has no camera attached: the started play reports that.
        assertEquals(activity.getString(R.string.realplay_fail_connect_device),
                ((TextView) view.findViewById(R.id.realplay_tip_tv)).getText().toString());
    }
}
