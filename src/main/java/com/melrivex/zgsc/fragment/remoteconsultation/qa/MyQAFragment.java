/*
 * Builds a tabbed question-and-answer page with one tab and one QAListFragment page per entry of a
 * string-array resource, and links the tab segment to a view pager so both stay in step. initViews
 * styles the status bar and toolbar, wires the back arrow to pop this page and the right-hand text
 * to open QuestionReleaseFragment, then builds the tabs and pages in setupTabs.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Page(name = "快速问答")
public class MyQAFragment extends BaseFragment {
    /**
     * Read when the fragment is constructed. Its length sets how many tabs and pages exist, and
     * each position becomes the list type handed to QAListFragment.
     */
    String[] tabTitles = ResUtils.getStringArray(R.array.yczd_qa_tab_entry);

    Toolbar toolbar;
    ImageView goBack;
    TextView title;
    TextView rightAction;
    TabSegment mTabSegment;
    ViewPager mContentViewPager;

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        StatusBarUtil.fitToolbar(getActivity(), toolbar);
        goBack.setOnClickListener(this::onBackClick);
        title.setText("快速问答");
        goBack.setImageResource(R.drawable.icon_back_white);
        rightAction.setText("提问");
        rightAction.setOnClickListener(this::onReleaseClick);
        setupTabs();
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_my_qa;
    }

    @Override
    protected void initListeners() {
        mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }

    private void onBackClick(View view) {
        this.popToBack();
    }

    private void onReleaseClick(View view) {
        this.openPage(QuestionReleaseFragment.class);
    }

    private void setupTabs() {
        // The child fragment manager makes the list pages belong to this fragment rather than to
        // the hosting activity.
        FragmentAdapter pagerAdapter = new FragmentAdapter<>(this.getChildFragmentManager());

        for (int i = 0; i < this.tabTitles.length; ++i) {
            //add tab item.
            this.mTabSegment.addTab(new TabSegment.Tab(this.tabTitles[i]));
            // The loop index is also the list type, so the string-array order must match the cases
            // QAListFragment.loadData handles (0 to 3). Each tab and its page get the same title.
            pagerAdapter.addFragment(QAListFragment.newInstance(i), this.tabTitles[i]);
        }

        this.mContentViewPager.setAdapter(pagerAdapter);
        // The first page is selected without a scroll animation before the tab segment is linked
        // to the pager. After that, tab taps and page swipes move together.
        this.mContentViewPager.setCurrentItem(0, false);
        this.mTabSegment.setupWithViewPager(this.mContentViewPager, false);
        this.mTabSegment.setMode(1);
    }
}
