/*
 * Stores and looks up friend-invitation records (ChatContactInvited) and reads cached contact
 * profiles through an ORMLite-backed repository. Each method fetches its DBService from
 * ZgscDataBaseRepository on every call and holds no other state, and SQLException is caught by
 * printing the stack trace and returning null, an empty list or nothing. Lookups by username feed
 * saveInvite and saveFriend, and saveInvite never adds a second row for a username it already
 * finds.
 */
package com.melrivex.zgsc.chat.chatinit;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.fragment.msg.UserInfoCacheSvc;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EaseChatDBManager {
    public static EaseChatDBManager instance;

    /**
     * Lazily creates the shared instance on first use; the method is synchronized, so concurrent
     * first calls get the same object.
     */
    public static synchronized EaseChatDBManager getInstance(){
        if (instance == null) {
            synchronized(EaseChatDBManager.class) {
                if (instance == null) {
                    instance = new EaseChatDBManager();
                }
            }
        }
        return instance;
    }

    public void saveInvite(ChatContactInvited invite){
        DBService userDao = ZgscDataBaseRepository.getInstance().getDataBase(ChatContactInvited.class);
        // A null invite is ignored silently.
        if (invite != null) {
            try {
                ChatContactInvited contactInvited = findInviteByUsername(invite.getUsername());
                if (contactInvited == null) {
                    userDao.insert(invite);
                } else {
                    // Copying the stored id onto the new invite points updateData at that existing
                    // row rather than creating another.
                    invite.setId(contactInvited.getId());
                    userDao.updateData(invite);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过好友申请后：缓存对方的昵称、头像，删除其待处理的申请
     */
    public void saveFriend(String username) {
        ChatContactInvited invite = findInviteByUsername(username);
        if (invite != null) {
            UserInfoCacheSvc.saveUserModel(new UserApiModel(username, invite.getFullName(), invite.getHeadImage()));
            deleteBeInvited(username);
        }
    }

    /**
     * 本地缓存的所有联系人资料
     */
    public List<UserApiModel> getAllContactList() {
        try {
            // Returns every cached UserApiModel row; a query failure yields an empty list rather
            // than null.
            return ZgscDataBaseRepository.getInstance().getDataBase(UserApiModel.class).queryAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void deleteBeInvited(String username){
        DBService userDao = ZgscDataBaseRepository.getInstance().getDataBase(ChatContactInvited.class);
        DeleteBuilder deleteBuilder=userDao.getDeleteBuilder();
        try {
            // Both conditions must match, so invites for this username in any other status are
            // kept.
            deleteBuilder.where().eq("username", username).and().eq("inviteMessageStatus",InviteMessageStatus.BEINVITEED.toString());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ChatContactInvited findInviteByUsername(String userName){
        DBService contactInvitedDao = ZgscDataBaseRepository.getInstance().getDataBase(ChatContactInvited.class);
        ChatContactInvited invited = null;
        try {
            // Returns the first row whose username matches, whatever its status, or null when none
            // matches or the query fails.
            invited = (ChatContactInvited) contactInvitedDao.queryForColumnFirst("username", userName);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return invited;
    }

    public ChatContactInvited findInviteByStatus(final String userName, InviteMessageStatus messageStatus){
        DBService contactInvitedDao = ZgscDataBaseRepository.getInstance().getDataBase(ChatContactInvited.class);
        QueryBuilder inviterFind= contactInvitedDao.getQueryBuilder();
        try {
            // Matches the username and the status's string form together; null when no row matches
            // or the query fails.
            inviterFind.where().eq("username", userName).and().eq("inviteMessageStatus",messageStatus.toString());
            return (ChatContactInvited) inviterFind.queryForFirst();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return null;
    }

    public List<ChatContactInvited> getAllInvites(){
        DBService contactInvitedDao = ZgscDataBaseRepository.getInstance().getDataBase(ChatContactInvited.class);
        List<ChatContactInvited> inviteList=new ArrayList<>();
        try {
            inviteList=contactInvitedDao.queryAll();
            return inviteList;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // On a query failure the empty list created above is returned.
        return inviteList;
    }
}
