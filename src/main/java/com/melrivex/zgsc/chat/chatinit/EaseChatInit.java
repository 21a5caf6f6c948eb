package com.melrivex.zgsc.chat.chatinit;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.melrivex.zgsc.chat.ChatModel;
import com.melrivex.zgsc.chat.parse.UserProfileManager;
import com.hyphenate.push.EMPushHelper;

/**
 * Holds the model and profile manager used by the EaseUI providers below, which reach these fields
 * through chatInit.
 */
public class EaseChatInit {
    String logTag=getClass().getSimpleName();
    ChatModel chatModel;
    private UserProfileManager userProfileManager;
    public static EaseChatInit instance;

    /** Installs the push listener and the EaseUI providers below, all reading this instance. */
    public static void init(ChatModel chatModel, UserProfileManager userProfileManager) {
        instance = new EaseChatInit();
        instance.chatModel = chatModel;
        instance.userProfileManager = userProfileManager;
        EaseChatInit$1 pushListener = new EaseChatInit$1();
        pushListener.chatInit = instance;
        EMPushHelper.getInstance().setPushListener(pushListener);
        EaseChatInit$2 userProvider = new EaseChatInit$2();
        userProvider.chatInit = instance;
        EaseUI.getInstance().setUserProfileProvider(userProvider);
        EaseChatInit$3 settingsProvider = new EaseChatInit$3();
        settingsProvider.chatInit = instance;
        EaseUI.getInstance().setSettingsProvider(settingsProvider);
        EaseUI.getInstance().setEmojiconInfoProvider(new EaseChatInit$4());
    }


    final EaseUser resolveUser(String username) {
        // The signed-in user comes from the profile manager rather than the contact list.
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            return userProfileManager.getCurrentUserInfo();
        }

        // Lookup order is contacts, then extra users, then a new placeholder.
        EaseUser user = (EaseUser) chatModel.getContactList().get(username);
        if (user == null) {
            if (chatModel.getExtraUsers() != null) {
                user = (EaseUser) chatModel.getExtraUsers().get(username);
            }
        }

        if (user == null) {
            // The placeholder keeps the username and gets an initial letter so it still sorts and
            // shows in lists.
            user = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(user);
        }
        return user;
    }
}
