/*
 * Builds WebDetailActivity from an intent that may carry a URL under WebDetailFragment.KEY_URL.
 * With a URL, the page is loaded and the back key steps back in the page's history instead of
 * closing. Without one, an error toast appears and the activity finishes.
 */
package com.melrivex.zgsc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebDetailActivityTest {

    private static Intent intent(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
        // A null url leaves the extra out entirely, which is the case the second test relies on.
        if (url != null) {
            intent.putExtra(WebDetailFragment.KEY_URL, url);
        }
        return intent;
    }

    @Test
    public void urlLoadsAndBackKeyGoesBackInThePageFirst() {
        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent("http://news.test/a.html")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("http://news.test/a.html", shadow.getLastLoadedUrl());

        // Two history entries let the shadow report that it can go back.
        shadow.pushEntryToHistory("http://news.test/a.html");
        shadow.pushEntryToHistory("http://news.test/b.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Returning true means the activity consumed the key. Exactly one goBack is expected, and
        // no finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noUrlTellsOfTheErrorAndCloses() {
        XUtil.init(RuntimeEnvironment.getApplication());
        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent(null)).setup().get();
        // The toast uses a custom view, so its text is read from the tv_info child.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info);
        assertEquals("数据出错！", toast.getText().toString());
        assertTrue(activity.isFinishing());
    }
}
