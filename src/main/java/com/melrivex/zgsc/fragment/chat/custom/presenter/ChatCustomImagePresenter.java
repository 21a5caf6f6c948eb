/*
 * Loads an image message into the row's image view, with the default photo as placeholder.
 */
package com.melrivex.zgsc.fragment.chat.custom.presenter;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.melrivex.zgsc.R;

import java.io.File;
import com.hyphenate.chat.EMMessage;
import com.melrivex.zgsc.fragment.chat.custom.chatrow.ChatCustomRow;

/**
 * 图片消息：显示本地图片（原图不在时用缩略图）
 */
public class ChatCustomImagePresenter extends ChatCustomRowPresenter {

    @Override
    protected void onSetUpView(ChatCustomRow row, EMMessage message) {
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        String path = body.getLocalUrl();
        // The local URL is kept when it contains :// or names an existing file; when it is null or
        // neither holds, the thumbnail's local path is used.
        if (path == null || (!path.contains("://") && !new File(path).exists())) {
            path = body.thumbnailLocalPath();
        }
        Glide.with(context).load(path).placeholder(R.drawable.default_photo).into(row.showImage());
    }
}
