/*
 * Shows a long-press menu, built in code, for the message passed as the "message" extra.
 */
package com.melrivex.zgsc.chat.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.melrivex.zgsc.R;

/**
 * 消息长按菜单：文本消息可复制
 */
public class ContextMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMMessage message = getIntent().getParcelableExtra("message");
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Only text messages get the copy entry; any other type, or a missing extra, leaves an
        // empty menu.
        if (message != null && message.getType() == EMMessage.Type.TXT) {
            TextView copy = new TextView(this);
            copy.setId(R.id.chat_copy);
            copy.setText(R.string.copy_message);
            // setPadding takes pixels, so the entry's size varies with screen density.
            copy.setPadding(48, 36, 48, 36);
            copy.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The cast holds because the entry exists only for TXT messages; the clip carries
                // no label.
                clipboard.setPrimaryClip(ClipData.newPlainText(null,
                        ((EMTextMessageBody) message.getBody()).getMessage()));
                // RESULT_OK tells the caller the text was copied.
                setResult(RESULT_OK);
                finish();
            });
            menu.addView(copy);
        }
        setContentView(menu);
    }
}
