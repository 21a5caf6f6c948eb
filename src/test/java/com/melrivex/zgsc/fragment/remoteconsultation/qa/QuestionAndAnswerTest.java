package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import static com.melrivex.zgsc.fragment.LoginFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionAndAnswerTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server is seeded with the one user whose credentials the login on the next line
        // uses, so login must come after start.
        server = PageTestSupport.start("{users:[" + PageTestSupport.user("7", "13800000001", "secret1", "Li") + "]}");
        PageTestSupport.login("13800000001", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void askedQuestionReachesTheServerAndShowsInTheAllList() throws Exception {
        BaseActivity activity = PageTestSupport.open(MyQAFragment.class);
        MyQAFragment hub = activity.getPage(MyQAFragment.class);
        // Lets the hub finish laying out before its toolbar view is looked up and tapped.
        PageTestSupport.idle(hub.getView());
        tap(hub.getView().findViewById(R.id.toolba_right_tv));

        View ask = activity.getPage(QuestionReleaseFragment.class).getView();
        ((TextView) ask.findViewById(R.id.et_title)).setText("草鱼浮头");
        ((MultiLineEditText) ask.findViewById(R.id.et_content)).setContentText("清晨浮头怎么办");
        tap(ask.findViewById(R.id.toolba_right_tv));
        // The release page leaving the activity is the sign that the submit round trip has
        // finished.
        PageTestSupport.await(hub.getView(), () -> activity.getPage(QuestionReleaseFragment.class) == null);
        // Matches the raw logged request text: the path, the user id sent as the quoted string
        // "7", and the title.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("fishAsk/addQuestion")
                && r.contains("\"userId\":\"7\"") && r.contains("草鱼浮头")));

        QAListFragment all = null;
        // The hub holds several list pages as child fragments; only the one with qaType 0 is kept,
        // the last such if more match, and if none matches all stays null and the next line
        // throws.
        for (Fragment page : hub.getChildFragmentManager().getFragments()) {
            if (page instanceof QAListFragment && ((QAListFragment) page).qaType == 0) {
                all = (QAListFragment) page;
            }
        }
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        // Waits for both the adapter count and the laid-out child count to be 1, so that
        // getChildAt(0) below is a real row.
        PageTestSupport.await(list, () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("草鱼浮头", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
