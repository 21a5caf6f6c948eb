/*
 * Market-conditions screen with a city and breed drop-down menu, a grouped bar chart, a
 * single-date button and a date-range dialog. initData loads the menu entries from string arrays.
 * initView builds the two ListView popups, gives them to the DropDownMenu, and then finds the
 * chart, buttons and list inside the menu's content view. initChart sets the chart's style, axes
 * and legend, then fills it with two series of five random values. The range dialog stores a start
 * and end date only when they are at most 90 days apart, and the back key closes an open menu
 * before it leaves the page.
 */
package com.melrivex.zgsc.fragment.button;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.NoticeDelegateAdapter;
import com.melrivex.zgsc.adapter.dropdownmenu.CityDropDownAdapter;
import com.melrivex.zgsc.adapter.dropdownmenu.ListDropDownAdapter;
import com.melrivex.zgsc.adapter.entity.SchqItemEntity;
import com.melrivex.zgsc.fragment.chart.BaseChartFragment;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.wdullaer.materialdatetimepicker.date.range.DatePickerRangeDialog;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.spinner.DropDownMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 市场行情
 */
@Page(name = "市场行情")
public class MarketConditionsFragment extends BaseChartFragment implements OnChartValueSelectedListener {

    private CityDropDownAdapter cityAdapter;
    private ListDropDownAdapter breedAdapter;
    /**
     * Index 0 is the city tab and index 1 the breed tab; this order must match the order in which
     * popupViews are added in initView.
     */
    private String[] tabTitles = {"城市", "品种"};
    private List<View> popupViews = new ArrayList<>();

    private String[] cityEntries;
    private String[] breedEntries;

    /**
     * Only mDropDownMenu is set by the view binding class; the other four views are found inside
     * the menu's content view in initView.
     */
    DropDownMenu mDropDownMenu;
    BarChart chart;
    RoundButton dateButton;
    RoundButton dateDpdButton;
    RecyclerView filterRecyclerView;


    private NoticeDelegateAdapter<SchqItemEntity> chartAdapter;
    private DatePickerRangeDialog dateRangeDialog;

    /**
     * Both start as today's date and are replaced together only when the range dialog returns a
     * span of at most 90 days.
     */
    private Date startDate;
    private Date endDate;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_conditions;
    }

    @Override
    protected void initData() {
        // Both fields refer to one Date instance until a range is chosen.
        startDate = endDate = new Date();
        // These arrays also give the tab text on selection, indexed by the clicked list position.
        cityEntries = ResUtils.getStringArray(R.array.city_entry);
        breedEntries = ResUtils.getStringArray(R.array.breed_entry);
    }

    @Override
    protected void initView() {

        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_schq));

        //init city menu
        final ListView cityView = new ListView(getContext());
        cityAdapter = new CityDropDownAdapter(getContext(), cityEntries);
        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);

        //init breed menu
        final ListView breedView = new ListView(getContext());
        breedView.setDividerHeight(0);
        breedAdapter = new ListDropDownAdapter(getContext(), breedEntries);
        breedView.setAdapter(breedAdapter);

        // init popup views
        popupViews.add(cityView);
        popupViews.add(breedView);

        cityView.setOnItemClickListener((parent, view, position, id) -> {
            onCityItemSelected(parent, view, position, id);
        });

        breedView.setOnItemClickListener((parent, view, position, id) -> {
            onBreedItemSelected(parent, view, position, id);
         });

        // init dropdownview
        mDropDownMenu.setDropDownMenu(tabTitles, popupViews);
        chart = (BarChart) mDropDownMenu.getContentView().findViewById(R.id.chart1);

        dateButton = (RoundButton) mDropDownMenu.getContentView().findViewById(R.id.rb_date_pick);
        dateDpdButton = (RoundButton) mDropDownMenu.getContentView().findViewById(R.id.rb_date_dpd);
        filterRecyclerView = (RecyclerView) mDropDownMenu.getContentView().findViewById(R.id.recyclerView);

        // 时间选择对话框
        initDateRangePicker();


        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        filterRecyclerView.setLayoutManager(manager);
        chartAdapter = new NoticeDelegateAdapter<SchqItemEntity>(
                R.layout.item_scqh_layout_complex_line_chart_view,
                new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, SchqItemEntity item) {
                int type = getItemViewType(position);
                if (type == 1) {

                } else {

                }

            }
        };
        filterRecyclerView.setAdapter(chartAdapter);

        dateButton.setOnClickListener(this::onDateButtonClick);

        // The platform FragmentManager is passed because the range dialog is shown through it
        // here.
        final FragmentManager fragmentManager = getActivity().getFragmentManager();
        dateDpdButton.setOnClickListener(view -> {
            showDateRangePicker(fragmentManager, view);
        });


        initChart();
    }

    /**
     * Position 0 restores the tab title 城市; any other position shows that entry, for example
     * position 3 shows cityEntries[3].
     */
    private void onCityItemSelected(AdapterView<?> parent, View view, int position, long id) {
        cityAdapter.setSelectPosition(position);
        mDropDownMenu.setTabMenuText(position == 0 ? tabTitles[0] : cityEntries[position]);
        mDropDownMenu.closeMenu();
    }
    /**
     * Works like the city handler: position 0 restores 品种, and any other position shows
     * breedEntries[position].
     */
    private void onBreedItemSelected(AdapterView<?> parent, View view, int position, long id) {
        breedAdapter.setSelectPosition(position);
        mDropDownMenu.setTabMenuText(position == 0 ? tabTitles[1] : breedEntries[position]);
        mDropDownMenu.closeMenu();
    }

    private void onDateButtonClick(View view) {
        // Opens a single-date dialog set to today; the date the user picks is written into
        // dateButton's text.
        showDatePicker(getContext(), 5,dateButton, Calendar.getInstance());
    }

    private void showDateRangePicker(FragmentManager fragmentManager, View view) {
        dateRangeDialog.show(fragmentManager, "Datepickerdialog");
    }

    @Override
    protected void setupChartStyle() {
        // Registers this fragment so that taps on bars reach onValueSelected.
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawBorders(false);
        chart.setDrawValueAboveBar(true);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

    }

    /**
     * Style, axes and legend are set up before generateChartData calls setData.
     */
    private void initChart() {
        // 图表风格
        setupChartStyle();

        // 图表x轴, y轴
        setupAxes();

        // 图表图例
        setupLegend();

        // 构造图表数据
        generateChartData(5, 50);
    }

    @Override
    protected void setupAxes() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis starts at 0 because groupBars below places the first group at x = 0.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(15f);

        // 这里设置y轴就是x轴底部文字与x轴的距离
        xAxis.setYOffset(15f);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setAxisMinimum(0f);
        // The right axis is hidden, so only the left axis shows value labels.
        axisRight.setEnabled(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(15f);
    }

    @Override
    protected void setupLegend() {
        // 图例设置
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
    }

    /**
     * Series j takes color j % 3, so the two series use the first two colors.
     */
    private final int[] chartColors = {
            ColorTemplate.VORDIPLOM_COLORS[0],
            ColorTemplate.VORDIPLOM_COLORS[1],
            ColorTemplate.VORDIPLOM_COLORS[2],
    };
    @Override
    protected void generateChartData(int year, float range) {
        int count = year;
        float val = range;

        List<LineDataSet> lineDataSets = new ArrayList<>();
        List<IBarDataSet> barDataSets = new ArrayList<>();
        for (int j = 0; j < 2; j++) {

            ArrayList<BarEntry> barEntries = new ArrayList<>();
            ArrayList<Entry> lineEntries = new ArrayList<>();

            for (int i = 1; i < count + 1; i++) {
                float x = i;
                // Math.random() * (val + 1) gives a value in [0, val + 1); with range 50 that is 0
                // up to just under 51.
                float y = (float) (Math.random() * (val + 1)) ;

                // 25%机率显示标注
                if (Math.random() * 100 < 25) {
                    BarEntry entry = new BarEntry(x, y, getResources().getDrawable(R.drawable.ic_star_green));
                    barEntries.add(entry);
                } else {
                    BarEntry entry = new BarEntry(x, y);
                    barEntries.add(entry);
                }

                lineEntries.add(new Entry(x, y));
            }


            String title = "产品" + j;
            LineDataSet lineDataSet = new LineDataSet(lineEntries, "" + title);
            lineDataSet.setLineWidth(2.5f);
            lineDataSet.setCircleRadius(4f);

            int color = chartColors[j % chartColors.length];
            lineDataSet.setColor(color);
            lineDataSet.setCircleColor(color);
            lineDataSets.add(lineDataSet);


            // If the chart already has bar data, the j-th data set's values are replaced in place
            // and the chart is refreshed; on the first call the chart has no data, so a new set is
            // built instead.
            if (chart.getData() != null && ((BarData) chart.getData()).getDataSetCount() > 0) {
                BarDataSet barDataSet = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(j);
                barDataSet.setValues(barEntries);
                ((BarData) chart.getData()).notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {

                BarDataSet barDataSet = new BarDataSet(barEntries, "" + title);
                barDataSet.setDrawIcons(false);
                barDataSet.setColor(color);
                barDataSets.add(barDataSet);
            }

        }

        BarData data = new BarData(barDataSets);
        // With two sets, each bar is 0.7 / 2 = 0.35 wide; groupBars with a group space of 0.3 and
        // a bar space of 0 makes each group 2 × 0.35 + 0.3 = 1.0 wide, which matches the spacing
        // of 1 between x values.
        data.setBarWidth(0.7f / barDataSets.size());
        data.groupBars(0f, 0.3f, 0f);
        data.setValueTextSize(10f);
        chart.setData(data);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Shows the x and y values of the tapped entry in a toast.
        XToastUtils.toast("选中了, "
                + " x轴值:" + e.getX()
                + ", "
                + "y轴值:" + e.getY());
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Returning true tells the caller that the back key was handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled here; other keys go on to the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBackPress();
            return true;
        }
        return false;
    }

    /**
     * An open drop-down menu is closed first, so the page is left only when no menu is showing.
     */
    private void handleBackPress() {
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            popToBack();
        }
    }

    public void showDatePicker(Context context, int theme, final Button dateButton, Calendar calendar){
        // The lambda passes the button on, so the picked date appears on the button that opened
        // the dialog.
        DatePickerDialog.OnDateSetListener listener=(view, year, month, dayOfMonth) -> updateDateButtonText(dateButton, view, year, month, dayOfMonth);

        DatePickerDialog dialog = new DatePickerDialog(context,theme,listener,
                calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * DatePicker months start at 0, so 1 is added; for example, month 0 is shown as 1月.
     */
    private static void updateDateButtonText(Button dateButton, DatePicker view, int year, int month, int dayOfMonth) {
        StringBuilder sb=new StringBuilder();
        sb.append(String.format("您选择了：%d年%d月%d日"
                ,year,month+1,dayOfMonth));
        dateButton.setText(sb);
    }

    private void initDateRangePicker() {
        Calendar now = Calendar.getInstance();
        // The dialog opens at today's date, and setMaxDate below stops either end from being in
        // the future.
        dateRangeDialog = DatePickerRangeDialog.newInstance(new DatePickerRangeDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerRangeDialog view, int yearStart, int monthOfYearStart, int dayOfMonthStart, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
                // The dialog reports months starting at 0, so 1 is added before
                // DateExtendUtils.createDate.
                Date start = DateExtendUtils.createDate(yearStart, monthOfYearStart+ 1, dayOfMonthStart);
                Date end = DateExtendUtils.createDate(yearEnd, monthOfYearEnd + 1, dayOfMonthEnd);

                // Integer division by 86,400,000 ms gives whole days; for example, 1 Jan to 1 Apr
                // in a non-leap year is 90 days and is accepted, while one more day is rejected
                // with a toast.
                int day = (int)((end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24));
                if (day > 90) {
                    XToastUtils.toast(R.string.select_date_invalid);
                } else {
                    startDate = start;
                    endDate = end;
                }

            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        dateRangeDialog.setMaxDate(now);
        dateRangeDialog.setStartTitle("开始日期");
        dateRangeDialog.setEndTitle("结束日期");

        dateRangeDialog.setAccentColor(getResources().getColor(R.color.green_btn_color_normal));

    }

}
