/*
 * Drives LoginFragment, as hosted by LoginActivity, against a StandInServer seeded with one user.
 * It covers password login, SMS-code login, refused input and registration. Each test starts the
 * server and EaseIMHelper before it runs and stops the server after. Taps go through tap, which
 * re-arms the click debounce and advances the clock a second first. Waits go through
 * PageTestSupport.await, which idles and lays out until a condition holds. Results are read from
 * AccountUtils, TokenUtils, the latest toast, the next started activity and the server's
 * AccountArea.
 */
package com.melrivex.zgsc.fragment;

import static com.melrivex.zgsc.fragment.PageTestSupport.await;
import static com.melrivex.zgsc.fragment.PageTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.melrivex.zgsc.MainActivity;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.activity.LoginActivity;
import com.xuexiang.xpage.base.XPageActivity;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.PasswordJiami;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.AccountArea;
import standin.StandInServer;

/** Login (password, SMS code), its refusal, register: through LoginFragment as LoginActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * The phone number of the single seeded user, whose password and name are set in startServer.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // PageTestSupport.user stores the password in the form the app sends it, so logging in
        // with the plain text matches.
        server = PageTestSupport.start("{users:[" + PageTestSupport.user("7", PHONE, "secret1", "Li") + "]}");
        EaseIMHelper.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user's tap, a second after the last one (ButterKnife's debounce re-armed, @SingleClick's interval past). */
    public static void tap(View view) throws Exception {
        PageTestSupport.rearmClicks();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    public static void type(View root, int id, String text) {
        ((MaterialEditText) root.findViewById(id)).setText(text);
    }

    /** The login page as the app shows it on a 401 (RetrofitInterceptor starts LoginActivity). */
    private static View loginPage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The page's root view, under which the tests find every field and button.
        return activity.getPage(LoginFragment.class).getView();
    }

    private static Intent nextStarted() {
        // Each call takes the next intent the application started, so it returns null when nothing
        // more was started.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void loginByPassword(View root, String phone, String password) throws Exception {
        // Tapping tv_switch_lg first is needed for the password fields; the SMS test types into
        // its fields without this tap.
        tap(root.findViewById(R.id.tv_switch_lg));
        type(root, R.id.et_user_name, phone);
        type(root, R.id.et_verify_pwd, password);
        tap(root.findViewById(R.id.btn_login));
    }

    @Test
    public void passwordLoginStoresTheUserLogsIntoChatAndReturnsToMain() throws Exception {
        View root = loginPage();
        loginByPassword(root, PHONE, "secret1");
        // Login completes asynchronously, so the test waits until the user info is stored.
        await(root, () -> AccountUtils.getUserInfo() != null);

        assertEquals("Li", AccountUtils.getUserInfo().getFullName());
        // The server's record for the phone carries the same name that the app stored.
        assertEquals("Li", server.area(AccountArea.class).userByPhone(PHONE).get("fullName").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The chat login uses the user id 7 as its user name.
        assertEquals("7", EMClient.getInstance().getCurrentUser());
        // A further request returns a user id, so the stored token is accepted for later calls.
        assertNotNull(HttpWrapper.getUserInfo().blockingFirst().getUserId());
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() throws Exception {
        View root = loginPage();
        loginByPassword(root, PHONE, "");
        // An empty password is caught on the page itself: the field shows an error before any
        // request is made.
        assertEquals("请输入密码", ((MaterialEditText) root.findViewById(R.id.et_verify_pwd)).getError().toString());

        type(root, R.id.et_verify_pwd, "wrong99");
        tap(root.findViewById(R.id.btn_login));
        await(root, () -> latestToast() != null);

        assertEquals("用户名或密码错误", latestToast());
        // After the server refuses, no token or user is stored and no activity is started.
        assertFalse(TokenUtils.hasToken());
        assertNull(AccountUtils.getUserInfo());
        assertNull(nextStarted());
    }

    @Test
    public void smsCodeCountsDownAndLogsIn() throws Exception {
        View root = loginPage();
        type(root, R.id.et_phone_number, PHONE);
        TextView getCode = root.findViewById(R.id.btn_get_verify_code);
        tap(getCode);
        AccountArea accounts = server.area(AccountArea.class);
        // Waits until the server has issued a code and the button shows the countdown suffix.
        await(root, () -> accounts.smsCode(PHONE) != null && getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isEnabled());
        // Advancing 61 seconds runs past the whole countdown, after which the button shows its
        // final text and is enabled again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("点击重试", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // Types the code the server recorded for this phone.
        type(root, R.id.et_verify_code, accounts.smsCode(PHONE));
        tap(root.findViewById(R.id.btn_login));
        await(root, () -> AccountUtils.getUserInfo() != null);
        // The SMS login yields the seeded user, id 7.
        assertEquals("7", AccountUtils.getUserInfo().getUserId());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registerFromTheLoginPageMakesAnAccountThatLogsIn() throws Exception {
        tap(loginPage().findViewById(R.id.tv_register));
        // The register button starts another activity; the test builds that activity's class from
        // the intent, together with the intent itself.
        Intent intent = nextStarted();
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // That activity is an XPageActivity hosting RegisterFragment.
        View root = ((XPageActivity) activity).getPage(RegisterFragment.class).getView();

        String phone = "13900000002";
        type(root, R.id.et_phone_number, phone);
        tap(root.findViewById(R.id.btn_get_verify_code));
        AccountArea accounts = server.area(AccountArea.class);
        await(root, () -> accounts.smsCode(phone) != null);
        assertNotNull(accounts.smsCode(phone));
        type(root, R.id.et_verify_code, accounts.smsCode(phone));
        type(root, R.id.et_register_pwd, "newpass1");
        tap(root.findViewById(R.id.btn_ok));
        // A successful registration finishes the activity; otherwise the latest toast becomes the
        // assertion message.
        await(root, activity::isFinishing);

        assertTrue(latestToast(), activity.isFinishing());
        // Logs in directly with the same parameters PageTestSupport.login uses, with the password
        // encrypted as the app sends it, to show the new account works.
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("appName", "fishery");
        params.put("userName", phone);
        params.put("password", PasswordJiami.encrypt("newpass1"));
        assertNotNull(HttpWrapper.login(Url.LOGIN, params).blockingFirst().getToken());
    }
}
