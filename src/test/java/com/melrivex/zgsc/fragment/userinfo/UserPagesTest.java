package com.melrivex.zgsc.fragment.userinfo;

import static com.melrivex.zgsc.fragment.LoginFragmentTest.tap;
import static com.melrivex.zgsc.fragment.LoginFragmentTest.type;
import static com.melrivex.zgsc.fragment.PageTestSupport.await;
import static com.melrivex.zgsc.fragment.PageTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrivex.zgsc.MainActivity;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.bean.consulting.LikeEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.fragment.SettingFragment;
import com.melrivex.zgsc.fragment.likes.MineLikesFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.AccountArea;
import standin.Reply;
import standin.StandInServer;

/** The mine tab and what it opens: profile edit, settings (logout, switch user), likes. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    private static final String PHONE = "13800000001";
    private StandInServer server;
    private BaseActivity activity;
    private View root;

    @Before
    public void openMineTab() throws Exception {
        // Turns the user JSON into a fuller profile by replacing each '}' with extra fields and a
        // new closing brace; the breedingType value keeps its inner quotes escaped once for Java
        // and once for the JSON text, and unit 'c1' is later checked as the company id.
        String li = PageTestSupport.user("7", PHONE, "secret1", "Li").replace("}", ",idCardName:'Li Ming',birthday:'1990-1-2',"
                + "userNature:'养殖户',province:'江苏省',city:'南京市',county:'玄武区',address:'1 Road',breedingScale:'30',"
                + "poolNum:'4',breedingType:'[\\\"鲈鱼\\\"]',unit:'c1'}");
        // The breeding type and user nature labels match Li's profile values, and the two lecture
        // items give the likes test one item to like and one to leave.
        server = PageTestSupport.start("{users:[" + li + "," + PageTestSupport.user("8", "13800000002", "secret2", "Zhao") + "],"
                + "dics:{breedingAllType:[{label:'鲈鱼',value:'1'}],userAllNature:[{label:'养殖户',value:'1'}]},"
                + "lectureInformation:[{id:'a1',type:'0',title:'Pond oxygen',fullName:'Ed'},{id:'a2',type:'0',title:'Feeding',fullName:'Ed'}]}");
        EaseIMHelper.getInstance().init(RuntimeEnvironment.getApplication());
        PageTestSupport.login(PHONE, "secret1");
        activity = PageTestSupport.open(UserInfoFragment.class);
        root = activity.getPage(UserInfoFragment.class).getView();
        PageTestSupport.idle(root);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the row of the mine tab's last entry so named (the setting rows follow the header's). */
    private void openRow(String text) throws Exception {
        // With no match, size() - 1 is -1 and get throws, so a missing row fails here.
        java.util.List<TextView> named = texts(root, text);
        tap(PageTestSupport.clickable(named.get(named.size() - 1)));
        PageTestSupport.idle(root);
    }

    @Test
    public void mineTabShowsTheLoggedInUser() {
        // Name and phone each appear once and the guest label '点击登录' is absent, so the header
        // shows the logged-in user.
        assertEquals(1, texts(root, "Li").size());
        assertEquals(1, texts(root, PHONE).size());
        assertTrue(texts(root, "点击登录").isEmpty());
    }

    @Test
    public void profileEditSavesAndKeepsTheLoginPreferences() throws Exception {
        // Tapping the user's name in the header opens the profile edit page.
        tap(texts(root, "Li").get(0));
        View edit = activity.getPage(UserEditFragment.class).getView();
        ((TextView) edit.findViewById(R.id.et_nick_name)).setText("Wang");
        tap(edit.findViewById(R.id.btn_yes));
        // Saving is asynchronous; the stored account's name changing is the signal that it has
        // finished.
        await(root, () -> "Wang".equals(AccountUtils.getUserInfo().getFullName()));

        assertEquals("Wang", ((TextView) root.findViewById(R.id.user_name)).getText().toString());

        // The change must reach the server record, the stored account, and the tab header checked
        // just above.
        assertEquals("Wang", server.area(AccountArea.class).userByPhone(PHONE).get("fullName").getAsString());
        assertEquals("Wang", AccountUtils.getUserInfo().getFullName());
        // The saved profile must not drop the login's stored user id or company id.
        assertEquals("7", SharedPrefUtil.getInstance().getValue("pref_userid", ""));
        assertEquals("c1", AccountUtils.getCompanyId());

        // Reopening the edit page must load the new name, not the one from login.
        tap(texts(root, "Wang").get(0));
        View again = activity.getPage(UserEditFragment.class).getView();
        PageTestSupport.idle(again);
        assertEquals("Wang", ((TextView) again.findViewById(R.id.et_nick_name)).getText().toString());
    }

    @Test
    public void profileEditWithANewPhotoThatFailsToUploadShowsTheErrorWithoutAskingToLogIn() throws Exception {
        // Makes every upload answer with error code 500 and a message, so saving with a new photo
        // fails at the upload step.
        server.route(StandInServer.APP + "file/api/uploads", call -> Reply.fail("500", "服务器繁忙"));
        tap(texts(root, "Li").get(0));
        UserEditFragment edit = activity.getPage(UserEditFragment.class);
        File photo = File.createTempFile("head", ".jpg");
        // Hands the page the result a picture chooser would deliver, pointing at an empty
        // temporary file, so the save has a photo to upload.
        edit.onActivityResult(1245, Activity.RESULT_OK, new Intent().putExtra("key_picture_path", photo.getPath()));
        tap(edit.getView().findViewById(R.id.btn_yes));
        await(root, () -> "服务器繁忙".equals(PageTestSupport.latestToast()));

        assertEquals("服务器繁忙", PageTestSupport.latestToast());
        // A failed upload must only show its message; no login page may be opened.
        assertNull(activity.getPage(LoginFragment.class));
    }

    @Test
    public void settingsShowTheVersionAndTheThemeSwitchRelaunchesTheMainScreen() throws Exception {
        openRow("我的设置");
        View settings = activity.getPage(SettingFragment.class).getView();
        // The about row shows the app version after '当前版本 '.
        assertEquals("当前版本 1.0", ((SuperTextView) settings.findViewById(R.id.stv_about)).getRightString());

        tap(settings.findViewById(R.id.stv_switch_custom_theme));
        PageTestSupport.idle(root);

        assertTrue(SettingSPUtils.getInstance().isUseCustomTheme());
        // Turning the theme on stores the flag and restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK set, so the old screens are dropped.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void settingsFontSwitchCancelledAsksOnceAndKeepsTheStoredFont() throws Exception {
        openRow("我的设置");
        SuperTextView font = activity.getPage(SettingFragment.class).getView().findViewById(R.id.stv_switch_custom_font);
        tap(font);
        // The count is taken once the confirm dialog is up; cancelling must show no further dialog
        // and leave both the switch and the stored flag off.
        int shown = ShadowDialog.getShownDialogs().size();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        PageTestSupport.idle(root);

        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(font.getSwitchIsChecked());
        assertFalse(SettingSPUtils.getInstance().isUseCustomFont());
    }

    @Test
    public void settingsLogoutEndsTheSessionAndShowsTheGuest() throws Exception {
        openRow("我的设置");
        tap(activity.getPage(SettingFragment.class).getView().findViewById(R.id.btn_logout));
        // Logout is done once no token is stored; the header then falls back to the guest label,
        // and the server must have seen the logout call.
        await(root, () -> !TokenUtils.hasToken());

        assertEquals("点击登录", ((TextView) root.findViewById(R.id.user_name)).getText().toString());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("sso/api/auth/logout")));
    }

    @Test
    public void settingsSwitchUserLogsTheOtherUserIn() throws Exception {
        openRow("我的设置");
        tap(activity.getPage(SettingFragment.class).getView().findViewById(R.id.btn_switch_user));
        View login = activity.getPage(LoginFragment.class).getView();
        // Tapped before typing, because the password goes into et_verify_pwd.
        tap(login.findViewById(R.id.tv_switch_lg));
        type(login, R.id.et_user_name, "13800000002");
        type(login, R.id.et_verify_pwd, "secret2");
        tap(login.findViewById(R.id.btn_login));
        // Waits until the stored account belongs to user 8; the switch must also have logged the
        // previous session out on the server.
        await(root, () -> AccountUtils.getUserInfo() != null && "8".equals(AccountUtils.getUserInfo().getUserId()));

        assertEquals("Zhao", AccountUtils.getUserInfo().getFullName());
        assertTrue(server.received().stream().anyMatch(r -> r.contains("sso/api/auth/logout")));
    }

    @Test
    public void likesPageListsWhatTheUserLikedAndCollectionsApart() throws Exception {
        // Likes item a1 through the same HTTP call the app uses, before the page opens, so only
        // 'Pond oxygen' is liked and 'Feeding' must not be listed.
        LikeEntity like = new LikeEntity();
        like.setInformationId("a1");
        like.setInformationType("1");
        like.setLikesStatus("0");
        HttpWrapper.getLectureinfomationLikes(like).blockingFirst();

        openRow("我的点赞");
        View likes = activity.getPage(MineLikesFragment.class).getView();
        await(likes, () -> !texts(likes, "Pond oxygen").isEmpty());
        assertTrue(texts(likes, "Feeding").isEmpty());

        // Goes back to the mine tab so that its collections row can be opened next.
        activity.onBackPressed();
        PageTestSupport.idle(root);
        openRow("我的收藏");
        // A second 'mine/likes/all' request shows that the collections page has loaded too; the
        // liked item must not be listed there.
        await(root, () -> server.received().stream().filter(r -> r.contains("mine/likes/all")).count() == 2);
        PageTestSupport.idle(root);
        assertTrue(texts(root, "Pond oxygen").isEmpty());
    }
}
