/*
 * Gives SplashViewPagerAdapter three ready-made TextViews and checks that it works as a
 * view-backed pager adapter. The count equals the list size. instantiateItem adds the page at that
 * index to the pager and returns the view itself as its key. destroyItem removes the view again.
 */
package com.melrivex.zgsc.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrivex.zgsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashViewPagerAdapterTest {

    @Test
    public void pagerShowsTheGuidePagesFromTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TextView page = new TextView(context);
            // Each page's text is app_name followed by its index, so page 2 reads zgsc2.
            page.setText(context.getString(R.string.app_name) + i);
            pages.add(page);
        }
        ViewPager pager = new ViewPager(context);
        SplashViewPagerAdapter adapter = new SplashViewPagerAdapter(pages);
        pager.setAdapter(adapter);

        assertEquals(3, adapter.getCount());
        // Called directly, without the pager creating the page itself.
        Object key = adapter.instantiateItem(pager, 2);
        assertSame(pages.get(2), key);
        assertSame(pager, pages.get(2).getParent());
        assertEquals("zgsc2", ((TextView) key).getText().toString());
        adapter.destroyItem(pager, 2, key);
        assertEquals(null, pages.get(2).getParent());
    }
}
