/*
 * Each test starts from setUp, which initialises the app libraries and the chat helper, starts a
 * StandInServer with users 101 and 102, one industry message and one complaint type, initialises
 * RxHttp and creates both chat accounts. login switches the server token, the app account and the
 * chat account together, so a test moves between Ann and Bob just by calling it again. open puts a
 * page in a new BaseActivity. waitFor repeatedly idles the looper, forces a layout and polls a
 * condition, throwing when the rounds run out. find and shows look for visible TextViews by
 * substring. The tests cover conversations, industry messages, a friend request, overlapping
 * searches, an unknown peer, and a report.
 */
package com.melrivex.zgsc.fragment.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.bean.msg.MsgMailBean;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.chat.chatinit.EaseChatDBManager;
import com.melrivex.zgsc.fragment.TipsFragment;
import com.melrivex.zgsc.fragment.chat.ChatReportFragment;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.rxhttp.BaseApiRetrofit;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.param.RxHttp;
import standin.MsgArea;
import standin.StandInServer;

/** The message pages against the stand-in server and chat SDK, with two accounts, Ann and Bob. */
@RunWith(RobolectricTestRunner.class)
public class MsgPagesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Rearms clicks first, before any page is opened in the test.
        PageTestSupport.rearmClicks();
        Application app = RuntimeEnvironment.getApplication();
        XUtil.init(app);
        XUI.init(app);
        ZgscDataBaseRepository.init(app);
        EaseIMHelper.getInstance().init(app);
        // Passwords are stored here as the plain "pw" that login sends. Message type '1' is the
        // one read under key_msg_type 1, and the complaint type label "广告骚扰" is what the report
        // test clicks.
        JsonObject data = JsonParser.parseString("{users:["
                + "{userId:'101',phoneNum:'13800000101',password:'pw',fullName:'Ann',userType:1},"
                + "{userId:'102',phoneNum:'13800000102',password:'pw',fullName:'Bob',userType:1}],"
                + "msgSend:[{title:'鱼价上涨',type:'1',createTime:'2024-05-01 10:00:00',linkId:'9'}],"
                + "dics:{complaintAllType:[{label:'广告骚扰',value:'2'}]}}").getAsJsonObject();
        server = StandInServer.startForTest(data);
        RxHttp.init(new BaseApiRetrofit().getClient());
        for (String user : new String[]{"101", "102"}) {
            try {
                // Both chat accounts get the password "123456", which login later uses.
                EMClient.getInstance().createAccount(user, "123456");
            } catch (Exception alreadyThere) {
                // accounts of the chat SDK stand-in live for the whole run
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in as LoginFragment does: server login, the app account, then the chat account. */
    private static void login(String phone, String userId, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("userName", phone);
        params.put("password", "pw");
        // blockingFirst waits on this thread for the login answer, so the token is stored before
        // the app account is set.
        TokenUtils.setToken(HttpWrapper.login(Url.LOGIN, params).blockingFirst().getToken());
        // The app account is built from JSON holding only userId and fullName.
        AccountUtils.login(new Gson().fromJson("{\"userId\":\"" + userId + "\",\"fullName\":\"" + name + "\"}",
                UserInfoEntity.class));
        // The chat side is logged out and the current user is set before the SDK login, so
        // consecutive login calls switch accounts instead of stacking them.
        EaseIMHelper.getInstance().logout(true, null);
        EaseIMHelper.getInstance().setCurrentUser(userId);
        EMClient.getInstance().login(userId, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                // A failed chat login fails the test with the SDK's error text.
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Runs the callbacks that the logins posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BaseActivity open(Class<?> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, page.getName())
                .putExtra(XPageActivity.KEY_PAGE_ARGS, args);
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /** Lets the io threads and the main looper run until the condition holds (at most 5 s). */
    /** Ann opens the add-friend page with the given arguments and searches for each name in turn, without waiting. */
    private static BaseActivity searchAsAnn(Bundle friends, String... names) throws Exception {
        login("13800000101", "101", "Ann");
        BaseActivity search = open(MsgAddFriendsFragment.class, friends);
        AutoCompleteTextView query = search.findViewById(R.id.query);
        for (String name : names) {
            query.setText(name);
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        return search;
    }

    private static void waitFor(BaseActivity activity, BooleanSupplier condition) throws InterruptedException {
        // Each round idles 100 ms of looper time, measures and lays out the decor view at
        // 1080x1920 so that lists create their rows, then sleeps 50 ms. After 100 rounds, about 5
        // s, it throws.
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met");
    }

    /** Pulls the page's list down once it shows: these lists load on a pull, login or new message, not on opening. */
    private static void pull(BaseActivity activity, String shown) throws InterruptedException {
        // Waits for the given text first, so the refresh layout exists and the page is showing
        // before autoRefresh triggers the load.
        waitFor(activity, () -> shows(activity, shown));
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
    }

    private static TextView find(View view, String text) {
        // Depth first, this returns the first visible TextView whose text contains the given
        // substring, and null when there is none.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(BaseActivity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void messageFromAnnShowsInBobsConversationListWithItsUnreadCount() throws Exception {
        login("13800000101", "101", "Ann");
        // The message goes to 102 while Ann is logged in, so Bob finds it waiting when he logs in.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hello bob", "102"));

        login("13800000102", "102", "Bob");
        BaseActivity activity = open(TipsFragment.class, null);
        waitFor(activity, () -> shows(activity, "hello bob"));
        // Three parents up from the message text is the conversation row, whose drag_view badge
        // shows the unread count; one message gives "1".
        View row = (View) find(activity.getWindow().getDecorView(), "hello bob").getParent().getParent().getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.drag_view)).getText().toString());
        // The conversation list also carries the "行业资讯" entry.
        assertTrue(shows(activity, "行业资讯"));
    }

    @Test
    public void industryMessagesListShowsTheServersMessages() throws Exception {
        login("13800000102", "102", "Bob");
        Bundle args = new Bundle();
        // Type 1 selects the seeded message of type '1'.
        args.putInt("key_msg_type", 1);
        BaseActivity activity = open(MsgSystemFragment.class, args);

        waitFor(activity, () -> shows(activity, "鱼价上涨"));
    }

    @Test
    public void annAppliesBobAcceptsAndEachAddressBookShowsTheOther() throws Exception {
        // the address book opens both pages with its friend list (empty here)
        Bundle friends = new Bundle();
        // The friend list is empty, so Bob is not already a friend and the add button is offered.
        friends.putSerializable("friendsList", new ArrayList<MsgMailBean>());
        BaseActivity search = searchAsAnn(friends, "Bob");
        // item_layout exists only once a search result has been shown.
        waitFor(search, () -> search.findViewById(R.id.item_layout) != null
                && find(search.findViewById(R.id.item_layout), "Bob") != null);
        search.findViewById(R.id.add_btn).performClick();
        waitFor(search, () -> server.received().stream().anyMatch(r -> r.contains("exchangeFriend/apply/friend")));
        // Ann's chat account sends the invitation when the reply has come, so it must come before Bob logs in
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of a 50 ms sleep plus an idle give the apply reply about a second to
            // arrive.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        login("13800000102", "102", "Bob");
        // the invitation reaches Bob's listener at login and is stored once the sender's profile has come
        waitFor(search, () -> EaseChatDBManager.getInstance().findInviteByUsername("101") != null);
        BaseActivity requests = open(MsgNewFriendsFragment.class, friends);
        waitFor(requests, () -> shows(requests, "Ann"));
        // The request row's add_btn accepts Ann's request, after which the row shows
        // msg_already_adopt.
        requests.findViewById(R.id.add_btn).performClick();
        waitFor(requests, () -> shows(requests, requests.getString(R.string.msg_already_adopt)));

        BaseActivity book = open(MsgMailListFragment.class, null);
        // Waits for "我的关注" and then pulls, because the address book does not load its list on
        // opening.
        pull(book, "我的关注");
        waitFor(book, () -> shows(book, "Ann"));
        // Ann logs in again to check that her own address book shows Bob.
        login("13800000101", "101", "Ann");
        BaseActivity annBook = open(MsgMailListFragment.class, null);
        pull(annBook, "我的关注");
        waitFor(annBook, () -> shows(annBook, "Bob"));
    }

    @Test
    public void aSecondSearchBeforeTheFirstReplyShowsOnlyItsOwnResult() throws Exception {
        Bundle friends = new Bundle();
        friends.putSerializable("friendsList", new ArrayList<MsgMailBean>());
        // Both searches are fired at once, Bob first and Ann second, without waiting for either
        // reply.
        BaseActivity search = searchAsAnn(friends, "Bob", "Ann");
        // Both userCommon/all requests must have been received, and one more second of looper time
        // lets a late reply land before the results are counted.
        waitFor(search, () -> server.received().stream().filter(r -> r.contains("userCommon/all")).count() == 2
                && search.findViewById(R.id.item_layout) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView results = search.findViewById(R.id.recyclerView);
        // A single row, and that row is Ann's, so the reply to the earlier search for Bob was not
        // shown.
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(find(search.findViewById(R.id.item_layout), "Ann") != null);
    }

    @Test
    public void tappingAConversationWhosePeerTheServerDoesNotKnowStillAnswers() throws Exception {
        login("13800000101", "101", "Ann");
        // Peer 109 is not among the seeded users, so the server does not know them.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hello carl", "109"));
        BaseActivity activity = open(TipsFragment.class, null);
        waitFor(activity, () -> shows(activity, "hello carl"));

        PageTestSupport.clickable(find(activity.getWindow().getDecorView(), "hello carl")).performClick();
        waitFor(activity, () -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Instead of opening the chat, the tap shows a dialog with tips_party_delete.
        assertEquals(activity.getString(R.string.tips_party_delete), message.getText().toString());
    }

    @Test
    public void reportChosenAndSubmittedReachesTheServer() throws Exception {
        login("13800000101", "101", "Ann");
        Bundle args = new Bundle();
        // The userId passed in is the one stored as respondentUser in the report.
        args.putString("userId", "102");
        BaseActivity activity = open(ChatReportFragment.class, args);
        waitFor(activity, () -> shows(activity, "广告骚扰"));
        ((View) find(activity.getWindow().getDecorView(), "广告骚扰").getParent()).performClick();
        waitFor(activity, () -> activity.findViewById(R.id.input_box) != null);

        EditText input = findEdit(activity.findViewById(R.id.input_box));
        // the list page stays under the commit page with its own btn_yes
        View commitPage = (View) activity.findViewById(R.id.input_box).getParent();
        input.setText("spam again");
        commitPage.findViewById(R.id.btn_yes).performClick();
        MsgArea area = server.area(MsgArea.class);
        // Exactly one report is stored, holding the typed content and the reported user.
        waitFor(activity, () -> area.reports().size() == 1);
        assertEquals("spam again", area.reports().get(0).get("content").getAsString());
        assertEquals("102", area.reports().get(0).get("respondentUser").getAsString());
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The loop condition checks for a ViewGroup on every round, so a leaf that is not an
        // EditText ends the search with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
