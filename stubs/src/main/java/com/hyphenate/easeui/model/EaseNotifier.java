package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

/** Stand-in for EaseUI's notifier: vibrates and plays the notification tone as the settings allow. */
public class EaseNotifier {
    /**
     * This stub has no one-second limit between calls and no silent-ringer check, both of which
     * EaseUI's notifier applies before vibrating or playing the tone.
     */
    public void vibrateAndPlayTone(EMMessage message) {
        Context context = EMClient.getInstance().getContext();
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (context == null || (settings != null && !settings.isMsgNotifyAllowed(message))) {
            return;
        }
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(180);
            }
        }
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            Ringtone tone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (tone != null) {
                tone.play();
            }
        }
    }
}
