package com.melrivex.zgsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonParser;
import com.melrivex.zgsc.base.webview.AgentWebActivity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.jpeng.jptabbar.JPTabBar;
import com.xuexiang.xpage.PageConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/** Later opens of the splash, the tabs that ask for a login, and a notification's link. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // An empty JSON object gives the server no data.
        server = StandInServer.startForTest(JsonParser.parseString("{}").getAsJsonObject());
        SettingSPUtils.getInstance().setIsFirstOpen(false);
        SettingSPUtils.getInstance().setPermissionRequested(true);
        // What MyApp.onCreate does on a later open, now that the first open is behind.
        MyApp.getInstance().initSdks();
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void laterOpenCountsDownIntoTheMainScreen() {
        TestScheduler clock = new TestScheduler();
        // Every lookup of the computation scheduler now returns the test clock, so timers on it
        // move only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppStartTest.idleMain();
        // One second in, the skip button is expected to read 跳过 2, and no activity has been
        // started yet.
        assertEquals("跳过 2", ((Button) splash.findViewById(R.id.skip_btn)).getText().toString());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Three more seconds, four in all, are expected to end the countdown: MainActivity is
        // started and the splash is finishing.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppStartTest.idleMain();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void messagesTabAsksForLoginWhenNobodyIsLoggedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.waitForTheServer();

        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(2).performClick();
        AppStartTest.idleMain();

        // With nobody logged in, the click is expected to put LoginFragment on top and leave tab 0
        // selected.
        assertTrue(main.isFragmentTop(PageConfig.getPageName(LoginFragment.class)));
        assertEquals(0, ((JPTabBar) main.findViewById(R.id.tabbar)).getSelectPosition());
    }

    @Test
    public void serversAdvertShowsOnceUntilItsDaysHavePassed() throws Exception {
        // This test needs an advert in the server data, so the default server is replaced and
        // initSdks is run again.
        server.stop();
        // activityImg is empty, and advertiseTime 1 is the interval that, per the test's name,
        // counts in days.
        server = StandInServer.startForTest(JsonParser.parseString("{adverts:[{activityImg:'',"
                + "title:'鱼苗展',url:'https://news.example/ad',advertiseTime:1}]}").getAsJsonObject());
        MyApp.getInstance().initSdks();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.waitForTheServer();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());

        ad.dismiss();
        // Recording the showing as now means the interval has not passed. The second MainActivity
        // is therefore expected to open no new dialog, so the latest dialog is still the first
        // advert.
        SettingSPUtils.getInstance().setAdShowTime(System.currentTimeMillis());
        Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.waitForTheServer();
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationLinkOpensItsPage() throws Exception {
        // The data extra is a push message in JSON whose n_extras field is itself a JSON string
        // holding linkUrl. Both levels have to be read for the link to reach AgentWebActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", "{msg_id:'1',rom_type:0,n_title:'t',n_content:'c',"
                        + "n_extras:'{\"linkUrl\":\"https://news.example/a\"}'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The link is found through the extras' text, so the check does not depend on the key it
        // is stored under.
        assertTrue(web.getExtras().toString().contains("https://news.example/a"));
    }
}
