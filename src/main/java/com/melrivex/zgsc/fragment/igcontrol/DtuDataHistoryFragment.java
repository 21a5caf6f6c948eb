/*
 * Shows sensor history for one device over a chosen date range, either as a column of line charts
 * or as a list. initView reads the device id, sets the range to today, prepares every chart and
 * the range picker, then requests data. Each accepted range pick updates startDate and endDate and
 * requests again. The response is parsed into a DtuDataHistory, which showHistory spreads over the
 * charts and a new DtuDataHistoryAdapter, while listMode decides which of the two is visible, both
 * after each load and when the switch icon is tapped.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.display.DensityUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.DtuDataHistory;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.GsonUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.wdullaer.materialdatetimepicker.date.range.DatePickerRangeDialog;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.utils.MapUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

@Page(name = "历史数据")
public class DtuDataHistoryFragment extends BaseFragment {

    /**
     * Device id taken from the "id" argument. When it is empty, initView stops before any view is
     * looked up, and no request is sent.
     */
    private String deviceId;

    private NestedScrollView scrollView;

    private ListView listView;

    private TextView noDataText;

    private TextView selectDateText;

    private ImageView switchModeImage;

    private LineChart tpChart;
    private LineChart tpChart2;

    private LineChart ryChart;
    private LineChart ryChart2;

    private LineChart phChart;
    private LineChart phChart2;

    private LineChart codChart;

    private LineChart spChart;
    private LineChart tnChart;
    private LineChart salinityChart;
    private LineChart illuminationChart;

    /**
     * Start of the requested range. It begins as today and is replaced only by a pick that passes
     * the range check in onDateRangeSelected.
     */
    private Date startDate;

    /**
     * End of the requested range, formatted next to startDate for both the label and the request.
     */
    private Date endDate;

    /**
     * True when the list is shown instead of the charts. It starts false, so charts appear first.
     */
    private boolean listMode;

    private DatePickerRangeDialog datePickerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dtu_history;
    }

    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.znglblack));
        titleBar.setTitleColor(ResUtils.getColor(R.color.zngl_title_color));
        titleBar.setActionTextColor(ResUtils.getColor(R.color.zngl_title_color));
        titleBar.setLeftImageDrawable(ResUtils.getDrawable(R.drawable.go_back_button_selector_zngl));

        deviceId = getArguments().getString("id");

        // Both fields refer to the same Date, so the first label and request use today for both
        // ends of the range.
        startDate = endDate = new Date();
        if (StringUtils.isEmpty(deviceId)) {
            return;
        }
        scrollView = findViewById(R.id.dtu_data_history_chart_sv);
        listView = findViewById(R.id.dtu_data_history_lv);
        noDataText = findViewById(R.id.no_data_tv);
        selectDateText = findViewById(R.id.select_history_date_tv);
        selectDateText.setText(DateExtendUtils.formatShortDate(startDate) + " - " + DateExtendUtils.formatShortDate(endDate));
        switchModeImage = findViewById(R.id.switch_mode_iv);

        tpChart = findViewById(R.id.tp_chart);
        tpChart2 = findViewById(R.id.tp_chart2);
        ryChart = findViewById(R.id.ry_chart);
        ryChart2 = findViewById(R.id.ry_chart2);
        phChart = findViewById(R.id.ph_chart);
        phChart2 = findViewById(R.id.ph_chart2);
        codChart = findViewById(R.id.cod_chart);
        spChart = findViewById(R.id.sp_chart);
        tnChart = findViewById(R.id.tn_chart);
        salinityChart = findViewById(R.id.sal_chart);
        illuminationChart = findViewById(R.id.illumination_chart);

        // Every chart gets the same touch, legend and axis setup, including the second
        // temperature, oxygen and pH charts that showHistory keeps hidden.
        initChart(tpChart);
        initChart(tpChart2);
        initChart(ryChart);
        initChart(ryChart2);
        initChart(phChart);
        initChart(phChart2);
        initChart(codChart);
        initChart(spChart);
        initChart(tnChart);
        initChart(salinityChart);
        initChart(illuminationChart);

        initDatePicker();

        // The first request uses the today-to-today range set above.
        requestHistory();
    }

    private void showDatePicker(View v) {
        // The dialog is built once in initDatePicker and reused for every tap on the date label.
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    protected void initListeners() {
        selectDateText.setOnClickListener(this::showDatePicker);
        switchModeImage.setOnClickListener(this::onSwitchModeClick);
    }

    /**
     * Flips between charts and list. The data already loaded stays in both.
     */
    private void onSwitchModeClick(View view) {
        setListMode(!listMode);
    }

    /**
     * Allows dragging and horizontal pinch zoom only, and hides the right axis and the
     * description. The legend is drawn above the chart with no form, so the data set title reads
     * as a left-aligned heading.
     */
    private void initChart(LineChart chart) {
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDescription(null);
        chart.setAutoScaleMinMaxEnabled(true);

        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setTextColor(getResources().getColor(R.color.white));
        // The dimension resource comes back in pixels, while the legend takes its text size in dp,
        // so px2dp converts it.
        legend.setTextSize(DensityUtils.px2dp(getResources().getDimension(R.dimen.content_text_size_large)));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setFormToTextSpace(0f);
        legend.setXOffset(-10f);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);

        chart.getAxisRight().setEnabled(false);

        // At most 10 values get labels here; setChartData adjusts this limit for each data set.
        chart.setMaxVisibleValueCount(10);
        chart.setExtraBottomOffset(10);

        // Every callback is empty, so gestures get only the chart's default handling.
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
    }

    /**
     * Changes only the icon and the visibility of the scroll view and the list. showHistory
     * applies the same mode again after each load.
     */
    private void setListMode(boolean listMode) {
        this.listMode = listMode;
        switchModeImage.setImageResource(this.listMode ? R.drawable.wb1_ic : R.drawable.sj1_ic);
        scrollView.setVisibility(listMode ? View.GONE : View.VISIBLE);
        listView.setVisibility(listMode ? View.VISIBLE : View.GONE);
    }

    private void showHistory(DtuDataHistory infos) {
        // A missing response or an empty date list hides both views and shows the no-data text.
        // Charts and the adapter from an earlier load are left as they were.
        if (infos == null || ListUtils.isEmpty(infos.getDate())) {
            listView.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            return;
        }

        // Each chart is shown only when its series map has entries. TP1, RY1 and PH1 feed the
        // first charts, and the second charts are hidden on every load.
        if (!MapUtils.isEmpty(infos.getTP1())) {
            tpChart.setVisibility(View.VISIBLE);
            setChartData(tpChart, infos.getTP1(), getString(R.string.dtu_env_temp_title));
        } else {
            tpChart.setVisibility(View.GONE);
        }
        tpChart2.setVisibility(View.GONE);

        if (!MapUtils.isEmpty(infos.getRY1())) {
            ryChart.setVisibility(View.VISIBLE);
            setChartData(ryChart, infos.getRY1(), getString(R.string.dtu_env_do_title));
        } else {
            ryChart.setVisibility(View.GONE);
        }
        ryChart2.setVisibility(View.GONE);

        if (!MapUtils.isEmpty(infos.getPH1())) {
            phChart.setVisibility(View.VISIBLE);
            setChartData(phChart, infos.getPH1(), getString(R.string.dtu_env_ph_title));
        } else {
            phChart.setVisibility(View.GONE);
        }
        phChart2.setVisibility(View.GONE);

        if (!MapUtils.isEmpty(infos.getCOD())) {
            codChart.setVisibility(View.VISIBLE);
            setChartData(codChart, infos.getCOD(), getString(R.string.dtu_env_cod_title));
        } else {
            codChart.setVisibility(View.GONE);
        }

        if (!MapUtils.isEmpty(infos.getSP())) {
            spChart.setVisibility(View.VISIBLE);
            setChartData(spChart, infos.getSP(), getString(R.string.dtu_env_sp_title));
        } else {
            spChart.setVisibility(View.GONE);
        }

        if (!MapUtils.isEmpty(infos.getTN())) {
            tnChart.setVisibility(View.VISIBLE);
            setChartData(tnChart, infos.getTN(), getString(R.string.dtu_env_tn_title));
        } else {
            tnChart.setVisibility(View.GONE);
        }

        if (!MapUtils.isEmpty(infos.getSalinity())) {
            salinityChart.setVisibility(View.VISIBLE);
            setChartData(salinityChart, infos.getSalinity(), getString(R.string.dtu_env_salinity_title));
        } else {
            salinityChart.setVisibility(View.GONE);
        }

        if (!MapUtils.isEmpty(infos.getIllumination())) {
            illuminationChart.setVisibility(View.VISIBLE);
            setChartData(illuminationChart, infos.getIllumination(), getString(R.string.dtu_env_Illumination_title));
        } else {
            illuminationChart.setVisibility(View.GONE);
        }

        // A new adapter is built for every load, so the list reflects the latest range.
        listView.setAdapter(new DtuDataHistoryAdapter(getActivity(), infos.getHistoryItemList()));

        noDataText.setVisibility(View.GONE);
        // The last chosen mode decides which view appears, so a reload keeps the user's choice.
        if (listMode) {
            listView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }


    /**
     * Plots the map's values in insertion order at x = 0, 1, 2 and so on. The keys go to the axis
     * formatter as the labels for those positions, so with 6 entries the x axis spans 0 to 5.
     */
    private void setChartData(LineChart lineChart, LinkedHashMap<String, Float> datas, String title) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(datas.size() - 1);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.lightblack));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new DtuChartXAxisValueFormatter(new ArrayList<>(datas.keySet())));

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setValueFormatter(new DtuChartYAxisValueFormatter());
        yAxis.setTextColor(getResources().getColor(R.color.dtu_history_color));

        List<Entry> entries = new ArrayList<>();

        int index = 0;

        for (String key : datas.keySet()) {
            entries.add(new Entry(index++, datas.get(key)));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, title);

        lineDataSet.setColor(getResources().getColor(R.color.steelblue));
        lineDataSet.setValueTextColor(getResources().getColor(R.color.dtu_history_color));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.red));

        LineData lineData = new LineData(lineDataSet);
        lineData.setValueFormatter(new DtuChartValueFormatter());
        lineChart.setData(lineData);

        // With more than 4 points, the chart shows 4 axis labels and a visible window of at least
        // 4 x units. Otherwise it shows one label per point and a window of at least 2, so 3
        // points give 3 axis labels and at most 3 value labels.
        if (datas.size() > 4) {
            xAxis.setLabelCount(4);
            lineChart.setMaxVisibleValueCount(10);
            lineChart.setVisibleXRangeMinimum(4);
        } else {
            xAxis.setLabelCount(datas.size());
            lineChart.setMaxVisibleValueCount(datas.size());
            lineChart.setVisibleXRangeMinimum(2);
        }

        MPPointF center = lineChart.getViewPortHandler().getContentCenter();
        // Integer division sets the horizontal zoom factor; for example, 12 points give 2, so
        // about half the range is visible. Moving to x = size then scrolls the view to the last
        // points.
        lineChart.zoom(datas.size() / 5, 1.0f, center.x, center.y);
        lineChart.moveViewToX(datas.size());
    }

    private void requestHistory() {
        showLoading();
        // Dates are sent with formatDate, while the on-screen label uses formatShortDate.
        HttpWrapperRC.getDTUDataHistory(deviceId, DateExtendUtils.formatDate(startDate), DateExtendUtils.formatDate(endDate))
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    handleResponse(r);
                }, (OnError) e -> {
                    handleError(e);
                });
    }

    /**
     * Any status other than 200 shows an error toast; the loading indicator is still hidden first.
     * Malformed JSON throws from here into the subscriber.
     */
    private void handleResponse(String res) throws Exception {
        hideLoading();

        JSONObject json = new JSONObject(res);
        // A missing status counts as 400 and so takes the error branch.
        int code = json.optInt("status", 400);
        if (code == 200) {
            // A missing data field and a data field that is not an object lead to the same error
            // toast.
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                showHistory(GsonUtils.fromJson(data, DtuDataHistory.class));
            } else {
                XToastUtils.error(R.string.data_error);
            }
        } else {
            XToastUtils.error(R.string.data_error);
        }
    }

    private void handleError(ErrorInfo e) {
        // Clears the loading indicator that requestHistory showed, then displays the error
        // message.
        hideLoading();
        XToastUtils.error(e.getMsg());
    }

    private void initDatePicker() {
        // The picker opens on today, and setMaxDate with the same calendar blocks any later day.
        Calendar currentDate = Calendar.getInstance();
        datePickerDialog = DatePickerRangeDialog.newInstance(
                this::onDateRangeSelected,
                currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMaxDate(currentDate);
        datePickerDialog.setStartTitle("开始日期");
        datePickerDialog.setEndTitle("结束日期");

        datePickerDialog.setAccentColor(getResources().getColor(R.color.darkcyan));
    }

    /**
     * Picker months are 0-based, so one is added before building the dates. Reversed ranges and
     * ranges longer than 90 days are rejected with a dialog and the previous range is kept.
     */
    private void onDateRangeSelected(DatePickerRangeDialog view,
                                     int yearStart, int monthStart, int dayStart,
                                     int yearEnd, int monthEnd, int dayEnd) {
        Date tmpStartDate = DateExtendUtils.createDate(yearStart, monthStart + 1, dayStart);
        Date tmpEndDate = DateExtendUtils.createDate(yearEnd, monthEnd + 1, dayEnd);
        // Millisecond difference divided by one day; an end before the start gives a negative
        // count and is rejected.
        int diffDays = (int) ((tmpEndDate.getTime() - tmpStartDate.getTime()) / 86400000L);
        // For example, 1 January to 1 April in a non-leap year is 90 days and is accepted; 1
        // January to 2 April is 91 days and is rejected.
        if (diffDays < 0 || diffDays > 90) {
            DialogLoader.getInstance().showTipDialog(getContext(), "提示",
                    ResUtils.getString(R.string.dtu_data_select_date_invalid), "确定");
            return;
        }

        // The stored range changes only after the check passes. Then the label is refreshed and a
        // new request is sent for the new range.
        startDate = tmpStartDate;
        endDate = tmpEndDate;
        selectDateText.setText(DateExtendUtils.formatShortDate(startDate) + " - " + DateExtendUtils.formatShortDate(endDate));
        requestHistory();
    }
}
