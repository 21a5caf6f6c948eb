/*
 * Runs pages inside BaseActivity, an XPageActivity that opens the class named by KEY_PAGE_CLASS as
 * its root page. HostPage records what onPageResult receives and counts onVisible calls. PickPage
 * reads a count argument, returns it plus one through setResult and closes with popToBack. The
 * tests open a page by class and go back, open one for a result, and pop the root page. After each
 * navigation the main looper is idled so the pending fragment work runs.
 */
package com.melrivex.zgsc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.ComCenterFragmet;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageFrameworkTest {

    @Page(name = "宿主")
    public static class HostPage extends BaseFragment {
        /**
         * -1 means no result has arrived yet.
         */
        int requestCode = -1;
        int resultCode;
        Intent data;
        int shown;

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_comcenter;
        }

        @Override
        public void onPageResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public void onVisible() {
            shown++;
        }
    }

    @Page(name = "选择")
    public static class PickPage extends BaseFragment {
        int count;

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_comcenter;
        }

        @Override
        protected void readArguments() {
            // Reads the int that openPageForResult put under the key count.
            count = getArguments().getInt("count");
        }

        void pick() {
            // With count 4 this returns picked 5. setResult comes before popToBack, so the result
            // exists when the page closes.
            setResult(Activity.RESULT_OK, new Intent().putExtra("picked", count + 1));
            popToBack();
        }
    }

    /**
     * Builds and sets up a BaseActivity whose root page is the given class.
     */
    private static BaseActivity containerWith(Class<?> page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, page.getName());
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    @Test
    public void pageOpenedByClassShowsWithItsTitleAndBackReturnsToTheOpener() {
        BaseActivity activity = containerWith(HostPage.class);
        HostPage host = (HostPage) activity.getTopFragment();

        host.openPage(ComCenterFragmet.class);

        ComCenterFragmet page = activity.getPage(ComCenterFragmet.class);
        // The page name is what both isFragmentTop and the title show.
        assertTrue(activity.isFragmentTop("交流中心"));
        assertEquals("交流中心", page.getTitleText());
        // Opening a page hides the one beneath it rather than removing it.
        assertTrue(host.isHidden());

        activity.onBackPressed();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(host, activity.getTopFragment());
        assertNull(activity.getPage(ComCenterFragmet.class));
        assertEquals(2, host.shown); // when first shown, and again when back on top
    }

    @Test
    public void pageOpenedForResultHandsItsResultBackWhenItCloses() {
        BaseActivity activity = containerWith(HostPage.class);
        HostPage host = (HostPage) activity.getTopFragment();

        // Passes 4 under the key count and request code 12; the host gets 12 back together with
        // the result.
        host.openPageForResult(PickPage.class, "count", 4, 12);
        PickPage pick = (PickPage) activity.getTopFragment();
        assertEquals(4, pick.count);
        pick.pick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertSame(host, activity.getTopFragment());
        assertEquals(12, host.requestCode);
        assertEquals(Activity.RESULT_OK, host.resultCode);
        // 4 plus one, from PickPage.pick.
        assertEquals(5, host.data.getIntExtra("picked", 0));
    }

    @Test
    public void closingTheRootPageFinishesItsActivity() {
        BaseActivity activity = containerWith(ComCenterFragmet.class);
        ComCenterFragmet page = activity.getPage(ComCenterFragmet.class);

        // Popping the only page leaves nothing to show, so the activity finishes.
        page.popToBack();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
