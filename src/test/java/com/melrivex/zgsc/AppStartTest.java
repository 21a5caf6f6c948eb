package com.melrivex.zgsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

/**
 * The start of the app, as the README's start command runs it: the stand-in server with
 * stubs/server/sample-data.json, the launcher SplashActivity on a first open (privacy dialog, the
 * guide pages, the button on the last one) into MainActivity, whose screen is written to
 * target/start-screen.png (laid out at 1080x1920) and printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A relative path, resolved against the working directory of the test run.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = StandInServer.startForTest(data);
    }

    @After
    public void stopServer() {
        // Stopping in @After frees the server even when the test fails.
        server.stop();
    }

    @Test
    public void firstOpenGoesThroughPrivacyAndGuideIntoTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MaterialDialog privacy = (MaterialDialog) ShadowDialog.getLatestDialog();
        privacy.getActionButton(DialogAction.POSITIVE).performClick();
        // Clicking agree is expected to store the flag under key_agree_privacy in the zgsc_setting
        // file. Mode 0 is MODE_PRIVATE.
        assertTrue(splash.getSharedPreferences("zgsc_setting", 0).getBoolean("key_agree_privacy", false));

        ViewPager pager = splash.findViewById(R.id.view_pager);
        // Index 2 is the third guide page, where the button is expected to be visible.
        pager.setCurrentItem(2);
        View experience = splash.findViewById(R.id.btn_experience);
        assertEquals(View.VISIBLE, experience.getVisibility());
        experience.performClick();
        assertTrue(!SettingSPUtils.getInstance().isFirstOpen());

        // Robolectric does not start the next activity by itself, so the intent is read from the
        // shadow and the activity is built by hand with it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitForTheServer();

        View screen = main.getWindow().getDecorView();
        writePng(screen, new File("target/start-screen.png"));
        StringBuilder text = new StringBuilder();
        collectText(screen, text);
        System.out.println("The main screen shows:\n" + text);
        // The tab1 string must be among the visible texts, which shows the main tabs were drawn.
        assertTrue(text.toString().contains(main.getString(R.string.tab1)));
    }

    static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the pages' requests to the stand-in server come back and be shown. */
    static void waitForTheServer() throws InterruptedException {
        // Forty rounds of 50 ms give background requests about two seconds of real time. Each
        // round drains the looper so replies posted to the main thread run, and a final drain
        // catches the last one.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectText(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree, so only visible text
        // is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and each collected text ends with a newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void writePng(View view, File file) throws Exception {
        // Measured and laid out at exactly 1080x1920, independent of the default test display, so
        // the picture always has the same size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/ when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
