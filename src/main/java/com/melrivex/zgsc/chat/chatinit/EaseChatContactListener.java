/*
 * Reacts to contact events from the chat SDK by storing friend invitations and caching the
 * profiles of new friends. An invitation is built at once, then completed with the sender's
 * profile fetched over HTTP before EaseChatDBManager saves it and an EventBus message announces
 * it. An accepted request first looks for a matching stored invite to take the profile from, and
 * falls back to an HTTP lookup only when none exists; either path caches the profile in
 * UserInfoCacheSvc and posts an EventBus message. Declines only show a toast; added contacts are
 * logged and deleted ones ignored.
 */
package com.melrivex.zgsc.chat.chatinit;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMContactListener;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.bean.msg.MsgAddFriendBean;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.chat.ChatModel;
import com.melrivex.zgsc.chat.db.InviteMessgeDao;
import com.melrivex.zgsc.chat.db.UserDao;
import com.melrivex.zgsc.eventBus.EventBusMsg;
import com.melrivex.zgsc.fragment.msg.UserInfoCacheSvc;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.melrivex.zgsc.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EaseChatContactListener <T> implements EMContactListener {
    private Context context;
    private ChatModel chatModel;
    private UserDao userDao;
    private InviteMessgeDao inviteMessgeDao;

    public EaseChatContactListener(ChatModel chatModel, UserDao userDao, Context context, InviteMessgeDao inviteMessgeDao) {
        this.chatModel = chatModel;
        this.userDao = userDao;
        this.context = context;
        this.inviteMessgeDao = inviteMessgeDao;
    }

    @Override
    public void onContactAdded(String username) {
        Log.e("EaseChatContactListener", "onContactAdded: "+username );
    }

    @Override
    public void onContactInvited(final String username, final String reason) {
        // The invite is final so the asynchronous callback below can fill in the profile and save
        // it; nothing is stored until the HTTP call succeeds.
        final ChatContactInvited invite=new ChatContactInvited();
        invite.setTime(Utils.getCurrentTime());
        invite.setUsername(username);
        invite.setReason(reason);
        // Status is stored as the enum's string form, the same form the DB manager's queries
        // compare against.
        invite.setInviteMessageStatus(InviteMessageStatus.BEINVITEED.toString());
        HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getFriendInfo(new String[]{username}), new HttpMsgWrapper.GetFdInfo() {
            @Override
            public void success(Object o) {
                onFriendInfo((List<MsgAddFriendBean>) o);
            }

            public void onFriendInfo(List<MsgAddFriendBean> friendInfoList) {
                // Only the first entry is used, since exactly one username was requested; with an
                // empty list the invite is stored without a profile.
                if (!friendInfoList.isEmpty()) {
                    invite.setFullName(friendInfoList.get(0).getFullName());
                    invite.setAddress(friendInfoList.get(0).getAddress());
                    invite.setHeadImage(friendInfoList.get(0).getHeadImage());
                    invite.setPhoneNum(friendInfoList.get(0).getPhoneNum());
                }
                // saveInvite updates an existing row for the same username instead of inserting
                // another, so repeated invites from one user keep a single record.
                EaseChatDBManager.getInstance().saveInvite(invite);
                EventBus.getDefault().post(new EventBusMsg<ChatContactInvited>(1102,invite));
            }
        });
    }

    @Override
    public void onFriendRequestAccepted(final String username) {
        Log.e("EaseChatContactListener", "onFriendRequestAccepted: "+username);
        // A stored invite with this status already carries the full name and head image, which
        // avoids a network request.
        ChatContactInvited findInviter=EaseChatDBManager.getInstance().findInviteByStatus(username,InviteMessageStatus.ACTIVEUSER);
        if(findInviter!=null){
            UserInfoCacheSvc.saveUserModel(new UserApiModel(findInviter.getUsername(),findInviter.getFullName(),findInviter.getHeadImage()));
            EaseChatDBManager.getInstance().deleteBeInvited(findInviter.getUsername());
            // The posted payload is read back from the cache by username after saving.
            EventBus.getDefault().post(new EventBusMsg<>(1103, UserInfoCacheSvc.getUserInfo(username)));
        }else{
            HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getFriendInfo(new String[]{username}), new HttpMsgWrapper.GetFdInfo() {
                @Override
                public void success(Object o) {
                    onFriendInfo((List<MsgAddFriendBean>) o);
                }

                public void onFriendInfo(List<MsgAddFriendBean> friendInfoList) {
                    // Cached under the user id from the response rather than the username given to
                    // the listener; an empty list leaves nothing to cache.
                    if (friendInfoList.isEmpty()) {
                        return;
                    }
                    UserInfoCacheSvc.saveUserModel(new UserApiModel(friendInfoList.get(0).getUserId(),friendInfoList.get(0).getFullName(),friendInfoList.get(0).getHeadImage()));
                    EventBus.getDefault().post(new EventBusMsg<>(1103, UserInfoCacheSvc.getUserInfo(username)));
                }
            });
        }
    }

    @Override
    public void onFriendRequestDeclined(String username) {
        // The decline only shows a toast; no stored invite is touched.
        ToastUtils.showText(username+" refused to be your friend");
    }

    @Override
    public void onContactDeleted(String s) {

    }
}
