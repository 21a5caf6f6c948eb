/*
 * Dialog built through its Builder: each operation's string resource id becomes a clickable text
 * row in a vertical list, and a tap passes the row's view and that id to DialogClickEvent.
 */
package com.melrivex.zgsc.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 评论操作对话框：每个操作一行，点击回调该操作的字符串资源 id
 */
public class CommentOperationDialog extends Dialog {

    private CommentOperationDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private DialogClickEvent clickEvent;
        /**
         * Default empty array; create with no operations gives a dialog with an empty layout.
         */
        private int[] operations = new int[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogClickEvent(DialogClickEvent clickEvent) {
            this.clickEvent = clickEvent;
            return this;
        }

        public Builder setOperations(int[] operations) {
            this.operations = operations;
            return this;
        }

        public CommentOperationDialog create() {
            CommentOperationDialog dialog = new CommentOperationDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int id : operations) {
                TextView item = new TextView(context);
                // setText(int) treats the id as a string resource, so each entry must be a string
                // resource id.
                item.setText(id);
                // Padding values are raw pixels, not dp.
                item.setPadding(48, 32, 48, 32);
                // The lambda reads clickEvent when tapped, so setDialogClickEvent still takes
                // effect after create. Nothing here dismisses the dialog.
                item.setOnClickListener(v -> {
                    if (clickEvent != null) {
                        clickEvent.onItemClick(v, id);
                    }
                });
                layout.addView(item);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public interface DialogClickEvent {
            void onItemClick(android.view.View v, int id);
        }
    }
}
