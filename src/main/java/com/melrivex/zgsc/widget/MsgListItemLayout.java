/*
 * A message-list row that inflates its layout into itself and looks up the avatar, name, time,
 * message and badge views, exposing only the badge view.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;

public class MsgListItemLayout extends LinearLayout {

    private CircleImageView avatar;
    private TextView nameView, timeView, msgView;
    private DragBadgeView dragView;
    private LinearLayout itemLayout;
    private Context context;

    public MsgListItemLayout(Context context) {
        // This constructor inflates nothing, so every child field, including the one getDragView
        // returns, stays null.
        super(context);
    }

    public MsgListItemLayout(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this layout, so the findViewById calls in initViews search this view's new
        // children.
        View view = inflater.inflate(R.layout.msg_list_item_layout, this, true);
        initViews(view);
    }

    private void initViews(View v) {
        itemLayout = (LinearLayout) findViewById(R.id.item_layout);
        avatar = (CircleImageView) findViewById(R.id.user_tx);
        nameView = (TextView) findViewById(R.id.name);
        timeView = (TextView) findViewById(R.id.time);
        msgView = (TextView) findViewById(R.id.item_msg);
        dragView = (DragBadgeView) findViewById(R.id.drag_view);
    }

    public DragBadgeView getDragView() {
        return dragView;
    }
}
