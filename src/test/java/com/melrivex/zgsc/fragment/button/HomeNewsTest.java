/*
 * Runs the home tab and the news-article page against a StandInServer seeded with one user, a
 * banner, a notice, a market price, a fishing video and one article. Tests open pages through
 * PageTestSupport and wait for seeded text to appear in the view tree. Where the user acts, they
 * check what the server's InteractionArea recorded. tapHomeGrid reaches sub-pages by tapping a
 * grid cell's text. Teardown logs out through AccountUtils before stopping the server, so a login
 * made in one test does not carry into the next.
 */
package com.melrivex.zgsc.fragment.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.LoginFragmentTest;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.fragment.consulting.ConsultFragment;
import com.melrivex.zgsc.fragment.consulting.ConsultDetailFragment;
import com.melrivex.zgsc.utils.AccountUtils;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountArea;
import standin.InteractionArea;
import standin.Reply;
import standin.StandInServer;

/** Home tab, news article: what the stand-in server holds shows, and what the user does is stored. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Later assertions search for strings taken from this seed, so a value changed here must
        // also change in the matching search.
        server = PageTestSupport.start("{users:[" + PageTestSupport.user("10001", "13800000001", "secret", "Li Hua") + "],"
                + "banners:[{type:'0',position:'0',frontFileList:[{objId:'b1',fileAddress:'',title:'春季放养',linkUrl:''}]}],"
                + "notices:[{title:'五月鱼病预警发布',informationType:'公告',linkUrl:''}],"
                + "marketFirstPage:[{specName:'1斤',categoryName:'草鱼',market:'武汉白沙洲',price:'7.2'}],"
                + "fishing:[{fishingId:'f1',fishingVideoName:'清塘消毒',imageUrl:'',videoPlayTime:'03:10',updateTime:'2020-05-01'}],"
                + "lectureInformation:[{id:'n1',type:'0',informationType:'水产资讯',title:'草鱼越冬',content:'<p>水温</p>',createBy:'10002',fullName:'王工',updateTime:'2020-05-02'}]}");
    }

    @After
    public void stop() {
        AccountUtils.logout();
        server.stop();
    }

    @Test
    public void homeTabShowsTheServersNoticeMarketAndFishing() throws Exception {
        BaseActivity activity = PageTestSupport.open(HomeFragment.class);
        View root = activity.getPage(HomeFragment.class).getView();
        // Waits for the fishing row; the notice and market checks that follow have no wait of
        // their own.
        PageTestSupport.await(root, () -> !PageTestSupport.texts(root, "清塘消毒").isEmpty());
        assertFalse(PageTestSupport.texts(root, "五月鱼病预警发布").isEmpty());
        assertFalse(PageTestSupport.texts(root, "武汉白沙洲").isEmpty());
        assertFalse(PageTestSupport.texts(root, "清塘消毒").isEmpty());
    }

    @Test
    public void homeTabStillShowsItsSectionsWhenTheNoticeRequestFails() throws Exception {
        // The route is replaced before the page opens, so the first notice request already fails;
        // the page must still draw its grid text.
        server.route(StandInServer.APP + "fishery/api/notice/list", call -> Reply.fail("500", "服务器繁忙"));
        BaseActivity activity = PageTestSupport.open(HomeFragment.class);
        View root = activity.getPage(HomeFragment.class).getView();
        PageTestSupport.await(root, () -> !PageTestSupport.texts(root, "当前渔事").isEmpty());
        assertFalse(PageTestSupport.texts(root, "当前渔事").isEmpty());
    }

    /** Opens the home tab and taps its grid cell so named, as a user would. */
    private static BaseActivity tapHomeGrid(String name) throws Exception {
        BaseActivity activity = PageTestSupport.open(HomeFragment.class);
        View root = activity.getPage(HomeFragment.class).getView();
        // Waiting for the fishing row ensures the page has loaded before the grid text is looked
        // up.
        PageTestSupport.await(root, () -> !PageTestSupport.texts(root, "清塘消毒").isEmpty());
        // Taps the view that PageTestSupport.clickable returns for the first view showing the
        // name.
        LoginFragmentTest.tap(PageTestSupport.clickable(PageTestSupport.texts(root, name).get(0)));
        PageTestSupport.idle(root);
        return activity;
    }

    @Test
    public void currentFishingFromTheHomeGridListsTheServersVideos() throws Exception {
        BaseActivity activity = tapHomeGrid("当前渔事");
        View page = activity.getPage(CurFishInfoFragment.class).getView();
        // The row id is polled until present; the expected length is the seeded videoPlayTime.
        PageTestSupport.await(page, () -> page.findViewById(R.id.tv_video_len) != null);
        assertEquals("03:10", ((TextView) page.findViewById(R.id.tv_video_len)).getText().toString());
    }

    @Test
    public void newsListFromTheHomeGridShowsAnArticleWithNoReadCountAsUnread() throws Exception {
        BaseActivity activity = tapHomeGrid("水产资讯");
        View page = activity.getPage(ConsultFragment.class).getView();
        // The seeded article carries no read count, and the list is expected to show it with zero
        // reads.
        PageTestSupport.await(page, () -> !PageTestSupport.texts(page, "0阅读").isEmpty());
        assertFalse(PageTestSupport.texts(page, "草鱼越冬").isEmpty());
    }

    /**
     * Opens the detail page directly, with key_consult_id set to n1, the seeded article's id.
     */
    private static BaseActivity openArticle() {
        Bundle args = new Bundle();
        args.putString("key_consult_id", "n1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, ConsultDetailFragment.class.getName())
                .putExtra(XPageActivity.KEY_PAGE_ARGS, args);
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static void send(View root, String text) {
        EditText edit = root.findViewById(R.id.detail_comment);
        edit.setText(text);
        // Fires the send action as the keyboard's send key would; the page has no separate send
        // button involved here.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void articleCommentIsStoredAndLikeToggled() throws Exception {
        // Logs in first; without it the page asks the user to log in instead, as the last test
        // checks.
        PageTestSupport.login("13800000001", "secret");
        BaseActivity activity = openArticle();
        View root = activity.getPage(ConsultDetailFragment.class).getView();
        PageTestSupport.await(root, () -> !PageTestSupport.texts(root, "王工").isEmpty());

        send(root, "很实用");
        InteractionArea interaction = server.area(InteractionArea.class);
        PageTestSupport.await(root, () -> !interaction.comments().isEmpty());
        // The one stored comment must carry the typed text as its content.
        assertEquals("很实用", interaction.comments().get(0).get("content").getAsString());

        root.findViewById(R.id.like_img).performClick();
        JsonObject user = server.area(AccountArea.class).userByPhone("13800000001");
        // The like state is keyed by the logged-in user, the article n1 and its author 10002 (the
        // seed's createBy), and one tap is expected to leave likesStatus at "0".
        PageTestSupport.await(root, () -> "0".equals(interaction.state(user, "n1", "10002").get("likesStatus").getAsString()));
        assertEquals("0", interaction.state(user, "n1", "10002").get("likesStatus").getAsString());
    }

    @Test
    public void commentingWithoutLoginAsksToLogIn() throws Exception {
        BaseActivity activity = openArticle();
        View root = activity.getPage(ConsultDetailFragment.class).getView();
        PageTestSupport.await(root, () -> !PageTestSupport.texts(root, "王工").isEmpty());

        send(root, "很实用");
        PageTestSupport.idle(root);
        // A guest's send must show a dialog and store no comment on the server.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.area(InteractionArea.class).comments().isEmpty());
    }
}
