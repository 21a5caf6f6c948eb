/*
 * Drives the tank editor with Robolectric against a StandInServer seeded through IotPages.start,
 * then checks what the server stored or received. Each test logs in, opens a page, clicks views,
 * and uses IotPages.waitFor to run the main looper until the condition holds, because server
 * answers arrive on io threads. The tests cover four cases: saving a new tank from the list and
 * coming back with the hardware key, confirming with no name typed, confirming when the server
 * holds no tank to load, and deselecting the only water quality unit in the DtuDataFragment
 * picker.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.button.IntelligantControlFragment;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.IotArea;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IgcEditFragmentTest {
    /**
     * Each test assigns this field, and stop() relies on it being set.
     */
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newTankSavedFromTheListIsListedAfterGoingBack() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "]}");
        IotPages.login("13800000001", "secret");
        IntelligantControlFragment list = IotPages.open(IntelligantControlFragment.class, null);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // Waits for the list's single initial row, whose rv_add button opens the editor for a new
        // tank.
        assertTrue(IotPages.waitFor(() -> rows.getAdapter().getItemCount() == 1));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_add).performClick();
        IotPages.idle();
        // The editor opens inside the list's own activity, so the page is fetched from that
        // activity rather than from IotPages.open.
        IgcEditFragment edit = ((XPageActivity) list.getActivity()).getPage(IgcEditFragment.class);
        ((EditText) edit.getView().findViewById(R.id.actionbar_title)).setText("新塘");
        edit.getView().findViewById(R.id.actionbar_iv_right).performClick();
        // Exactly one stored tank is expected, and its companyId is C1, which is the unit of
        // IotPages.USER.
        assertTrue(IotPages.waitFor(() -> server.area(IotArea.class).tanks().size() == 1));
        JsonObject saved = server.area(IotArea.class).tanks().values().iterator().next();
        assertEquals("C1", saved.get("companyId").getAsString());

        // Hardware back, like the toolbar's, has the list reloaded.
        list.getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Going back reloads the list, so the new tank appears as a second row at adapter position
        // 1.
        assertTrue(IotPages.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals("新塘", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.device_name_tv)).getText().toString());
    }

    @Test
    public void tankWithAnEmptyNameIsRefused() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "]}");
        IotPages.login("13800000001", "secret");
        Bundle args = new Bundle();
        // No tank id or name is passed, so confirm is pressed without any name having been typed.
        args.putBoolean("key_tank_is_edit", true);
        IgcEditFragment edit = IotPages.open(IgcEditFragment.class, args);

        edit.getView().findViewById(R.id.actionbar_iv_right).performClick();
        IotPages.idle();

        // Both the store and the request log are checked, so neither a stored tank nor a sent add
        // request would pass.
        assertTrue(server.area(IotArea.class).tanks().isEmpty());
        assertFalse(server.received().toString().contains("ConfiguredTank/add"));
    }

    @Test
    public void confirmAfterTheTankFailedToLoadSendsNothing() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "]}");
        IgcEditFragment edit = IotPages.openTankEditor();
        // The server was seeded with users only, so tank 1 has nothing to load; the wait is only
        // for the load request to have been received.
        assertTrue(IotPages.waitFor(() -> server.received().toString().contains("ConfiguredTank")));

        edit.getView().findViewById(R.id.actionbar_iv_right).performClick();
        IotPages.idle();

        assertFalse(server.received().toString().contains("ConfiguredTank/edit"));
    }

    @Test
    public void deselectingEveryWaterQualityUnitEmptiesItsSection() throws Exception {
        // Company C1 owns DTU D1, which has one data record, and tank A塘 lists D1 in
        // waterQualityDtuList, so the editor shows one water quality row.
        server = IotPages.start("{users:[" + IotPages.USER + "],"
                + "companies:[{entCode:'C1',entName:'渔场',orgId:'O1',dtuDevices:'D1'}],"
                + "dtuData:[{Id:'D1',DtuDesc:'1号',CaptureTime:'2024-05-01 10:00:00',RY:'6.5'}],"
                + "tanks:[{tankName:'A塘',companyId:'C1',configuration:{waterQualityDtuList:['D1']}}]}");
        IgcEditFragment edit = IotPages.openTankEditor();
        assertTrue(IotPages.waitFor(() -> IotPages.all(edit.getView(), R.id.dtu_env_desc).size() == 1));

        // The first iv_right belongs to the water quality section and opens DtuDataFragment.
        IotPages.all(edit.getView(), R.id.iv_right).get(0).performClick();
        DtuDataFragment picker = ((XPageActivity) edit.getActivity()).getPage(DtuDataFragment.class);
        assertTrue(IotPages.waitFor(() -> IotPages.all(picker.getView(), R.id.dtu_env_check).size() == 1));
        // Clicks the single unit's check once to deselect D1, then confirms through the picker's
        // title bar action.
        IotPages.all(picker.getView(), R.id.dtu_env_check).get(0).performClick();
        IotPages.clickTitleAction(picker.getView());

        // After returning, the editor shows no dtu_env_desc rows.
        assertTrue(IotPages.waitFor(() -> IotPages.all(edit.getView(), R.id.dtu_env_desc).isEmpty()));
    }
}
