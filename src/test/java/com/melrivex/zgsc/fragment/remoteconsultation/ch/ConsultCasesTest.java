/*
 * Follows a consultation case through its roles in Robolectric: a farmer submits a case to one
 * expert, that expert finds it in the diagnosis room and either answers or refers it, and the
 * farmer reads the outcome. Each test starts a server seeded with one farmer (userId 7, userType
 * 1), two experts of breed 2, and a third expert of breed 5 who has no user entry. Tests log in
 * through HttpWrapper so that the token lands in TokenUtils and the user in AccountUtils. Results
 * are checked through the server's ConsultArea store and request log, and through page fields and
 * views after polling with waitFor.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.melrivex.zgsc.bean.UploadRecordEntity;
import com.melrivex.zgsc.fragment.remoteconsultation.er.GetExpertFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.ServerAddressInterceptor;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.PasswordJiami;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import standin.ConsultArea;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Cases: the expert's room, a case answered and referred by its expert, the farmer's view. */
@RunWith(RobolectricTestRunner.class)
public class ConsultCasesTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // What MyApp does at the start for these pages
        com.melrivex.joinxutil.util.XUtil.init(RuntimeEnvironment.getApplication());
        com.xuexiang.xui.XUI.init(RuntimeEnvironment.getApplication());
        com.xuexiang.xormlite.ZgscDataBaseRepository.init(RuntimeEnvironment.getApplication());
        // Each stored password is PasswordJiami.encrypt of secret, the same value that login
        // sends.
        JsonObject data = JsonParser.parseString("{"
                + "users:[{userId:'7',phoneNum:'13800000001',password:'" + PasswordJiami.encrypt("secret") + "',fullName:'Li',userType:1},"
                + "{userId:'10001',phoneNum:'13800000002',password:'" + PasswordJiami.encrypt("secret") + "',fullName:'王明',userType:4},"
                + "{userId:'10002',phoneNum:'13800000003',password:'" + PasswordJiami.encrypt("secret") + "',fullName:'张华',userType:4}],"
                + "experts:[{userId:'10001',nickName:'王明',breeds:[{breedsId:2,breedsName:'草鱼'}]},"
                + "{userId:'10002',nickName:'张华',breeds:[{breedsId:2,breedsName:'草鱼'}]},"
                + "{userId:'10003',nickName:'赵海',breeds:[{breedsId:5,breedsName:'鲈鱼'}]}]}").getAsJsonObject();
        // The server starts before the client because the address interceptor needs its address;
        // the token interceptor comes first in the chain and adds the Authorization header only
        // once a token is set, so requests before login go out unchanged.
        server = StandInServer.startForTest(data);
        // Until BaseApiRetrofit builds the client, the test client sends the server setting and
        // the token header as RetrofitInterceptor would.
        RxHttp.init(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(TokenUtils.getToken() == null ? chain.request()
                        : chain.request().newBuilder().header("Authorization", TokenUtils.getToken()).build()))
                .addInterceptor(new ServerAddressInterceptor(server.address()))
                .build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as LoginFragment does: token, then the user's info into the preferences. */
    private static void login(String phone) {
        // Clearing first drops the user from any earlier login, since tests switch between the
        // farmer and the experts. The token is set before getUserInfo so that this request already
        // carries the header, and both calls block the test thread until the server answers.
        AccountUtils.clearUserInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("appName", "fishery");
        params.put("userName", phone);
        params.put("password", PasswordJiami.encrypt("secret"));
        TokenUtils.setToken(HttpWrapper.login(Url.LOGIN, params).blockingFirst().getToken());
        AccountUtils.login(HttpWrapper.getUserInfo().blockingFirst());
    }

    /** The farmer submits a case to expert 10001 (the request the case form sends). */
    private long farmerSubmitsCase() {
        login("13800000001");
        // The case names speciaId 10001 as its expert; the farmer stays logged in afterwards,
        // which the farmer-side tests rely on.
        UploadRecordEntity entity = new UploadRecordEntity();
        entity.setBreedsId(2);
        entity.setBreedsName("草鱼");
        entity.setFarmingMethodsName("池塘养殖");
        entity.setSpeciaId("10001");
        entity.setUserId(7);
        entity.setFarmingArea("12");
        entity.setTypicalSymptoms("烂鳃");
        return YchzHttpWrapper.addCase(entity).blockingFirst().getConsultationId();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds: idleFor moves the main looper clock on by 100 ms so delayed posts and
        // animations run, and the sleep lets network threads answer. The final assertion makes a
        // timeout fail here rather than later.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static BaseActivity open(Class<?> page, String consultationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, page.getName());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // With an id, the page is opened a second time from the first page with the consultationId
        // argument; every call in this class passes null.
        if (consultationId != null) {
            ((BaseFragment) activity.getTopFragment()).openPage((Class) page, "consultationId", consultationId);
        }
        return activity;
    }

    private static EDiagnosisDetailFragment detail(String consultationId) throws InterruptedException {
        // The detail page is created with the case id on top of an otherwise empty host page, then
        // polled until its uploadRecord has loaded, so callers can read its buttons.
        BaseActivity activity = open(RecordDetailHost.class, null);
        ((BaseFragment) activity.getTopFragment()).createPageWithArg(EDiagnosisDetailFragment.class, "consultationId", consultationId);
        EDiagnosisDetailFragment page = activity.getPage(EDiagnosisDetailFragment.class);
        waitFor(() -> page.uploadRecord != null);
        return page;
    }

    /** A plain page to open others from, as the lists do. */
    @com.xuexiang.xpage.annotation.Page(name = "起点")
    public static class RecordDetailHost extends BaseFragment {
        @Override
        protected int getLayoutId() {
            // The host exists only to open other pages, and no test reads this layout.
            return R.layout.dialog_refer_custom;
        }
    }

    @Test
    public void expertRoomListsTheCaseSentToThatExpertOnly() throws Exception {
        // The case goes to expert 10001, who then opens the room; the first tab must hold that
        // single case with its breed and the farmer's full name.
        farmerSubmitsCase();
        login("13800000002");
        BaseActivity activity = open(EDiagnosisRoomFragment.class, null);
        EDiagnosisRoomFragment room = activity.getPage(EDiagnosisRoomFragment.class);
        EDiagnosisListFragment open = (EDiagnosisListFragment) room.pagerAdapter.getFragmentList().get(0);
        waitFor(() -> open.adapter.getItemCount() == 1 && open.adapter.getData().get(0).getConsultationId() != null);
        SysConsultationEntity item = open.adapter.getData().get(0);
        assertEquals("草鱼", item.getBreedsName());
        assertEquals("Li", item.getUsername());

        // Expert 10002 gets a new room whose first tab must end in the empty status, because the
        // case belongs to 10001.
        login("13800000003");
        EDiagnosisRoomFragment other = open(EDiagnosisRoomFragment.class, null).getPage(EDiagnosisRoomFragment.class);
        EDiagnosisListFragment otherList = (EDiagnosisListFragment) other.pagerAdapter.getFragmentList().get(0);
        waitFor(() -> otherList.multipleStatusView.getViewStatus() == com.xuexiang.xui.widget.statelayout.MultipleStatusView.STATUS_EMPTY);
    }

    @Test
    public void diagnosisSentByTheExpertShowsOnTheFarmersCase() throws Exception {
        String id = String.valueOf(farmerSubmitsCase());
        login("13800000002");
        EDiagnosisDetailFragment page = detail(id);
        assertEquals(View.VISIBLE, page.sendButton.getVisibility());
        // The case's own expert sees the send button. Its dialog takes the result in cet_content
        // and the advice in the multi-line field, and sending closes the detail page, after which
        // the stored case has status 1.
        page.sendButton.performClick();
        android.app.Dialog reply = ShadowDialog.getLatestDialog();
        ((TextView) reply.findViewById(R.id.cet_content)).setText("细菌性烂鳃病");
        ((MultiLineEditText) reply.findViewById(R.id.et_reply_content)).setContentText("换水,泼洒药物");
        reply.findViewById(R.id.tv_reply_send).performClick();
        waitFor(() -> page.isRemoving() || page.isDetached() || !page.isAdded());
        JsonObject stored = server.area(ConsultArea.class).cases().get(0);
        assertEquals(1, stored.get("status").getAsInt());

        // Back as the farmer, the record page is polled until the result appears, and it must name
        // 王明, the full name of user 10001, as diagnoser.
        login("13800000001");
        BaseActivity activity = open(RecordDetailHost.class, null);
        ((BaseFragment) activity.getTopFragment()).openPage(RecordDetailFragment.class, "consultationId", id);
        RecordDetailFragment record = activity.getPage(RecordDetailFragment.class);
        waitFor(() -> "细菌性烂鳃病".equals(((SuperTextView) record.getView().findViewById(R.id.stv_diagnose_result)).getRightString()));
        assertEquals("王明", ((SuperTextView) record.getView().findViewById(R.id.stv_diagnoser)).getRightString());
    }

    @Test
    public void farmerSeesNoDiagnosisOrReferralOnTheCase() throws Exception {
        // farmerSubmitsCase leaves the farmer logged in, so the detail hides both the send button
        // and the refer text.
        String id = String.valueOf(farmerSubmitsCase());
        EDiagnosisDetailFragment page = detail(id);
        assertEquals(View.GONE, page.sendButton.getVisibility());
        assertEquals(View.GONE, page.rightText.getVisibility());
    }

    @Test
    public void caseThatDoesNotExistIsToldAndClosed() throws Exception {
        // No case has id 99, so the detail page must remove itself and show this toast text, read
        // from the custom toast layout's tv_info.
        login("13800000002");
        BaseActivity activity = open(RecordDetailHost.class, null);
        ((BaseFragment) activity.getTopFragment()).createPageWithArg(EDiagnosisDetailFragment.class, "consultationId", "99");
        waitFor(() -> activity.getPage(EDiagnosisDetailFragment.class) == null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.melrivex.joinxutil.R.id.tv_info);
        assertEquals("没有查到病例信息", toast.getText().toString());
    }

    @Test
    public void caseReferredToAnotherExpertMovesToThatExpert() throws Exception {
        String id = String.valueOf(farmerSubmitsCase());
        login("13800000002");
        EDiagnosisDetailFragment page = detail(id);
        // The refer text opens referDialog, and its expert row opens the GetExpertFragment picker.
        page.rightText.performClick();
        page.referDialog.getCustomView().findViewById(R.id.tv_experter_choose).performClick();
        GetExpertFragment picker = ((XPageActivity) page.getActivity()).getPage(GetExpertFragment.class);
        assertNotNull(picker);
        ListView list = picker.getView().findViewById(R.id.content_lv);
        // experts of breed 2 only, under their pinyin initials: W 王明, Z 张华
        com.xuexiang.xui.widget.statelayout.MultipleStatusView status = picker.getView().findViewById(R.id.multipleStatusView);
        waitFor(() -> status.getViewStatus() == com.xuexiang.xui.widget.statelayout.MultipleStatusView.STATUS_CONTENT);
        // The case is breed 2, so 赵海 (breed 5) is left out; 王明 and 张华 each come with a header row,
        // giving four rows with 张华 at index 3.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("W", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("张华", ((TextView) list.getAdapter().getView(3, null, list)).getText().toString());
        list.performItemClick(null, 3, 3);
        // The pick runs through the main looper; after it the dialog shows the chosen name, and
        // the positive button sends the referral, which the server must store as speciaId 10002.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张华", page.expertChooseText.getText().toString());
        page.referDialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "10002".equals(server.area(ConsultArea.class).cases().get(0).get("speciaId").getAsString()));
    }

    @Test
    public void farmerCaseListShowsOwnCasesAndNothingWithoutLogin() throws Exception {
        farmerSubmitsCase();
        BaseActivity activity = open(RecordDetailHost.class, null);
        // The farmer's first case tab is added by hand and given a bare SmartRefreshLayout to
        // refresh, outside any page; one refresh must list the single case with its expert's
        // nickname.
        DiagnosingFragment tab = DiagnosingFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = new com.scwang.smart.refresh.layout.SmartRefreshLayout(activity);
        activity.setContentView(refresh);
        tab.refresh(refresh);
        waitFor(() -> tab.adapter.getItemCount() == 1 && tab.adapter.getData().get(0).getConsultationId() != null);
        assertEquals("王明", tab.adapter.getData().get(0).getSpeciauser().getNickname());

        // Logged out, a second refresh must reach some status other than 0 without sending a
        // request; the extra second of idling gives a late request time to show up in the count.
        AccountUtils.clearUserInfo();
        int requests = server.received().size();
        tab.refresh(refresh);
        waitFor(() -> tab.multipleStatusView.getViewStatus() != 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(requests, server.received().size());
    }

    @Test
    public void caseChosenFromTheSelectionOpensItsDetailAndLoadMoreEndsWithoutLogin() throws Exception {
        String id = String.valueOf(farmerSubmitsCase());
        // The selection page lists the farmer's case; laying out its list lets the row be clicked,
        // which must open the detail with the same consultationId.
        BaseActivity activity = open(DiagnosingSelectFragment.class, null);
        DiagnosingSelectFragment select = activity.getPage(DiagnosingSelectFragment.class);
        waitFor(() -> select.adapter.getItemCount() == 1 && select.adapter.getData().get(0).getConsultationId() != null);
        select.mRecyclerView.measure(0, 0);
        select.mRecyclerView.layout(0, 0, 480, 800);
        select.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        EDiagnosisDetailFragment detail = activity.getPage(EDiagnosisDetailFragment.class);
        waitFor(() -> detail.uploadRecord != null);
        assertEquals(Long.parseLong(id), detail.uploadRecord.getConsultationId());

        // Back on the list and logged out, load more must still finish and return the refresh
        // layout to state None.
        activity.onBackPressed();
        AccountUtils.clearUserInfo();
        select.mRefreshLayout.autoLoadMore();
        waitFor(() -> select.mRefreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }
}
