/*
 * Checks the magazine pages: the issue grid grouped by year, one issue's article list and its row
 * kinds, and opening an article in AgentWebActivity. It also checks that the article list recovers
 * after a failed load. ISSUE is the seed for both tests. The second test renames ISSUE's id to
 * add, once the first load has failed, the issue the page asked for.
 */
package com.melrivex.zgsc.fragment.button;

import static com.melrivex.zgsc.fragment.PageTestSupport.await;
import static com.melrivex.zgsc.fragment.PageTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.base.webview.AgentWebActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.fragment.magazine.MagazineArticleListFragment;
import com.melrivex.zgsc.rxhttp.Url;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MagazineFragmentTest {
    /**
     * Four rows with titleType 0 to 3; only the titleType 2 article has an id, and that id forms
     * the address the click test expects.
     */
    private static final String ISSUE = "{id:'m1',particularYear:'2020',particularRecords:'3',imageUrl:'',articles:["
            + "{id:'',title:'本期要闻',titleType:'0'},{id:'',title:'养殖技术',titleType:'1'},"
            + "{id:'a7',title:'草鱼越冬管理',author:'王工',titleType:'2'},{id:'',title:'读者有奖',titleType:'3'}]}";
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void issuesByYearOpenTheirArticlesAndAnArticleOpensItsPage() throws Exception {
        server = PageTestSupport.start("{magazines:[" + ISSUE
                + ",{id:'m2',particularYear:'2019',particularRecords:'12',imageUrl:''}]}");
        BaseActivity activity = PageTestSupport.open(MagazineFragment.class);
        View root = activity.getPage(MagazineFragment.class).getView();
        // Waits for the 2019 issue's label; each year's header must then appear exactly once.
        await(root, () -> !texts(root, "第12期").isEmpty());
        assertEquals(1, texts(root, "2020年").size());
        assertEquals(1, texts(root, "2019年").size());

        ((View) texts(root, "第3期").get(0).getParent()).performClick();
        await(root, () -> activity.getPage(MagazineArticleListFragment.class) != null);
        MagazineArticleListFragment page = activity.getPage(MagazineArticleListFragment.class);
        ListView list = page.getView().findViewById(R.id.listview);
        await(root, () -> list.getCount() == 4);
        // The list title joins particularYear and particularRecords, so '2020' and '3' give
        // 2020第3期.
        assertEquals(1, texts(list, "2020第3期").size());
        // header, sub header, article, prize header: each row kind keeps its own view type
        assertEquals(4, list.getAdapter().getViewTypeCount());
        assertTrue(list.getAdapter().getItemViewType(1) != list.getAdapter().getItemViewType(3));

        // Position 2 is the titleType 2 row, so the started intent must carry
        // Url.BaseMagazineViewUrl followed by its id a7.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Url.BaseMagazineViewUrl + "a7", started.getStringExtra(AgentWebActivity.KEY_URL));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndTheNextPullLoadsAgain() throws Exception {
        // The server holds only m1 while the page asks for m9, so the first load is expected to
        // end in STATUS_ERROR.
        server = PageTestSupport.start("{magazines:[{id:'m1',particularYear:'2020',particularRecords:'1'}]}");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("key_magazine_id", "m9");
        args.putString("key_magazine_title", "2020第9期");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(com.xuexiang.xpage.base.XPageActivity.KEY_PAGE_CLASS, MagazineArticleListFragment.class.getName())
                .putExtra(com.xuexiang.xpage.base.XPageActivity.KEY_PAGE_ARGS, args);
        BaseActivity activity = org.robolectric.Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        MagazineArticleListFragment page = activity.getPage(MagazineArticleListFragment.class);
        View root = page.getView();
        MultipleStatusView status = root.findViewById(R.id.multipleStatusView);
        await(root, () -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);

        // 'm1' occurs once in ISSUE, so only the id changes; adding to the admin JSON in place
        // makes the next request find m9.
        server.admin().getAsJsonArray("magazines").add(JsonParser.parseString(ISSUE.replace("m1", "m9")));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // A pull while the failed one is still closing is ignored by the layout, as on a device.
        await(root, () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        refresh.autoRefresh();
        ListView list = root.findViewById(R.id.listview);
        await(root, () -> list.getCount() == 4);
        assertEquals(4, list.getCount());
    }
}
