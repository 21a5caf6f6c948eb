/*
 * Opens the market conditions page without a server and checks its bar chart data and the 90-day
 * limit of the date-range dialog. pickRange clicks the range button, walks the dialog's view tree
 * for its two DatePickers, sets them and presses the positive button. latestToast then reads the
 * app's toast text to tell whether the range was refused.
 */
package com.melrivex.zgsc.fragment.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarketConditionsFragmentTest {

    /**
     * Depth-first, so pickers are collected in layout order. The walk does not go into a
     * DatePicker's own children.
     */
    private static void collectPickers(View view, List<DatePicker> pickers) {
        if (view instanceof DatePicker) {
            pickers.add((DatePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** Picks start and end in the range dialog (months 0-based) and confirms. */
    private static void pickRange(View button, int y1, int m1, int d1, int y2, int m2, int d2) {
        button.performClick();
        // Idling lets the dialog show before getLatestDialog is asked for it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<DatePicker> pickers = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), pickers);
        // The first picker found is the start and the second the end.
        pickers.get(0).updateDate(y1, m1, d1);
        pickers.get(1).updateDate(y2, m2, d2);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts show it in their own view), or null. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown since the last reset. The text is read from
        // tv_info in the app's own toast view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_info)).getText().toString();
    }

    @Test
    public void chartShowsTwoSeriesAndTheRangeDialogRefusesMoreThan90Days() {
        // This class has no setup method, so the test starts XUI and XUtil itself.
        XUI.init(RuntimeEnvironment.getApplication());
        XUtil.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, MarketConditionsFragment.class.getName());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        View root = activity.getPage(MarketConditionsFragment.class).getView();

        BarData data = ((BarChart) root.findViewById(R.id.chart1)).getData();
        // The chart is expected to show two data sets holding 10 entries between them.
        assertEquals(2, data.getDataSetCount());
        assertEquals(10, data.getEntryCount());

        View rangeButton = root.findViewById(R.id.rb_date_dpd);
        // From month 0 day 1 to month 3 day 1 is 31 + 29 + 31 = 91 days in that year, one more
        // than allowed, so the invalid-date toast must appear.
        pickRange(rangeButton, 2020, 0, 1, 2020, 3, 1);
        assertEquals(activity.getString(R.string.select_date_invalid), latestToast());

        // Clears the first toast so the next check only sees what the second pick shows.
        ShadowToast.reset();
        // Month 0 day 1 to month 2 day 31 is 90 days, within the limit, so no toast is expected.
        pickRange(rangeButton, 2020, 0, 1, 2020, 2, 31);
        assertNull(latestToast());
    }
}
