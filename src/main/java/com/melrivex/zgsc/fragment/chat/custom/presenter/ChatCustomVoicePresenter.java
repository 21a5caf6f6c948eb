/*
 * Shows voice messages with a length caption and text messages with their body, and toggles voice
 * playback on tap through the shared EaseUI voice player. The static playingUrl remembers the last
 * file started, so a tap on the bubble that is playing stops it, while a tap on another bubble
 * switches playback to that one.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.melrivex.zgsc.R;

import java.io.IOException;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 语音消息（点击播放/停止）；也显示语音、视频通话记录
 */
public class ChatCustomVoicePresenter extends ChatCustomRowPresenter {

    /**
     * Static, so every voice presenter shares it; it is only ever overwritten, never cleared, in
     * this code.
     */
    private static String playingUrl;

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        // Text messages, such as call records, show their plain body with no length caption.
        if (message.getType() == EMMessage.Type.TXT) {
            row.showText(((EMTextMessageBody) message.getBody()).getMessage());
        } else {
            row.showText(context.getString(R.string.ease_digest_voice) + ((EMVoiceMessageBody) message.getBody()).getLength() + "''");
        }
    }

    @Override
    protected void onBubbleClick(EMMessage message) {
        // Text rows have nothing to play.
        if (message.getType() != EMMessage.Type.VOICE) {
            return;
        }
        EaseChatRowVoicePlayer player = EaseChatRowVoicePlayer.getInstance(context);
        String url = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
        // Example: while A plays, tapping A stops it and returns; tapping B stops A and falls
        // through to start B.
        if (player.isPlaying()) {
            player.stop();
            if (playingUrl != null && playingUrl.equals(url)) {
                return;
            }
        }
        playingUrl = url;
        try {
            player.play(url);
        } catch (IOException e) {
            // A file that cannot be opened leaves the player stopped, while playingUrl still names
            // that file.
            player.stop();
        }
    }
}
