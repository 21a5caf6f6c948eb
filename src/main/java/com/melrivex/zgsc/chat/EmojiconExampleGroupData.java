/*
 * Builds a fresh sticker group on each call from the four drawables, and the first drawable
 * doubles as the group's icon.
 */
package com.melrivex.zgsc.chat;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.melrivex.zgsc.R;

import java.util.ArrayList;
import java.util.List;

/** The big-expression (sticker) group, found again by identity code when a sticker message is shown. */
public class EmojiconExampleGroupData {
    private static final int[] ICONS = {R.drawable.chat_sticker_1, R.drawable.chat_sticker_2,
            R.drawable.chat_sticker_3, R.drawable.chat_sticker_4};

    public static EaseEmojiconGroupEntity getData() {
        List<EaseEmojicon> list = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            EaseEmojicon emojicon = new EaseEmojicon(ICONS[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            emojicon.setName("sticker" + (i + 1));
            // Names and codes count from 1, so ICONS[0] becomes "sticker1" with identity code
            // "em_sticker_1"; reordering ICONS changes which image an existing code finds.
            emojicon.setIdentityCode("em_sticker_" + (i + 1));
            list.add(emojicon);
        }
        return new EaseEmojiconGroupEntity(ICONS[0], list);
    }
}
