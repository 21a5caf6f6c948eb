/*
 * Helpers for the igcontrol tests, which call them in a fixed order: start, then login, then open,
 * then waitFor. start parses relaxed JSON into the server's seed data, starts the StandInServer,
 * initialises RxHttp with a client from BaseApiRetrofit and rearms clicks. open launches
 * BaseActivity with the page class name and optional arguments in the intent, idles the looper and
 * returns the page instance. all and clickTitleAction walk the view tree depth first, and waitFor
 * repeats idle until a condition holds or its rounds run out.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.rxhttp.BaseApiRetrofit;
import com.melrivex.zgsc.utils.PasswordJiami;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.param.RxHttp;
import standin.StandInServer;

/** Starts the stand-in server with the data given, logs in as the app does and opens pages. */
public final class IotPages {
    /**
     * The only account the tests seed. Its password field holds PasswordJiami.encrypt("secret"),
     * which is what login("13800000001", "secret") is checked against, and unit 'C1' becomes the
     * companyId of a new tank.
     */
    public static final String USER = "{userId:'7',phoneNum:'13800000001',password:'" + PasswordJiami.encrypt("secret") + "',fullName:'Li',userType:1,unit:'C1'}";

    private IotPages() {
    }

    public static StandInServer start(String data) throws Exception {
        // Gson's parseString is lenient, so callers can write unquoted keys and single-quoted
        // strings.
        JsonObject json = JsonParser.parseString(data).getAsJsonObject();
        StandInServer server = StandInServer.startForTest(json);
        // RxHttp is initialised again on every start, so requests go through a client built from
        // the current BaseApiRetrofit.
        RxHttp.init(new BaseApiRetrofit().getClient());
        PageTestSupport.rearmClicks();
        return server;
    }

    /** Logs in as LoginFragment does (PageTestSupport.login). */
    public static void login(String phone, String password) {
        PageTestSupport.login(phone, password);
    }

    public static <F extends XPageFragment> F open(Class<F> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, page.getName());
        // A null args leaves out KEY_PAGE_ARGS altogether.
        if (args != null) {
            intent.putExtra(XPageActivity.KEY_PAGE_ARGS, args);
        }
        // setup() takes the activity through create, start and resume; idle() then runs the posted
        // work so that getPage finds the page.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        idle();
        return activity.getPage(page);
    }

    /** Logs the tank owner in and opens the editor of tank 1 (A塘), as the tank list's edit does. */
    public static IgcEditFragment openTankEditor() {
        login("13800000001", "secret");
        Bundle args = new Bundle();
        // The id "1" matches the key under which the server's tanks map holds the first seeded
        // tank, which RemoteControlFragmentTest reads back with tanks().get("1").
        args.putString("key_tank_id", "1");
        args.putString("key_tank_name", "A塘");
        args.putBoolean("key_tank_is_edit", true);
        return open(IgcEditFragment.class, args);
    }

    /** Every view under root with that id, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // The root is checked before its children, and children are checked in index order, so
        // each match comes before its own descendants.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Clicks the first title bar action under root. */
    public static void clickTitleAction(View root) {
        // Title bar actions are recognised by a TitleBar.Action tag. A matching view is clicked
        // without being descended into; any other ViewGroup is searched child by child.
        if (root.getTag() instanceof TitleBar.Action) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickTitleAction(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    public static void idle() {
        // Advances the Robolectric main looper clock by 500 ms and runs the tasks that fall due,
        // including delayed posts in that window.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper until the condition holds (server answers arrive on io threads). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of the 100 rounds idles 500 ms of looper time and sleeps 30 ms of real time, so
        // false comes after about 3 s of real time and 50 s of looper time.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return false;
    }
}
