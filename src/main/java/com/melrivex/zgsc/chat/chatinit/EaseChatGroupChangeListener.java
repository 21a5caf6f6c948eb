/*
 * Handles group events from the chat SDK. Invitations received, accepted or declined and join
 * requests are each recorded as an InviteMessage whose status names the event, and
 * saveInviteMessage stores it, records an unread count and raises the alert; the three invitation
 * handlers first call deleteGroupMessage for the group. A join request being accepted and an
 * automatic invitation accept are instead saved as a synthetic text message in the group
 * conversation. The remaining events only show a toast. The InviteMessgeDao is created lazily on
 * first use and then reused.
 */
package com.melrivex.zgsc.chat.chatinit;

import android.content.Context;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.chat.InviteMessage;
import com.melrivex.zgsc.chat.db.InviteMessgeDao;

import java.util.List;
import java.util.UUID;

/**
 * Turns group events into stored InviteMessage records, toasts and notification sounds.
 */
public class EaseChatGroupChangeListener implements EMGroupChangeListener {
    private Context context;
    /**
     * Created lazily because the constructor only receives the context; each handler that uses it
     * checks for null first.
     */
    private InviteMessgeDao inviteMessgeDao;

    public EaseChatGroupChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
        if(inviteMessgeDao==null){
            inviteMessgeDao=new InviteMessgeDao();
        }
        // Called before the new record is saved, so whatever deleteGroupMessage removes for this
        // group cannot include the record saved below.
        inviteMessgeDao.deleteGroupMessage(groupId);
        InviteMessage msg=new InviteMessage();
        // from is set to the group id here, unlike join requests, where it holds the applicant.
        msg.setFrom(groupId);
        msg.setTime(System.currentTimeMillis());
        msg.setGroupId(groupId);
        msg.setGroupName(groupName);
        msg.setReason(reason);
        msg.setGroupInviter(inviter);
        ToastUtils.showText("收到加入群的邀请" +groupName);
        msg.setStatus(InviteMessageStatus.GROUPINVITATION);
        saveInviteMessage(msg);
    }

    @Override
    public void onInvitationAccepted(String groupId, String invitee, String reason) {
        if(inviteMessgeDao==null){
            inviteMessgeDao=new InviteMessgeDao();
        }
        inviteMessgeDao.deleteGroupMessage(groupId);
        // Looks the group up among the groups the client knows locally; if it isn't found, nothing
        // is saved or shown, although deleteGroupMessage has already run.
        boolean hasGroup = false;
        EMGroup _group = null;
        for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
            if (group.getGroupId().equals(groupId)) {
                hasGroup = true;
                _group = group;
                break;
            }
        }

        if (!hasGroup) {
            return;
        }
        InviteMessage msg=new InviteMessage();
        msg.setFrom(groupId);
        msg.setTime(System.currentTimeMillis());
        msg.setGroupId(groupId);
        // Once hasGroup is true _group is set, so the name comes from the found group.
        msg.setGroupName(_group==null?groupId:_group.getGroupName());
        msg.setReason(reason);
        // The invitee is kept in the groupInviter field.
        msg.setGroupInviter(invitee);
        ToastUtils.showText(invitee+"接受加入组"+(_group!=null?_group.getGroupName():groupId));
        msg.setStatus(InviteMessageStatus.GROUPINVITATION_ACCEPTED);
        saveInviteMessage(msg);
    }

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason) {
        if(inviteMessgeDao==null){
            inviteMessgeDao=new InviteMessgeDao();
        }
        inviteMessgeDao.deleteGroupMessage(groupId);
        EMGroup _group = null;
        for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
            if (group.getGroupId().equals(groupId)) {
                _group = group;
                break;
            }
        }

        // Same lookup as the accepted case, using the null check alone; an unknown group ends the
        // call without a record or toast.
        if (_group == null) {
            return;
        }
        InviteMessage msg=new InviteMessage();
        msg.setFrom(groupId);
        msg.setTime(System.currentTimeMillis());
        msg.setGroupId(groupId);
        msg.setGroupName(_group.getGroupName());
        msg.setReason(reason);
        msg.setGroupInviter(invitee);
        ToastUtils.showText(invitee+"拒绝加入群："+_group.getGroupName());
        msg.setStatus(InviteMessageStatus.GROUPINVITATION_DECLINED);
        saveInviteMessage(msg);
    }

    @Override
    public void onUserRemoved(String s, String s1) {
        ToastUtils.showText("当前用户已删除组ID" + s);
    }

    @Override
    public void onGroupDestroyed(String s, String s1) {
        ToastUtils.showText("组已销毁组ID:" + s);
    }

    @Override
    public void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {
        // Join requests skip the lazy creation and deleteGroupMessage; saveInviteMessage creates
        // the DAO if needed, and no earlier record is deleted here.
        InviteMessage msg=new InviteMessage();
        msg.setFrom(applicant);
        msg.setTime(System.currentTimeMillis());
        msg.setGroupId(groupId);
        msg.setGroupName(groupName);
        msg.setReason(reason);
        ToastUtils.showText(applicant+"申请加入组"+groupId);
        msg.setStatus(InviteMessageStatus.BEAPPLYED);
        saveInviteMessage(msg);
    }

    @Override
    public void onRequestToJoinAccepted(String groupId, String groupName, String applicant) {
        // The text is the applicant's id followed by a localized string resource.
        String st4 = context.getString(R.string.Agreed_to_your_group_chat_application);

        // 保存同意消息
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        // 设置消息body
        EMTextMessageBody txtBody = new EMTextMessageBody(applicant + " " + st4);
        msg.addBody(txtBody);
        // 设置发送人
        msg.setFrom(applicant);
        // 设置接收人
        msg.setTo(groupId);
        // A random UUID gives the locally created message its own id among stored messages.
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setStatus(EMMessage.Status.SUCCESS);
        // 保存到db
        EMClient.getInstance().chatManager().saveMessage(msg);
        // 提醒新消息
        EaseUI.getInstance().getNotifier().vibrateAndPlayTone(msg);
        ToastUtils.showText("已接受加入请求群组:"+groupId);
    }

    @Override
    public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
        ToastUtils.showText("加入请求被拒绝群组"+groupId);
    }

    @Override
    public void onAutoAcceptInvitationFromGroup(String s, String s1, String s2) {
        // Same synthetic-message pattern as onRequestToJoinAccepted: s becomes the recipient of a
        // GroupChat message, s1 the sender whose id precedes the localized text, and s2 is unused.
        String st4 = context.getString(R.string.Invite_you_to_join_a_group_chat);
        // 保存邀请消息
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        // 设置消息body
        EMTextMessageBody txtBody = new EMTextMessageBody(s1 + " " + st4);
        msg.addBody(txtBody);
        // 设置发送人
        msg.setFrom(s1);
        // 设置接收人
        msg.setTo(s);
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setStatus(EMMessage.Status.SUCCESS);
        // 保存到db
        EMClient.getInstance().chatManager().saveMessage(msg);
        // 提醒新消息
        EaseUI.getInstance().getNotifier().vibrateAndPlayTone(msg);
        ToastUtils.showText("自动接受来自群组的邀请"+s);
    }

    @Override
    public void onMuteListAdded(String s, List<String> list, long l) {
        // Joins the member ids with a comma after each, e.g. [a, b] gives "a,b,"; an empty list
        // shows only the label.
        StringBuilder builder=new StringBuilder();
        for(String ms:list){
            builder.append(ms);
            builder.append(",");
        }
        ToastUtils.showText("onMuterListAdded: "+builder.toString());
    }

    @Override
    public void onMuteListRemoved(String s, List<String> list) {
        StringBuilder builder=new StringBuilder();
        for(String ms:list){
            builder.append(ms);
            builder.append(",");
        }
        ToastUtils.showText("onMuterListRemoved: "+builder.toString());
    }

    @Override
    public void onWhiteListAdded(String s, List<String> list) {
        // Same comma-joined list as the mute handlers.
        StringBuilder builder=new StringBuilder();
        for(String ms:list){
            builder.append(ms);
            builder.append(",");
        }
        ToastUtils.showText("onWhiteListAdded: "+builder.toString());
    }

    @Override
    public void onWhiteListRemoved(String s, List<String> list) {
        StringBuilder builder=new StringBuilder();
        for(String ms:list){
            builder.append(ms);
            builder.append(",");
        }
        ToastUtils.showText("onWhiteListRemoved: "+builder.toString());
    }

    @Override
    public void onAllMemberMuteStateChanged(String s, boolean b) {
        ToastUtils.showText("onAllMemberMuteStateChanged: "+b);
    }

    @Override
    public void onAdminAdded(String s, String s1) {
        ToastUtils.showText("onAdminAdded: "+s1);
    }

    @Override
    public void onAdminRemoved(String s, String s1) {
        ToastUtils.showText("onAdminRemoved: "+s1);
    }

    @Override
    public void onOwnerChanged(String s, String s1, String s2) {
        // s1 is shown as the new owner and s2 as the old one.
        ToastUtils.showText("onOwnerChanged new:"+s1+" old:"+s2);
    }

    @Override
    public void onMemberJoined(String s, String s1) {
        ToastUtils.showText("onMemberJoined: "+s1);
    }

    @Override
    public void onMemberExited(String s, String s1) {
        ToastUtils.showText("onMemberExited: "+s1);
    }

    @Override
    public void onAnnouncementChanged(String s, String s1) {
        ToastUtils.showText("onAnnouncementChanged, groupId"+s);
    }

    @Override
    public void onSharedFileAdded(String s, EMMucSharedFile emMucSharedFile) {
        ToastUtils.showText("onSharedFileAdded, groupId"+s);

    }

    @Override
    public void onSharedFileDeleted(String s, String s1) {
        ToastUtils.showText("onSharedFileDeleted, groupId"+s);
    }

    /**
     * save invitation being added to group
     */
    private void saveInviteMessage(InviteMessage msg) {
        if(inviteMessgeDao==null){
            inviteMessgeDao=new InviteMessgeDao();
        }
        inviteMessgeDao.saveMessage(msg);
        inviteMessgeDao.saveUnreadMessageCount(1);
        // No EMMessage exists for invitation records, so the alert is raised with null;
        // EaseChatInit's isMsgNotifyAllowed decides a null message by the global notify switch
        // alone.
        EaseUI.getInstance().getNotifier().vibrateAndPlayTone(null);
    }
}
