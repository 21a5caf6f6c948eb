/*
 * Binds two replies in turn to one reply row of a CommentItemLayout, as recycling does. It checks
 * that the second reply, which has an empty name, leaves both name and content blank instead of
 * showing the first reply's text.
 */
package com.melrivex.zgsc.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.consulting.ChildrenBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommentRowsTest {

    @Test
    public void recycledReplyRowWithoutNameDropsThePreviousReply() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentItemLayout layout = new CommentItemLayout(activity, null);
        layout.setCommentReplyBeans(new ArrayList<>(Arrays.asList(
                new ChildrenBean("1", "", "", "Li", "", "2020-01-02 09:00", "好文"),
                new ChildrenBean("2", "", "", "", "", "2020-01-01 09:00", "已删除"))));
        RecyclerView list = layout.findViewById(R.id.recycler_comment);
        // A single holder of view type 0 is reused for both positions.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);

        list.getAdapter().onBindViewHolder(row, 0);
        list.getAdapter().onBindViewHolder(row, 1);

        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txt_comment_name)).getText().toString());
        // The content is expected to be blank as well, though the second reply carries text.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.txt_comment_content)).getText().toString());
    }
}
