package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;

/** Stand-in for EaseUI's smiley text: each emoji code in the text is shown as its icon. */
public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        String plain = spannable.toString();
        int size = (int) (context.getResources().getDisplayMetrics().density * 20);
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            String code = emojicon.getEmojiText();
            for (int at = plain.indexOf(code); at >= 0; at = plain.indexOf(code, at + code.length())) {
                Drawable icon = context.getResources().getDrawable(emojicon.getIcon(), null);
                icon.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(icon), at, at + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
