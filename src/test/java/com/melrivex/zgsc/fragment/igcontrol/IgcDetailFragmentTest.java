package com.melrivex.zgsc.fragment.igcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.IotArea;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IgcDetailFragmentTest {
    /**
     * Relay device P1 on channel 01 is named in tank configurations as P1 followed by 01, that is
     * P101. D1 has readings and an RY safe zone of 4-14.
     */
    static final String DEVICES = "pcbDevices:[{ID:1,DtuID:'P1',ChannelID:'01',Desc:'增氧机1',PCBType:1,CompanyID:'C1'}],"
            + "dtuData:[{Id:'D1',DtuDesc:'1号水质',CaptureTime:'2024-05-01 10:00:00',RY:'6.5',PH:'7.2',TP:'25.1',"
            + "Config:{Id:'D1',RY_Safty_Zone:'4-14'}}]";
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the child IgcDetailFragment whose user-visible hint is set, or null while there is
     * none.
     */
    private static IgcDetailFragment detail(IgControlTabFragment tabs) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof IgcDetailFragment && f.getUserVisibleHint()) {
                return (IgcDetailFragment) f;
            }
        }
        return null;
    }

    @Test
    public void tankTabShowsItsDevicesAndTheSwitchCommandsTheRelay() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "]," + DEVICES + ",tanks:["
                + "{tankName:'A塘',companyId:'C1',configuration:{waterQualityDtuList:['D1'],remoteControlDeviceList:['P101']}},"
                + "{tankName:'B塘',companyId:'C1'}]}");
        IotPages.login("13800000001", "secret");
        Bundle args = new Bundle();
        args.putString("key_current_tab_id", "1");
        IgControlTabFragment tabs = IotPages.open(IgControlTabFragment.class, args);

        // Waits until the visible tab page exists and its relay switch has been bound.
        assertTrue(IotPages.waitFor(() -> detail(tabs) != null && detail(tabs).getView() != null
                && detail(tabs).getView().findViewById(R.id.dtu_device_toggle) != null));
        View page = detail(tabs).getView();
        assertEquals("1号水质", ((TextView) page.findViewById(R.id.dtu_env_desc)).getText().toString());
        assertEquals("增氧机1", ((TextView) page.findViewById(R.id.dtu_item_desc)).getText().toString());
        // The no-device hint is the editor's: the tank's page shows none, beside readings or not.
        assertTrue(PageTestSupport.texts(page, "暂无设备").isEmpty());
        CompoundButton toggle = page.findViewById(R.id.dtu_device_toggle);
        // The relay starts off.
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // Tapping the switch must reach the server as P101 being switched on.
        assertTrue(IotPages.waitFor(() -> server.area(IotArea.class).relayOn("P101")));

        ((SmartRefreshLayout) tabs.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the page is looked up again, and it must show the relay as running
        // with its switch checked.
        assertTrue(IotPages.waitFor(() -> "运行中".equals(((TextView) detail(tabs).getView()
                .findViewById(R.id.dtu_status)).getText().toString())));
        assertTrue(((CompoundButton) detail(tabs).getView().findViewById(R.id.dtu_device_toggle)).isChecked());
    }
}
