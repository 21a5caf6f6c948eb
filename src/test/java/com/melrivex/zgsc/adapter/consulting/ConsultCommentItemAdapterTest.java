/*
 * Places a ConsultCommentItemAdapter holding eight comments inside a vLayout DelegateAdapter, on a
 * RecyclerView with a VirtualLayoutManager. It then changes the adapter's show cap to 0 and back
 * to 5. The main looper is idled after each change so the change reaches the DelegateAdapter
 * before its item count is read. The expected 5 of 8 shows that the cap, not the list size,
 * decides how many rows show.
 */
package com.melrivex.zgsc.adapter.consulting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.bean.consulting.ConsultCommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsultCommentItemAdapterTest {

    /** The detail pages set the cap to 0 while the all-comments popup shows, and back to 5 on its close. */
    @Test
    public void closingTheAllCommentsPopupShowsFiveAgain() {
        XUtil.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ConsultCommentBean> comments = new ArrayList<>();
        // Eight comments, three more than the cap, with only content set.
        for (int i = 0; i < 8; i++) {
            ConsultCommentBean comment = new ConsultCommentBean();
            comment.setContent("评论" + i);
            comments.add(comment);
        }
        ConsultCommentItemAdapter<ConsultCommentBean> adapter = new ConsultCommentItemAdapter<>(5, activity, new LinearLayoutHelper(), comments);
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(Collections.singletonList(adapter));
        list.setAdapter(delegateAdapter);
        activity.setContentView(list);

        adapter.setMaxShowCount(0);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.setMaxShowCount(5);
        shadowOf(Looper.getMainLooper()).idle();
        // The DelegateAdapter's count totals its sub-adapters, and there is only one here, so 5
        // means the cap of 5 applies again after passing through 0.
        assertEquals(5, delegateAdapter.getItemCount());
    }
}
