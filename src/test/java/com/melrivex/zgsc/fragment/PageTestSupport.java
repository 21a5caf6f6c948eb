package com.melrivex.zgsc.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.rxhttp.BaseApiRetrofit;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.PasswordJiami;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.param.RxHttp;
import standin.StandInServer;

/** What the page tests share: the app's set-up against the stand-in server, waiting, finding. */
public final class PageTestSupport {
    private PageTestSupport() {
    }

    /** Starts the stand-in server with the data and sets up the libraries as MyApp does. */
    public static StandInServer start(String data) throws Exception {
        XUI.init(RuntimeEnvironment.getApplication());
        XUtil.init(RuntimeEnvironment.getApplication());
        rearmClicks();
        JsonObject admin = JsonParser.parseString(data).getAsJsonObject();
        StandInServer server = StandInServer.startForTest(admin);
        RxHttp.init(new BaseApiRetrofit().getClient());
        return server;
    }

    /**
     * Turns ButterKnife's click debounce back on: it is one static switch, re-armed by a post on the
     * main looper that Robolectric clears between tests, so a test ending right after a click leaves it off.
     */
    public static void rearmClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs in as LoginFragment does: token, then the user info stored by AccountUtils. */
    public static void login(String phone, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("appName", "fishery");
        params.put("userName", phone);
        params.put("password", PasswordJiami.encrypt(password));
        TokenUtils.setToken(HttpWrapper.login(Url.LOGIN, params).blockingFirst().getToken());
        AccountUtils.login(HttpWrapper.getUserInfo().blockingFirst());
    }

    /** A user of the data file, whose password is stored as the app sends it. */
    public static String user(String userId, String phone, String password, String fullName) {
        return "{userId:'" + userId + "',phoneNum:'" + phone + "',password:'" + PasswordJiami.encrypt(password)
                + "',fullName:'" + fullName + "',userType:1}";
    }

    public static BaseActivity open(Class<?> page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, page.getName());
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /** Runs the main looper (and lays the window out) until the condition holds. */
    public static void await(View anyView, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(anyView);
        }
        idle(anyView);
    }

    public static void idle(View anyView) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = anyView.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view itself or its nearest ancestor that holds a click listener: what a finger on it reaches. */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown views (under the root of the view given) whose text is exactly that. */
    public static List<TextView> texts(View anyView, String text) {
        List<TextView> found = new ArrayList<>();
        collect(anyView.getRootView(), text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The text of the latest toast (the app's toasts show it in their own view), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_info)).getText().toString();
    }
}
