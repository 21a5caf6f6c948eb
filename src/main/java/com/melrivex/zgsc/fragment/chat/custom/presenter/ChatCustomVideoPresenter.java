/*
 * Shows a video chat message as its locally stored thumbnail with a duration caption. Tapping the
 * bubble opens the video player screen with the local file path.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMVideoMessageBody;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.chat.custom.PictureVideoPlayActivity;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 视频消息：显示缩略图和时长，点击播放
 */
public class ChatCustomVideoPresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        // The thumbnail is loaded from the local thumb path, and default_photo is shown while it
        // loads; row.showImage() supplies the target image view.
        Glide.with(context).load(body.getLocalThumb()).placeholder(R.drawable.default_photo).into(row.showImage());
        // The caption is the video digest string, then the duration, then two apostrophes, so a
        // duration of 15 reads as the digest text followed by 15''.
        row.showText(context.getString(R.string.ease_digest_video) + body.getDuration() + "''");
    }

    @Override
    protected void onBubbleClick(EMMessage message) {
        // The player screen gets only the local URL, under the "video_path" extra.
        context.startActivity(new Intent(context, PictureVideoPlayActivity.class)
                .putExtra("video_path", ((EMVideoMessageBody) message.getBody()).getLocalUrl()));
    }
}
