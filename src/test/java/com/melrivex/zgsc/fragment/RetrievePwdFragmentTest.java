/*
 * Drives the password-retrieval page end to end against a StandInServer seeded with one user,
 * whose stored password is the encrypted old password. Setup starts the UI libraries and the
 * server, then points RxHttp at the server through ServerAddressInterceptor, so the page's
 * requests and the test's own login calls reach it. The test enters the phone number and reads the
 * SMS code from the server's AccountArea. It then types the new password twice and checks three
 * things: the page closes, the new password yields a token, and the old one is refused.
 */
package com.melrivex.zgsc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.ServerAddressInterceptor;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.utils.PasswordJiami;
import com.melrivex.joinxutil.util.XUtil;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import standin.AccountArea;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RetrievePwdFragmentTest {
    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // as MyApp.initLibraries does
        XUI.init(RuntimeEnvironment.getApplication());
        XUtil.init(RuntimeEnvironment.getApplication());
        // The stored password goes through PasswordJiami.encrypt, as login() does, so a login
        // matches only when both sides encode the same plain text.
        server = StandInServer.startForTest(JsonParser.parseString("{users:[{userId:'7',phoneNum:'" + PHONE
                + "',password:'" + PasswordJiami.encrypt("oldpass1") + "',fullName:'Li',userType:1}]}").getAsJsonObject());
        // RxHttp can only be set up after the server has started, because server.address() is
        // needed for the interceptor.
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(new ServerAddressInterceptor(server.address())).build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests run on the io scheduler). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Stops after 200 rounds of 20 ms, about 4 seconds, without failing; callers assert
        // afterwards, so a timeout shows up as a failed assertion. Each round idles the main
        // looper, so that results posted back from the io scheduler reach the page.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the Url.LOGIN parameters for the one seeded phone, encrypting the password the same
     * way the seed does.
     */
    private static Map<String, Object> login(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("appName", "fishery");
        params.put("userName", PHONE);
        params.put("password", PasswordJiami.encrypt(password));
        return params;
    }

    @Test
    public void codeThenNewPasswordTwiceChangesThePasswordAndClosesThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, RetrievePwdFragment.class.getName());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        RetrievePwdFragment page = activity.getPage(RetrievePwdFragment.class);
        View root = page.getView();

        ((MaterialEditText) root.findViewById(R.id.et_phone_number)).setText(PHONE);
        PageTestSupport.rearmClicks();
        root.findViewById(R.id.btn_get_verify_code).performClick();
        AccountArea accounts = server.area(AccountArea.class);
        // The code is not shown in the UI, so the test waits until AccountArea holds one for this
        // phone and then types that value in.
        await(() -> accounts.smsCode(PHONE) != null);
        ((MaterialEditText) root.findViewById(R.id.et_verify_code)).setText(accounts.smsCode(PHONE));
        PageTestSupport.rearmClicks();
        root.findViewById(R.id.btn_next).performClick();
        // The password fields sit in input_layout2, so the page must have switched to it before
        // they can be filled.
        assertEquals(View.VISIBLE, root.findViewById(R.id.input_layout2).getVisibility());

        ((MaterialEditText) root.findViewById(R.id.et_password)).setText("newpass9");
        ((MaterialEditText) root.findViewById(R.id.et_password2)).setText("newpass9");
        PageTestSupport.rearmClicks();
        root.findViewById(R.id.btn_ok).performClick();
        // The page is expected to finish itself once the server accepts the new password.
        await(() -> activity.isFinishing());

        assertTrue(activity.isFinishing());
        // A non-null token proves the server now accepts the new password.
        assertNotNull(HttpWrapper.login(Url.LOGIN, login("newpass9")).blockingFirst().getToken());
        // blockingFirst rethrows the refused login as a RuntimeException. fail() throws an
        // AssertionError, which is an Error, so the catch below does not swallow it.
        try {
            HttpWrapper.login(Url.LOGIN, login("oldpass1")).blockingFirst();
            fail("the old password still logs in");
        } catch (RuntimeException refused) {
            // refused, as it should be
        }
    }
}
