/*
 * Holds the app-wide chat state behind one lazily created instance: init starts the IM client,
 * builds the ChatModel and UserProfileManager, hands both to the EaseUI setup and registers the
 * contact and group listeners. Later calls such as setCurrentUser and logout act on the profile
 * manager that init created, so init has to run first. Screens also register themselves through
 * pushActivity and popActivity, and the newest registered activity supplies the context used to
 * clear notifications on resume.
 */
package com.melrivex.zgsc.chat;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.melrivex.zgsc.chat.chatinit.EaseChatContactListener;
import com.melrivex.zgsc.chat.chatinit.EaseChatGroupChangeListener;
import com.melrivex.zgsc.chat.chatinit.EaseChatInit;
import com.melrivex.zgsc.chat.db.InviteMessgeDao;
import com.melrivex.zgsc.chat.db.UserDao;
import com.melrivex.zgsc.chat.parse.UserProfileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's entry to instant messaging: starts the chat client and the EaseUI providers, and
 * answers the login state and the helpers the screens ask for.
 */
public class EaseIMHelper {
    private static EaseIMHelper instance;
    private ChatModel chatModel;
    private UserProfileManager userProfileManager;
    private Map<String, RobotUser> robotUsers;
    private final List<Activity> activityList = new ArrayList<>();

    /**
     * Synchronized so two threads calling it for the first time at once still share one instance.
     */
    public static synchronized EaseIMHelper getInstance() {
        if (instance == null) {
            instance = new EaseIMHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // The client is started before anything below asks it for its contact or group manager.
        EMClient.getInstance().init(context);
        chatModel = new ChatModel();
        userProfileManager = new UserProfileManager();
        EaseChatInit.init(chatModel, userProfileManager);
        // The contact listener gets the same ChatModel that the EaseUI providers read.
        EMClient.getInstance().contactManager().setContactListener(
                new EaseChatContactListener(chatModel, new UserDao(), context, new InviteMessgeDao()));
        EMClient.getInstance().groupManager().addGroupChangeListener(new EaseChatGroupChangeListener(context));
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUser(String username) {
        userProfileManager.setCurrentUserName(username);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The profile is reset as soon as this call returns, without waiting for the callback.
        EMClient.getInstance().logout(unbindDeviceToken, callback);
        userProfileManager.reset();
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    /** No robot accounts are configured. */
    public Map<String, RobotUser> getRobotUsers() {
        return robotUsers;
    }

    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            // New activities go to index 0, so the list runs newest first; an activity already
            // present keeps its place.
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** An activity of the app is in front again: the chat notifications shown so far are cleared. */
    public void onActivityResume() {
        if (!activityList.isEmpty()) {
            // The front entry only provides a context, while cancelAll removes every notification
            // the app has posted; with no activity registered nothing is cleared.
            NotificationManagerCompat.from(activityList.get(0)).cancelAll();
        }
    }
}
