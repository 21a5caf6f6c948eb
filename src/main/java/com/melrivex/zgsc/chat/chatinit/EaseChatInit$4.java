package com.melrivex.zgsc.chat.chatinit;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.melrivex.zgsc.chat.EmojiconExampleGroupData;

import java.util.Map;

/**
 * Resolves emojicons by identity code by scanning the example group in order; null means not
 * found.
 */
class EaseChatInit$4 implements EaseUI.EaseEmojiconInfoProvider{
    @Override
    public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
        for(EaseEmojicon emojicon:EmojiconExampleGroupData.getData().getEmojiconList()){
            if(emojicon.getIdentityCode().equals(emojiconIdentityCode))
            {return emojicon;}
        }
        return null;
    }

    @Override
    public Map<String, Object> getTextEmojiconMapping() {
        // Returning null means no text-to-emojicon mapping is supplied.
        return null;
    }
}
