/*
 * Checks that an aerator picked in RemoteControlFragment from the tank editor is saved into the
 * tank's configuration, and that merely showing its state sends no control command. The server
 * holds one PCB device with State true and tank A塘. The test opens the editor, reaches the picker
 * through the second iv_right, and checks the status text and toggle. It then ticks the device,
 * confirms through the title bar, saves, and polls the stored tank.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.melrivex.zgsc.R;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.IotArea;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlFragmentTest {
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aeratorPickedInThePickerIsSavedWithTheTankAndShowingItsStateSendsNoCommand() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "],"
                + "pcbDevices:[{ID:1,DtuID:'P1',ChannelID:'01',Desc:'增氧机1',PCBType:1,CompanyID:'C1',State:true}],"
                + "tanks:[{tankName:'A塘',companyId:'C1'}]}");
        IgcEditFragment edit = IotPages.openTankEditor();
        // At least two iv_right buttons must be present, because index 1 is the one that opens the
        // remote control picker.
        assertTrue(IotPages.waitFor(() -> IotPages.all(edit.getView(), R.id.iv_right).size() >= 2));

        IotPages.all(edit.getView(), R.id.iv_right).get(1).performClick();
        RemoteControlFragment picker = ((XPageActivity) edit.getActivity()).getPage(RemoteControlFragment.class);
        // The status text "运行中" and the checked toggle both come from State:true. No
        // PCBControl/Post2 request at this point shows that displaying the toggle did not send a
        // command.
        assertTrue(IotPages.waitFor(() -> IotPages.all(picker.getView(), R.id.dtu_status).size() == 1
                && "运行中".equals(((TextView) IotPages.all(picker.getView(), R.id.dtu_status).get(0)).getText().toString())));
        assertTrue(((CompoundButton) IotPages.all(picker.getView(), R.id.dtu_device_toggle).get(0)).isChecked());
        assertFalse(server.received().toString().contains("PCBControl/Post2"));

        // Ticks the single device and confirms through the title bar action, which returns to the
        // editor before the editor's save is clicked.
        IotPages.all(picker.getView(), R.id.dtu_item_check).get(0).performClick();
        IotPages.clickTitleAction(picker.getView());
        IotPages.idle();
        edit.getView().findViewById(R.id.actionbar_iv_right).performClick();

        // The save is asynchronous: wait until the tank holds a configuration with the device.
        assertTrue(IotPages.waitFor(() -> {
            JsonObject tank = server.area(IotArea.class).tanks().get("1");
            return tank.has("configuration") && tank.getAsJsonObject("configuration").has("remoteControlDeviceList")
                    && tank.getAsJsonObject("configuration").getAsJsonArray("remoteControlDeviceList").size() == 1;
        }));
        // The stored entry joins DtuID P1 and ChannelID 01, giving "P101".
        assertEquals("P101", server.area(IotArea.class).tanks().get("1").getAsJsonObject("configuration")
                .getAsJsonArray("remoteControlDeviceList").get(0).getAsString());
    }
}
