package com.melrivex.zgsc.fragment.igcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.melrivex.zgsc.R;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.IotArea;
import standin.StandInServer;

/** The tank editor's water-quality and camera pickers, opened from the editor as the app does. */
@RunWith(RobolectricTestRunner.class)
public class EditorPickersTest {
    /**
     * One company C1 lists devices D1 and D2, each with one reading. Its cameras are S1 with
     * status '1' and S2 with status '0', and one tank, A塘, belongs to it.
     */
    private static final String DATA = "{users:[" + IotPages.USER + "],"
            + "companies:[{entCode:'C1',entName:'渔场',orgId:'O1',dtuDevices:'D1,D2'}],"
            + "dtuData:[{Id:'D1',DtuDesc:'1号',CaptureTime:'2024-05-01 10:00:00',RY:'6.5'},"
            + "{Id:'D2',DtuDesc:'2号',CaptureTime:'2024-05-01 10:00:00',PH:'7.1'}],"
            + "ezviz:{accessToken:'at-1',devices:[{orgId:'C1',deviceSerial:'S1',cameraNo:'1',deviceName:'东',status:'1'},"
            + "{orgId:'C1',deviceSerial:'S2',cameraNo:'1',deviceName:'离线',status:'0'}]},"
            + "tanks:[{tankName:'A塘',companyId:'C1'}]}";
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    private IgcEditFragment openEditor(String data) throws Exception {
        server = IotPages.start(data);
        IgcEditFragment edit = IotPages.openTankEditor();
        // At least one right-arrow row shows that the editor has bound the tank.
        assertTrue(IotPages.waitFor(() -> IotPages.all(edit.getView(), R.id.iv_right).size() >= 1));
        return edit;
    }

    /**
     * Taps the editor's save action, waits for the ConfiguredTank/edit request, then reads the
     * configuration the server stored for tank 1.
     */
    private JsonObject savedConfiguration(IgcEditFragment edit) throws Exception {
        edit.getView().findViewById(R.id.actionbar_iv_right).performClick();
        assertTrue(IotPages.waitFor(() -> server.received().toString().contains("ConfiguredTank/edit")));
        return server.area(IotArea.class).tanks().get("1").getAsJsonObject("configuration");
    }

    @Test
    public void waterQualityUnitPickedIsSavedWithTheTank() throws Exception {
        IgcEditFragment edit = openEditor(DATA);
        IotPages.all(edit.getView(), R.id.iv_right).get(0).performClick();
        DtuDataFragment picker = ((XPageActivity) edit.getActivity()).getPage(DtuDataFragment.class);
        // Two check rows means both D1 and D2 have loaded.
        assertTrue(IotPages.waitFor(() -> IotPages.all(picker.getView(), R.id.dtu_env_check).size() == 2));

        // Ticks the second row, D2, then confirms from the title bar.
        IotPages.all(picker.getView(), R.id.dtu_env_check).get(1).performClick();
        IotPages.clickTitleAction(picker.getView());
        IotPages.idle();

        // Only the ticked unit is saved, as a JSON array of ids.
        assertEquals("[\"D2\"]", savedConfiguration(edit).get("waterQualityDtuList").toString());
    }

    @Test
    public void waterQualityPickerConfirmedBeforeItsDataKeepsTheSelection() throws Exception {
        // No DTU readings are seeded here, only a tank already holding D9, so the picker has no
        // list when it is confirmed.
        IgcEditFragment edit = openEditor("{users:[" + IotPages.USER + "],"
                + "tanks:[{tankName:'A塘',companyId:'C1',configuration:{waterQualityDtuList:['D9']}}]}");
        IotPages.all(edit.getView(), R.id.iv_right).get(0).performClick();
        IotPages.idle();
        DtuDataFragment picker = ((XPageActivity) edit.getActivity()).getPage(DtuDataFragment.class);

        IotPages.clickTitleAction(picker.getView());
        IotPages.idle();

        // Confirming before any list arrives keeps the earlier D9 instead of clearing it.
        assertEquals("[\"D9\"]", savedConfiguration(edit).get("waterQualityDtuList").toString());
    }

    @Test
    public void onlineCameraPickedIsSavedWithTheTankAndItsToken() throws Exception {
        IgcEditFragment edit = openEditor(DATA);
        edit.getView().findViewById(R.id.cctv_edit_ib).performClick();
        IotPages.idle();
        EnvMonitoringFragment picker = ((XPageActivity) edit.getActivity()).getPage(EnvMonitoringFragment.class);
        // The confirm action becomes enabled once the camera list has loaded.
        assertTrue(IotPages.waitFor(() -> picker.getView().findViewById(R.id.actionbar_iv_right).isEnabled()));

        // Only the online camera can be ticked: the blank cells that fill the page show no box.
        assertEquals(1, IotPages.all(picker.getView(), R.id.indicator_cb).stream()
                .filter(box -> box.getVisibility() == View.VISIBLE).count());
        IotPages.all(picker.getView(), R.id.indicator_cb).get(0).performClick();
        picker.getView().findViewById(R.id.actionbar_iv_right).performClick();
        // The picker page must leave once the choice is confirmed.
        assertTrue(IotPages.waitFor(() -> !picker.isAdded()));

        // The saved configuration must hold the one ticked camera, S1, and the access token at-1
        // from the camera service data.
        JsonObject conf = savedConfiguration(edit);
        assertEquals(1, conf.getAsJsonArray("cameraList").size());
        assertEquals("S1", conf.getAsJsonArray("cameraList").get(0).getAsJsonObject().get("deviceSerial").getAsString());
        assertEquals("at-1", conf.get("accessToken").getAsString());
    }

    @Test
    public void backOnTheCameraPickerClosesOnlyThePicker() throws Exception {
        IgcEditFragment edit = openEditor(DATA);
        edit.getView().findViewById(R.id.cctv_edit_ib).performClick();
        IotPages.idle();
        XPageActivity activity = (XPageActivity) edit.getActivity();
        EnvMonitoringFragment picker = activity.getPage(EnvMonitoringFragment.class);
        assertTrue(IotPages.waitFor(() -> picker.getView().findViewById(R.id.actionbar_iv_left).isEnabled()));

        // Taps the picker's back arrow.
        picker.getView().findViewById(R.id.actionbar_iv_left).performClick();
        assertTrue(IotPages.waitFor(() -> activity.getPage(EnvMonitoringFragment.class) == null));

        // The editor page stays, the activity keeps running, and the tank's configuration on the
        // server is still unset.
        assertNotNull(activity.getPage(IgcEditFragment.class));
        assertFalse(activity.isFinishing());
        assertNull(server.area(IotArea.class).tanks().get("1").getAsJsonObject("configuration"));
    }
}
