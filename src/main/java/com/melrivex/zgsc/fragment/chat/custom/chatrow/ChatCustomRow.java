/*
 * Builds one message row entirely in code: a centred time line above a horizontal line that holds
 * the avatar and a body with the nickname and bubble. The message's direction, read in the
 * constructor, fixes the alignment, the bubble background and the order of children, and only sent
 * messages get the progress spinner and failure mark. setUpView fills the time, nickname and
 * status, setTxView loads the avatar, and showText, showImage or showNotice fills the bubble.
 */
package com.melrivex.zgsc.fragment.chat.custom.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.melrivex.zgsc.R;

/**
 * 一条消息的行：时间、头像、昵称、气泡（文字或图片）、发送中/失败标记。
 * 发出的消息靠右，收到的靠左。
 */
public class ChatCustomRow extends LinearLayout {
    protected final Context context;
    protected final EMMessage message;
    protected final int position;
    protected final RecyclerView.Adapter adapter;
    protected final TextView timeView;
    protected final ImageView avatarView;
    protected final TextView nickView;
    protected final LinearLayout bubble;
    protected final TextView contentView;
    protected final ImageView imageView;
    protected final ProgressBar progressBar;
    /**
     * The '!' failure mark, also handed out as the resend view.
     */
    protected final TextView failView;

    public ChatCustomRow(Context context, EMMessage message, int position, RecyclerView.Adapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding values here are raw pixels, not dp.
        setPadding(16, 8, 16, 8);
        boolean send = message.direct() == EMMessage.Direct.SEND;

        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextColor(Color.GRAY);
        addView(timeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        // Sent rows align to the end and received rows to the start; the body's gravity mirrors
        // this.
        line.setGravity(send ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.chat_row_avatar_size);
        avatarView = new ImageView(context);
        avatarView.setImageResource(R.drawable.default_photo);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        body.setGravity(send ? Gravity.END : Gravity.START);
        body.setPadding(12, 0, 12, 0);
        nickView = new TextView(context);
        nickView.setTextColor(Color.GRAY);
        body.addView(nickView);
        bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        bubble.setPadding(20, 14, 20, 14);
        bubble.setBackgroundResource(send ? R.drawable.chat_bubble_send : R.drawable.chat_bubble_receive);
        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        bubble.addView(contentView);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.chat_row_image_max));
        imageView.setMaxHeight(context.getResources().getDimensionPixelSize(R.dimen.chat_row_image_max));
        // The image view stays hidden until showImage is called, while the text view is visible
        // from the start, so an image row also keeps an empty text view above the picture.
        imageView.setVisibility(GONE);
        bubble.addView(imageView);
        body.addView(bubble);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        failView = new TextView(context);
        failView.setText("!");
        failView.setTextColor(Color.RED);
        failView.setVisibility(GONE);

        LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
        // Sent rows are ordered fail mark, spinner, body, avatar; received rows are avatar, then
        // body. The body has width 0 and weight 1, so it takes the leftover width. The spinner and
        // fail mark are never added to received rows.
        if (send) {
            line.addView(failView);
            line.addView(progressBar, new LayoutParams(avatarSize / 2, avatarSize / 2));
            line.addView(body, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            line.addView(avatarView, avatarParams);
        } else {
            line.addView(avatarView, avatarParams);
            line.addView(body, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * 头像：我的头像地址、对方头像地址
     */
    public void setTxView(String myAvatarUrl, String otherAvatarUrl) {
        String url = message.direct() == EMMessage.Direct.SEND ? myAvatarUrl : otherAvatarUrl;
        // For received messages outside one-to-one chat, a message_headimg attribute on the
        // message overrides the given URL, which remains the fallback.
        if (message.direct() == EMMessage.Direct.RECEIVE && message.getChatType() != EMMessage.ChatType.Chat) {
            url = message.getStringAttribute("message_headimg", url);
        }
        Glide.with(context).load(url).placeholder(R.drawable.default_photo).into(avatarView);
    }

    public void setUpView(EMMessage message, EaseMessageListItemStyle itemStyle) {
        // Formats the message timestamp in milliseconds using the device's default time zone.
        timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
        // Nicknames show only on received messages and only when the style asks for them; a null
        // style hides them.
        boolean showNick = itemStyle != null && itemStyle.isShowUserNick()
                && message.direct() == EMMessage.Direct.RECEIVE;
        nickView.setVisibility(showNick ? VISIBLE : GONE);
        // Falls back to the sender id when no message_nickname attribute is set.
        nickView.setText(message.getStringAttribute("message_nickname", message.getFrom()));
        // A null style shows the avatar.
        avatarView.setVisibility(itemStyle == null || itemStyle.isShowAvatar() ? VISIBLE : GONE);
        // Status is read from the message given to the constructor, not from the one passed here.
        updateStatus();
    }

    public void updateStatus() {
        // Received rows have no spinner or fail mark, so there is nothing to update.
        if (message.direct() != EMMessage.Direct.SEND) {
            return;
        }
        progressBar.setVisibility(message.status() == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        failView.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
    }

    public void showText(CharSequence text) {
        contentView.setVisibility(VISIBLE);
        contentView.setText(text);
    }

    /**
     * Returns the view so the caller can load the picture into it.
     */
    public ImageView showImage() {
        imageView.setVisibility(VISIBLE);
        return imageView;
    }

    /** 提示类消息（撤回等）：居中显示文字，不显示头像和气泡背景 */
    public void showNotice(CharSequence text) {
        avatarView.setVisibility(GONE);
        // Clearing the background and centring the bubble's parent (the body) and grandparent (the
        // line) puts the text in the middle of the row; on a sent row the spinner and fail mark
        // stay in the line.
        bubble.setBackground(null);
        ((LinearLayout) bubble.getParent().getParent()).setGravity(Gravity.CENTER_HORIZONTAL);
        ((LinearLayout) bubble.getParent()).setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setTextColor(Color.GRAY);
        showText(text);
    }

    public EMMessage getMessage() {
        return message;
    }

    public View getBubbleView() {
        return bubble;
    }

    public View getAvatarView() {
        return avatarView;
    }

    /**
     * The resend view is the failure mark, visible only for failed sent messages.
     */
    public View getResendView() {
        return failView;
    }
}
