package com.melrivex.zgsc.fragment.diseaseWarning;

import static com.melrivex.zgsc.fragment.PageTestSupport.await;
import static com.melrivex.zgsc.fragment.PageTestSupport.idle;
import static com.melrivex.zgsc.fragment.PageTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiseaseWarningFragmentTest {
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** 12 warnings of 2020 (May first), 11 of 2019; the newest has no read count. */
    private static String data() {
        // Builds the list newest first. For example, i = 1 gives 2020-12, i = 12 gives 2020-01, i
        // = 13 gives month 12 - 1 = 11 of 2019, and i = 23 gives 2019-01, so i = 19 is the only
        // entry in 2019-05.
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 23; i++) {
            String year = i <= 12 ? "2020" : "2019";
            int month = i <= 12 ? 13 - i : 12 - (i - 12);
            // Months below 10 get a leading zero, so i = 19 gets the sent date 2019-05-15.
            String sent = year + "-" + (month < 10 ? "0" : "") + month + "-15";
            list.append(i > 1 ? "," : "").append("{diseaseWarningId:'d").append(i).append("',title:'预警").append(i)
                    .append("',year:'").append(year).append("',month:'").append(month).append("',sentDate:'").append(sent)
                    .append("',content:'<p>内容").append(i).append("</p>',affectInfo:'影响").append(i).append("'")
                    .append(i == 1 ? "" : ",reads:'" + i + "'").append("}");
        }
        return "{diseaseWarnings:[" + list + "]}";
    }

    private static void pick(View spinner, int index) {
        spinner.performClick();
        Shadows.shadowOf(Looper()).idle();
        // The spinner offers its choices as an AlertDialog list, so the item is clicked on the
        // latest dialog shown.
        Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(index);
    }

    private static android.os.Looper Looper() {
        return android.os.Looper.getMainLooper();
    }

    @Test
    public void listTopCardAndDetail() throws Exception {
        server = PageTestSupport.start(data());
        BaseActivity activity = PageTestSupport.open(DiseaseWarningFragment.class);
        View root = activity.getPage(DiseaseWarningFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.recyclerView2);
        // Ten items is the first page; 影响1 is the affect text of the newest warning, d1.
        await(root, () -> list.getAdapter().getItemCount() == 10 && !texts(root, "影响1").isEmpty());
        assertEquals(1, texts(root, "0阅读").size());

        texts(root, "查看详情").get(0).performClick();
        await(root, () -> activity.getPage(DiseaseWarningDetailFragment.class) != null);
        WebView web = activity.getPage(DiseaseWarningDetailFragment.class).getView().findViewById(R.id.web_view);
        // The detail page loads the warning's HTML content into the web view, so d1's content is
        // expected verbatim.
        assertEquals("<p>内容1</p>", Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aYearChoiceFiltersAndRestartsPaging() throws Exception {
        server = PageTestSupport.start(data());
        BaseActivity activity = PageTestSupport.open(DiseaseWarningFragment.class);
        View root = activity.getPage(DiseaseWarningFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.recyclerView2);
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        await(root, () -> list.getAdapter().getItemCount() == 10);
        // One more load takes the list to two pages, which shows that the year choice below resets
        // it.
        refresh.autoLoadMore();
        await(root, () -> list.getAdapter().getItemCount() == 20);

        pick(root.findViewById(R.id.editSpinner1), 3);   // 2019, month still 请选择
        // 2019 has eleven warnings, and the first page shows ten of them.
        await(root, () -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(root, "预警13").size() == 1 && texts(root, "预警1").isEmpty());
        // the footer's finish of the first load must play out before it takes another load
        await(root, () -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // The last 2019 warning arrives on the next page, making eleven.
        await(root, () -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());

        pick(root.findViewById(R.id.editSpinner2), 5);   // 2019, May
        // May 2019 matches only i = 19.
        await(root, () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, texts(root, "预警19").size());
        // Lets pending work on the page run before the server stops.
        idle(root);
    }
}
