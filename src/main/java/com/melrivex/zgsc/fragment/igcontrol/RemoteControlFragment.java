/*
 * Hosts one selection list per tab title, collects the devices the user ticks across all tabs and
 * returns them to the caller on confirm. initArguments seeds a HashSet from the caller's id
 * strings, and setupTabs creates the tab fragments and registers this fragment as their callback.
 * Each tab reads that same set through getSelectedItems. The confirm action in the title bar turns
 * the set back into a string list, sets it as an OK result and closes the page.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.bean.igcontrol.PCBDevice;
import com.melrivex.zgsc.bean.igcontrol.PCBSettingsEntity;
import com.melrivex.zgsc.bean.igcontrol.RemoteControlDeviceItem;
import com.melrivex.zgsc.utils.ListUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.HashSet;

@Page(name = "选择控制设备")
public class RemoteControlFragment extends BaseFragment implements RemoteControlSelectFragment.RemoteControlFragmentCallback {

    TabSegment mTabSegment;

    ViewPager mContentViewPager;

    /**
     * Read from the "type" argument, defaulting to 1, and used only to choose the tab shown first.
     */
    private int type = 1;
    private String[] tabTitles = ResUtils.getStringArray(R.array.itl_rc_tab_entry);
    /**
     * Handed to every tab through getSelectedItems, so all tabs see one selection.
     */
    private HashSet<IDtuDeviceItem> selectedItems = new HashSet<>();

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", 1);
            ArrayList<String> selectedList = args.getStringArrayList("selectedList");
            if (!ListUtils.isEmpty(selectedList)) {
                for (String str : selectedList) {
                    PCBDevice device = new PCBDevice();
                    // Each incoming string ends in a two-character channel id with the device id
                    // before it; for "ABC0107" the device id is "ABC01" and the channel id "07". A
                    // string shorter than two characters makes substring throw.
                    device.setDtuID(str.substring(0, str.length() - 2));
                    device.setChannelID(str.substring(str.length() - 2, str.length()));
                    selectedItems.add(new RemoteControlDeviceItem(new PCBSettingsEntity(device), null));
                }
            }
        }
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.znglblack));
        setupTabs();
    }

    @Override
    protected void initTitleBar() {
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.confirm_button_selector) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent();
                ArrayList<String> selectedList = new ArrayList<>();

                // Entries of other types are skipped, and because the set is a HashSet the order
                // of the returned list is unspecified.
                for (IDtuDeviceItem item : selectedItems) {
                    if (item instanceof RemoteControlDeviceItem) {
                        selectedList.add(((RemoteControlDeviceItem) item).getEntity().getDtuID());
                    }
                }

                intent.putStringArrayListExtra("selectedList", selectedList);
                setFragmentResult(Activity.RESULT_OK, intent);
                popToBack();
            }
        });
    }

    private void setupTabs() {
        FragmentAdapter<RemoteControlSelectFragment> pagerAdapter = new FragmentAdapter<>(getChildFragmentManager());
        for (int i = 0; i < tabTitles.length; i++) {
            mTabSegment.addTab(new TabSegment.Tab(tabTitles[i]));
            // Tabs receive 1-based types, so the first tab asks for type 1, the second for 2 and
            // the third for 3.
            RemoteControlSelectFragment fragment = RemoteControlSelectFragment.newInstance(i+1);
            fragment.setCallback(this);
            pagerAdapter.addFragment(fragment, tabTitles[i]);
        }

        mContentViewPager.setAdapter(pagerAdapter);

        // type 2 opens the second tab, type 0 the third, any other type the first
        mContentViewPager.setCurrentItem(type == 2 ? 1 : (type == 0 ? 2 : 0), false);
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.setMode(TabSegment.MODE_FIXED);
    }

    @Override
    public HashSet<IDtuDeviceItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remote_control;
    }
}
