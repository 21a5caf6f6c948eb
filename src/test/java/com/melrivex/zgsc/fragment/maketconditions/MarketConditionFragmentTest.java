/*
 * Exercises the market information list and its detail page against a StandInServer seeded with
 * two users and two reports, mi1 of type 0 and mi2 of type 1, both written by user 10002.
 * openReport waits for the tabs to list both reports, climbs from the first title text to its
 * R.id.layout row, clicks the row, and waits until the detail page shows the title. The tests then
 * check the web content, like, comment and follow when logged in; the follow labels and login
 * prompt when logged out; and a like tapped before the report arrives. Server-side effects are
 * read from InteractionArea and from the request log.
 */
package com.melrivex.zgsc.fragment.maketconditions;

import static com.melrivex.zgsc.fragment.PageTestSupport.await;
import static com.melrivex.zgsc.fragment.PageTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.InteractionArea;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MarketConditionFragmentTest {
    /**
     * Two users, 10001 (the viewer who logs in) and 10002, the author of both reports, so the
     * follow and like states link 10001 to 10002.
     */
    private static final String DATA = "{users:[" + PageTestSupport.user("10001", "13800000001", "secret1", "李华")
            + "," + PageTestSupport.user("10002", "13800000002", "secret2", "王五") + "],marketInformation:["
            + "{id:'mi1',title:'武汉草鱼批发价',content:'<p>草鱼 7.2 元/斤</p>',type:'0',typeName:'市场价格',createBy:'10002',fullName:'王五',updateTime:'2020-05-02 08:00'},"
            + "{id:'mi2',title:'塘口小龙虾收购价',content:'<p>小龙虾</p>',type:'1',typeName:'塘口价格',createBy:'10002',fullName:'王五',updateTime:'2020-05-03 08:00'}]}";
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A bare user object holding only userId, passed to InteractionArea.state as the viewer.
     */
    private static JsonObject user(String userId) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        return user;
    }

    /** Opens the market page, waits for its three tabs' lists and taps the market-price report. */
    private MarketConditionsDetialFragment openReport(BaseActivity activity) throws Exception {
        View root = activity.getPage(MarketConditionFragment.class).getView();
        // "全部价格" lists both reports, "市场价格" and "塘口价格" one each
        await(root, () -> texts(root, "武汉草鱼批发价").size() == 2 && texts(root, "塘口小龙虾收购价").size() == 2);
        // Each title appears twice: once under "全部价格" and once under its own type's tab.
        assertEquals(2, texts(root, "武汉草鱼批发价").size());
        View row = texts(root, "武汉草鱼批发价").get(0);
        // Climbs parents from the title text until it reaches the row container; this relies on
        // the title sitting inside an R.id.layout view.
        while (row.getId() != R.id.layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        await(root, () -> activity.getPage(MarketConditionsDetialFragment.class) != null);
        MarketConditionsDetialFragment detail = activity.getPage(MarketConditionsDetialFragment.class);
        View page = detail.getView();
        // The title is set only once the report's data has arrived, which makes it the signal that
        // the detail page has loaded.
        await(page, () -> "武汉草鱼批发价".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        return detail;
    }

    @Test
    public void tabsFilterByTypeAndTheReportShowsWithItsTitleAndTakesLikeCommentAndFollow() throws Exception {
        server = PageTestSupport.start(DATA);
        PageTestSupport.login("13800000001", "secret1");
        BaseActivity activity = PageTestSupport.open(MarketConditionFragment.class);
        View page = openReport(activity).getView();
        WebView web = page.findViewById(R.id.webview);
        // The WebView is given the report's content HTML exactly as stored, through
        // loadDataWithBaseURL.
        assertEquals("<p>草鱼 7.2 元/斤</p>", Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Logged in but not yet following, the button reads "+ 关注".
        assertEquals("+ 关注", ((TextView) page.findViewById(R.id.follow_btn)).getText().toString());

        page.findViewById(R.id.like_img).performClick();
        InteractionArea interaction = server.area(InteractionArea.class);
        // After the tap, the state for viewer 10001, report mi1 and author 10002 has likesStatus
        // "0".
        await(page, () -> "0".equals(interaction.state(user("10001"), "mi1", "10002").get("likesStatus").getAsString()));

        EditText input = page.findViewById(R.id.detail_comment);
        input.setText("价格稳定");
        // The IME send action submits the comment; there is no separate send button in this flow.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(page, () -> !interaction.comments().isEmpty());
        assertEquals("价格稳定", interaction.comments().get(0).get("content").getAsString());

        page.findViewById(R.id.follow_btn).performClick();
        // Once the button reads "已关注", the same state record holds followStatus "0".
        await(page, () -> "已关注".contentEquals(((TextView) page.findViewById(R.id.follow_btn)).getText()));
        assertEquals("0", interaction.state(user("10001"), "mi1", "10002").get("followStatus").getAsString());
    }

    @Test
    public void loggedOutTheFollowButtonsOfferFollowingAndALikeAsksForTheLogin() throws Exception {
        server = PageTestSupport.start(DATA);
        BaseActivity activity = PageTestSupport.open(MarketConditionFragment.class);
        View page = openReport(activity).getView();
        assertEquals("+ 关注", ((TextView) page.findViewById(R.id.follow_btn)).getText().toString());
        // Logged out, both the in-page follow button and the toolbar follow button offer
        // following.
        assertEquals("+ 关注", ((TextView) page.findViewById(R.id.toolbar_follow_btn)).getText().toString());

        page.findViewById(R.id.like_img).performClick();
        // A like tapped while logged out opens a dialog and sends no likes/put request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(server.received().stream().noneMatch(r -> r.contains("likes/put")));
    }

    @Test
    public void aLikeTappedBeforeTheReportArrivesIsIgnored() throws Exception {
        server = PageTestSupport.start(DATA);
        PageTestSupport.login("13800000001", "secret1");
        BaseActivity activity = PageTestSupport.open(MarketConditionFragment.class);
        View root = activity.getPage(MarketConditionFragment.class).getView();
        // Waits only for the title to appear once, without waiting for every tab to fill, so the
        // report is opened as early as possible.
        await(root, () -> !texts(root, "武汉草鱼批发价").isEmpty());
        View row = texts(root, "武汉草鱼批发价").get(0);
        while (row.getId() != R.id.layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The detail page is fetched straight after the click, before its data arrives, and the
        // like is tapped at that point.
        View page = activity.getPage(MarketConditionsDetialFragment.class).getView();
        page.findViewById(R.id.like_img).performClick();
        await(page, () -> "武汉草鱼批发价".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        // Even after the report has loaded, no likes/put request was sent, so the early tap was
        // dropped rather than queued.
        assertTrue(server.received().stream().noneMatch(r -> r.contains("likes/put")));
    }
}
