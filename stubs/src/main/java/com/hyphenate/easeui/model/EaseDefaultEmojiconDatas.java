package com.hyphenate.easeui.model;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

/** Stand-in for EaseUI's default emoji set: small emojis written into text as "[ee_N]". */
public class EaseDefaultEmojiconDatas {
    /**
     * Only eight icons in this stub; EaseUI's default emoji set has thirty-five.
     */
    private static final int[] ICONS = {R.drawable.ee_1, R.drawable.ee_2, R.drawable.ee_3, R.drawable.ee_4,
            R.drawable.ee_5, R.drawable.ee_6, R.drawable.ee_7, R.drawable.ee_8};

    public static EaseEmojicon[] getData() {
        EaseEmojicon[] data = new EaseEmojicon[ICONS.length];
        for (int i = 0; i < ICONS.length; i++) {
            data[i] = new EaseEmojicon(ICONS[i], "[ee_" + (i + 1) + "]", EaseEmojicon.Type.NORMAL);
        }
        return data;
    }
}
