/*
 * Checks that the current-fishing list recovers from one failed page request. open() seeds count
 * videos and routes the page endpoint through a handler that fails one page number the first time
 * only, counting every call in the requests field. Each test drives the SmartRefreshLayout, then
 * waits on that count, on the layout state and on the adapter's item count before pulling again or
 * asserting.
 */
package com.melrivex.zgsc.fragment.button;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Reply;
import standin.StandInServer;

/** Current fishing: a request that fails once is taken again by the next pull. */
@RunWith(RobolectricTestRunner.class)
public class CurFishInfoFragmentTest {
    private StandInServer server;
    /**
     * Written by the route handler and read by the await conditions; volatile lets the conditions
     * see each increment even if the handler runs on another thread.
     */
    private volatile int requests;

    @After
    public void stop() {
        server.stop();
    }

    /** Serves count videos, failing the request for page failingPage the first time it comes. */
    private View open(int count, int failingPage) throws Exception {
        server = PageTestSupport.start("{}");
        List<JsonObject> videos = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("fishingId", "f" + i);
            video.addProperty("fishingVideoName", "渔事" + i);
            videos.add(video);
        }
        // The flag sits in a one-element array so the lambda can change it, since a captured local
        // must be effectively final.
        boolean[] failed = {false};
        server.route(StandInServer.APP + "fishery/api/fishing/page", call -> {
            requests++;
            // A request without a current parameter counts as page 1, so with failingPage 1 such a
            // request is also failed once.
            if (call.integer("current", 1) == failingPage && !failed[0]) {
                failed[0] = true;
                return Reply.fail("500", "服务器繁忙");
            }
            // Every request after the single failure is served normally.
            return Reply.page(videos, call);
        });
        return PageTestSupport.open(CurFishInfoFragment.class).getPage(CurFishInfoFragment.class).getView();
    }

    @Test
    public void pullingAgainAfterAFailedFirstPageLoadsIt() throws Exception {
        View page = open(1, 1);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Waits until the single failed request is done and the layout is back to None before
        // pulling again.
        PageTestSupport.await(page, () -> requests == 1 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        PageTestSupport.await(page, () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        // With 11 videos the first page fills 10 rows, so the eleventh can only come from page 2,
        // the one that fails first.
        View page = open(11, 2);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        PageTestSupport.await(page, () -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Request 2 is the failed load-more; waiting for it and for None makes the next load-more
        // ask for page 2 again, which then succeeds and gives 11 rows.
        PageTestSupport.await(page, () -> requests == 2 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        PageTestSupport.await(page, () -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
