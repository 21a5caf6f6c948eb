package com.melrivex.zgsc.adapter.msg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.fragment.msg.UserInfoCacheSvc;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.DragBadgeView;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

import java.util.Date;
import java.util.List;

public class EaseConversationRecyclerAdapter<T> extends DelegateAdapter.Adapter {
    private String tag = "EaseConversationRecyclerAdapter";
    private List<T> data;
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private DragBadgeViewDisappearListener dragBadgeViewDisappearListener = null;
    private OnClickItemListener onClickItemListener;
    private EaseConversationList.EaseConversationListHelper listHelper;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public EaseConversationRecyclerAdapter(Context context, int viewType, List<T> data, LinearLayoutHelper layoutHelper) {
        this.data = data;
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @NonNull
    public RecyclerViewHolder newViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.msg_list_item_layout, parent, false);
        return new ViewHolder(contentView);
    }

    public void bindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        if (holder instanceof EaseConversationRecyclerAdapter.ViewHolder) {
            EaseConversationRecyclerAdapter.ViewHolder viewHolder = (EaseConversationRecyclerAdapter.ViewHolder) holder;
            final EMConversation conversation = (EMConversation) (data.get(position));
            String conversationId = conversation.conversationId();
            final UserApiModel userInfo = UserInfoCacheSvc.getUserInfo(conversationId);
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                String groupId = conversation.conversationId();
                if (EaseAtMessageHelper.get().hasAtMeMsg(groupId)) {
                    viewHolder.mentioned.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mentioned.setVisibility(View.GONE);
                }
                viewHolder.userTx.setImageResource(R.drawable.ease_group_icon);
                EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
                viewHolder.name.setText(group != null ? group.getGroupName() : conversationId);
            } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                viewHolder.userTx.setImageResource(R.drawable.ease_group_icon);
                EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(conversationId);
                viewHolder.name.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : conversationId);
                viewHolder.mentioned.setVisibility(View.GONE);
            } else {
                try {
                    if (userInfo != null) {
                        if (userInfo.getNickName() != null) {
                            conversationId = userInfo.getNickName();
                        }
                        if (userInfo.getHeadImg() != null)
                            Glide.with(context)
                                    .load(userInfo.headImg)
                                    .placeholder(R.drawable.default_photo)
                                    .into(viewHolder.userTx);
                    }
                    viewHolder.name.setText(conversationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewHolder.mentioned.setVisibility(View.GONE);
            }
            EaseAvatarOptions avatarOptions = EaseUI.getInstance().getAvatarOptions();
            if (avatarOptions != null && (Object) viewHolder.userTx instanceof EaseImageView) {
                EaseImageView avatarView = ((EaseImageView) (Object) viewHolder.userTx);
                if (avatarOptions.getAvatarShape() != 0)
                    avatarView.setShapeType(avatarOptions.getAvatarShape());
                if (avatarOptions.getAvatarBorderWidth() != 0)
                    avatarView.setBorderWidth(avatarOptions.getAvatarBorderWidth());
                if (avatarOptions.getAvatarBorderColor() != 0)
                    avatarView.setBorderColor(avatarOptions.getAvatarBorderColor());
                if (avatarOptions.getAvatarRadius() != 0)
                    avatarView.setRadius(avatarOptions.getAvatarRadius());
            }

            viewHolder.dragView.setOnDragBadgeViewListener(new DragBadgeView.OnDragBadgeViewListener() {
                @Override
                public void onBadgeDisappear(String tag) {
                    dragBadgeViewDisappearListener.onDisappear(conversation, tag);
                }
            });

            if (conversation.getUnreadMsgCount() > 0) {
                viewHolder.dragView.setText(String.valueOf(conversation.getUnreadMsgCount()));
                viewHolder.dragView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dragView.setVisibility(View.INVISIBLE);
            }
            if (conversation.getAllMsgCount() != 0) {
                // show the content of latest message
                EMMessage lastMessage = conversation.getLastMessage();
                String content = null;
                if (listHelper != null) {
                    content = listHelper.onSetItemSecondaryText(lastMessage);
                }
                viewHolder.itemMsg.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)), TextView.BufferType.SPANNABLE);
                if (content != null) {
                    viewHolder.itemMsg.setText(content);
                }
                viewHolder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                    viewHolder.msgState.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.msgState.setVisibility(View.GONE);
                }
            }
            viewHolder.listIteaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgChatEntity msgChatEntity = new MsgChatEntity();
                    if (conversation.getLastMessage().getChatType() == EMMessage.ChatType.Chat) {
                        msgChatEntity.setEmaChatType(1);
                        msgChatEntity.setUserName(conversation.conversationId());
                        if (userInfo != null) {
                            msgChatEntity.setNickName(userInfo.getNickName());
                            msgChatEntity.setHeadImg(userInfo.getHeadImg());
                        } else {
                            msgChatEntity.setNickName(conversation.conversationId());
                            msgChatEntity.setHeadImg("");
                        }
                        String type = MsgChatEntity.MsgChatObject.User.toString();
                        if (type.equals(conversation.getLastMessage().getStringAttribute("message_type", MsgChatEntity.MsgChatObject.User.toString()))) {
                            msgChatEntity.setMsgChatObject(MsgChatEntity.MsgChatObject.User);
                        } else if (MsgChatEntity.MsgChatObject.Official.toString().equals(conversation.getLastMessage().getStringAttribute("message_type", MsgChatEntity.MsgChatObject.User.toString()))) {
                            msgChatEntity.setMsgChatObject(MsgChatEntity.MsgChatObject.Official);
                        } else if (MsgChatEntity.MsgChatObject.Experts.toString().equals(conversation.getLastMessage().getStringAttribute("message_type", MsgChatEntity.MsgChatObject.User.toString()))) {
                            msgChatEntity.setMsgChatObject(MsgChatEntity.MsgChatObject.Experts);
                        }
                        onClickItemListener.onClick(conversation, msgChatEntity);
                    }
                }
            });
            viewHolder.listIteaseLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onClickItemListener.onItemLongClick(v, conversation, position);
                    return true;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setDragBadgeViewDisappearListener(DragBadgeViewDisappearListener dragBadgeViewDisappearListener) {
        this.dragBadgeViewDisappearListener = dragBadgeViewDisappearListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.user_tx)
        CircleImageView userTx;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.mentioned)
        TextView mentioned;
        @BindView(R.id.msg_state)
        ImageView msgState;
        @BindView(R.id.item_msg)
        TextView itemMsg;
        @BindView(R.id.drag_view)
        DragBadgeView dragView;
        @BindView(R.id.item_layout)
        XUIAlphaLinearLayout itemLayout;
        @BindView(R.id.list_itease_layout)
        XUIAlphaLinearLayout listIteaseLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickItemListener {
        void onClick(EMConversation conver, MsgChatEntity msgChat);

        void onItemLongClick(View view, EMConversation conver, int position);
    }

    public void setListHelper(EaseConversationList.EaseConversationListHelper listHelper) {
        this.listHelper = listHelper;
    }

    public interface DragBadgeViewDisappearListener {
        void onDisappear(EMConversation conversation, String tag);
    }
}
