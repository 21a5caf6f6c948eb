/*
 * Checks the device history page's date range. A range within ninety days is fetched and charted,
 * and a longer one is refused with a tip and no request. A series with no readings in a new range
 * hides its chart. Readings are seeded at day offsets from today, and the page first asks for
 * today. pickRange then changes the start date in the range dialog and confirms it, after which
 * each test waits on the server's request log or on a chart's state.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.github.mikephil.charting.charts.LineChart;
import com.melrivex.zgsc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DtuDataHistoryFragmentTest {
    private StandInServer server;
    /**
     * Taken once per test instance, so the seeded readings and the dates the assertions expect are
     * counted from the same day.
     */
    private final LocalDate today = LocalDate.now();

    @After
    public void stop() {
        server.stop();
    }

    private String reading(LocalDate day, float tp) {
        // Each reading is at 10:00 on its day, with TP1 as given and fixed values for the other
        // series.
        return "{time:'" + day + " 10:00:00',TP1:" + tp + ",TP2:1,RY1:6,RY2:6,PH1:7,PH2:7}";
    }

    private static List<DatePicker> pickers(View view) {
        // Collects DatePicker views depth first; the children of a picker are not searched.
        List<DatePicker> found = new ArrayList<>();
        if (view instanceof DatePicker) {
            found.add((DatePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Opens the range picker, sets the start date back by the days given and confirms. */
    private static void pickRange(View page, LocalDate start) {
        page.findViewById(R.id.select_history_date_tv).performClick();
        IotPages.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so a start date in May is set as month 4.
        pickers(dialog.getWindow().getDecorView()).get(0).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        IotPages.idle();
    }

    @Test
    public void rangeWithinNinetyDaysIsChartedWithDateLabelsAndRoundedValues() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "],dtuHistory:{D1:["
                + reading(today.minusDays(100), 20f) + "," + reading(today.minusDays(40), 25.123f) + ","
                + reading(today.minusDays(1), 26f) + "]}}");
        IotPages.login("13800000001", "secret");
        Bundle args = new Bundle();
        args.putString("id", "D1");
        DtuDataHistoryFragment page = IotPages.open(DtuDataHistoryFragment.class, args);
        // The first request starts today, and none of the three readings is dated today, so the
        // no-data text is visible.
        assertTrue(IotPages.waitFor(() -> server.received().toString().contains("startdate=" + today)));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.no_data_tv).getVisibility());

        // Sixty days back covers the readings from 40 days and 1 day ago but not the one from 100
        // days ago, so the chart gets two entries.
        pickRange(page.getView(), today.minusDays(60));

        LineChart tp = page.getView().findViewById(R.id.tp_chart);
        assertTrue(IotPages.waitFor(() -> tp.getData() != null && tp.getData().getEntryCount() == 2));
        // The first entry's label is the date of forty days ago without its year prefix, followed
        // by 10:00 with the seconds dropped.
        assertEquals(today.minusDays(40).toString().substring(5) + " 10:00", tp.getXAxis().getFormattedLabel(0f));
        // Both the axis label and the point label round 25.123 to two decimals.
        assertEquals("25.12", tp.getAxisLeft().getFormattedLabel(25.123f));
        assertEquals("25.12", tp.getData().getValueFormatter().getPointLabel(tp.getData().getDataSetByIndex(0).getEntryForIndex(0)));
    }

    @Test
    public void rangeOverNinetyDaysIsRefusedWithATip() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "],dtuHistory:{D1:[" + reading(today.minusDays(100), 20f) + "]}}");
        IotPages.login("13800000001", "secret");
        Bundle args = new Bundle();
        args.putString("id", "D1");
        DtuDataHistoryFragment page = IotPages.open(DtuDataHistoryFragment.class, args);
        // Three requests mark the opening as finished, so an unchanged count afterwards shows that
        // the refused range sent none.
        assertTrue(IotPages.waitFor(() -> server.received().size() == 3));

        // A start 120 days back is more than ninety days.
        pickRange(page.getView(), today.minusDays(120));

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(3, server.received().size());
    }

    @Test
    public void seriesEmptyInTheNextRangeHidesItsChart() throws Exception {
        // Only the reading from forty days back has TP1; the one from ten days back carries RY1
        // alone.
        server = IotPages.start("{users:[" + IotPages.USER + "],dtuHistory:{D1:[{time:'" + today.minusDays(40)
                + " 10:00:00',TP1:20,RY1:6},{time:'" + today.minusDays(10) + " 10:00:00',RY1:7}]}}");
        IotPages.login("13800000001", "secret");
        Bundle args = new Bundle();
        args.putString("id", "D1");
        DtuDataHistoryFragment page = IotPages.open(DtuDataHistoryFragment.class, args);
        assertTrue(IotPages.waitFor(() -> server.received().toString().contains("startdate=" + today)));
        pickRange(page.getView(), today.minusDays(60));
        View tp = page.getView().findViewById(R.id.tp_chart);
        assertTrue(IotPages.waitFor(() -> tp.getVisibility() == View.VISIBLE));

        // Twenty days back keeps only the reading without TP1, so the TP series is empty.
        pickRange(page.getView(), today.minusDays(20));

        // The new request must carry the new start date before the hidden chart is checked.
        assertTrue(IotPages.waitFor(() -> server.received().toString().contains("startdate=" + today.minusDays(20))));
        assertTrue(IotPages.waitFor(() -> tp.getVisibility() == View.GONE));
    }
}
