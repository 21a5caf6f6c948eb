/*
 * Wires the chat UI library to app data: init stores the ChatModel and UserProfileManager in a
 * static instance and registers a push-error logger plus user-profile, settings and emoji
 * providers, each holding that instance. The providers then answer the UI's questions from it:
 * users are resolved from the current user's profile, the contact list, extra users or a
 * placeholder, and speaker, sound, vibration and notification settings are read from ChatModel.
 * Calling init again replaces the static instance and registers new providers.
 */
package com.melrivex.zgsc.chat.chatinit;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.melrivex.zgsc.chat.ChatModel;
import com.melrivex.zgsc.chat.parse.UserProfileManager;
import com.hyphenate.push.EMPushHelper;
import android.util.Log;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.chat.EMMessage;
import java.util.List;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.melrivex.zgsc.chat.EmojiconExampleGroupData;
import java.util.Map;

public class EaseChatInit {
    String logTag=getClass().getSimpleName();
    ChatModel chatModel;
    private UserProfileManager userProfileManager;
    /**
     * Assigned by init; each nested provider keeps its own reference to the instance current when
     * it was registered.
     */
    public static EaseChatInit instance;

    /** Installs the push listener and the EaseUI providers below, all reading this instance. */
    public static void init(ChatModel chatModel, UserProfileManager userProfileManager) {
        instance = new EaseChatInit();
        instance.chatModel = chatModel;
        instance.userProfileManager = userProfileManager;
        PushErrorLogger pushListener = new PushErrorLogger();
        pushListener.chatInit = instance;
        EMPushHelper.getInstance().setPushListener(pushListener);
        UserProfileProvider userProvider = new UserProfileProvider();
        userProvider.chatInit = instance;
        EaseUI.getInstance().setUserProfileProvider(userProvider);
        SettingsProvider settingsProvider = new SettingsProvider();
        settingsProvider.chatInit = instance;
        EaseUI.getInstance().setSettingsProvider(settingsProvider);
        EaseUI.getInstance().setEmojiconInfoProvider(new EmojiconInfoProvider());
    }


    /**
     * Resolution order: the signed-in user maps to UserProfileManager's current profile, then the
     * contact list, then the extra users if that map exists, and finally a new EaseUser with only
     * the username and its initial letter set, so every branch after the first returns a non-null
     * user.
     */
    final EaseUser resolveUser(String username) {
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            return userProfileManager.getCurrentUserInfo();
        }

        EaseUser user = (EaseUser) chatModel.getContactList().get(username);
        if (user == null) {
            if (chatModel.getExtraUsers() != null) {
                user = (EaseUser) chatModel.getExtraUsers().get(username);
            }
        }

        if (user == null) {
            user = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(user);
        }
        return user;
    }

    static class PushErrorLogger extends PushListener {
        EaseChatInit chatInit;
        @Override
        public void onError(EMPushType pushType, long errorCode) {
            // Only logs the push type and numeric error code; nothing else is done on a push
            // error.
            Log.e(chatInit.logTag, "onError: "+pushType+"错误代码"+errorCode );
        }
    }

    static class UserProfileProvider implements EaseUI.EaseUserProfileProvider {
        EaseChatInit chatInit;

        @Override
        public EaseUser getUser(String username) {
            return chatInit.resolveUser(username);
        }
    }

    static class SettingsProvider implements  EaseUI.EaseSettingsProvider{
        EaseChatInit chatInit;

        @Override
        public boolean isSpeakerOpened() {
            return chatInit.chatModel.isSpeakerEnabled();
        }

        @Override
        public boolean isMsgVibrateAllowed(EMMessage message) {
            return chatInit.chatModel.isMsgVibrateEnabled();
        }

        @Override
        public boolean isMsgSoundAllowed(EMMessage message) {
            return chatInit.chatModel.isMsgSoundEnabled();
        }

        @Override
        public boolean isMsgNotifyAllowed(EMMessage message) {
            // With no message, only the global notify switch decides.
            if(message == null){
                return chatInit.chatModel.isMsgNotifyEnabled();
            }
            if(!chatInit.chatModel.isMsgNotifyEnabled()){
                return false;
            }else{
                String chatUsename = null;
                List<String> notNotifyIds = null;
                // get user or group id which was blocked to show message notifications
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    chatUsename = message.getFrom();
                    notNotifyIds = chatInit.chatModel.getDisabledUserIds();
                } else {
                    chatUsename = message.getTo();
                    notNotifyIds = chatInit.chatModel.getDisabledGroupIds();
                }

                // A null block list means nothing is muted, e.g. a group message to g1 notifies
                // unless getDisabledGroupIds contains g1.
                if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    static class EmojiconInfoProvider implements EaseUI.EaseEmojiconInfoProvider{
        @Override
        public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
            // Linear search over the example emoji group by identity code; null when no entry
            // matches.
            for(EaseEmojicon emojicon:EmojiconExampleGroupData.getData().getEmojiconList()){
                if(emojicon.getIdentityCode().equals(emojiconIdentityCode))
                {return emojicon;}
            }
            return null;
        }

        @Override
        public Map<String, Object> getTextEmojiconMapping() {
            // Returning null supplies no text-to-emoji mapping.
            return null;
        }
    }
}
