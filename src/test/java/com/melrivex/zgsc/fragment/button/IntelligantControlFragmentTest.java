/*
 * Checks the tank list of the control page. IotPages starts a server with one user and some tanks,
 * logs in and opens the page. The tests read row names from the RecyclerView, delete through a
 * row's tv_delete and the confirm dialog's positive button, and wait on the adapter count.
 * Position 0 is not a tank row: the count is one more than the tanks shown, so tank rows start at
 * position 1.
 */
package com.melrivex.zgsc.fragment.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.igcontrol.IotPages;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.IotArea;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IntelligantControlFragmentTest {
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this works
     * only for rows on screen.
     */
    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.device_name_tv)).getText().toString();
    }

    @Test
    public void listsTheCompanysTanksByNameAndDeletesOneBySwipeMenu() throws Exception {
        // B is seeded before A, yet A is expected first, so the list is ordered by name. The C2
        // tank is left out: the count of 3 is the extra row plus the two C1 tanks.
        server = IotPages.start("{users:[" + IotPages.USER + "],tanks:["
                + "{tankName:'B塘',companyId:'C1'},{tankName:'A塘',companyId:'C1'},{tankName:'别家',companyId:'C2'}]}");
        IotPages.login("13800000001", "secret");
        IntelligantControlFragment page = IotPages.open(IntelligantControlFragment.class, null);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);

        assertTrue(IotPages.waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("A塘", rowName(list, 1));
        assertEquals("B塘", rowName(list, 2));

        // Deletes A, the first tank row, and confirms in the dialog that opens.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(IotPages.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("B塘", rowName(list, 1));
        // The server keeps 2 of its 3 tanks, the other company's tank included.
        assertEquals(2, server.area(IotArea.class).tanks().size());
    }

    @Test
    public void deletingTheLastTankEmptiesTheList() throws Exception {
        server = IotPages.start("{users:[" + IotPages.USER + "],tanks:[{tankName:'A塘',companyId:'C1'}]}");
        IotPages.login("13800000001", "secret");
        IntelligantControlFragment page = IotPages.open(IntelligantControlFragment.class, null);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // One tank gives a count of 2: the extra row plus the tank.
        assertTrue(IotPages.waitFor(() -> list.getAdapter().getItemCount() == 2));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // After the only tank is deleted, just the extra row at position 0 remains.
        assertTrue(IotPages.waitFor(() -> list.getAdapter().getItemCount() == 1));
    }
}
