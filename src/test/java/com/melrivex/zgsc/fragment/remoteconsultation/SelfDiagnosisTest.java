/*
 * Walks the self-diagnosis flow in Robolectric against a server holding a four-level breed tree,
 * three grass carp symptoms and two illnesses: pick a breed, answer the symptom questions, then
 * read the illness list with its percentage. Setup initialises the UI libraries and builds the
 * RxHttp client with an interceptor given the server's address; teardown stops the server. Pages
 * run on the paused main looper, so the tests poll with await, and lists are measured and laid out
 * by hand before a row can be clicked.
 */
package com.melrivex.zgsc.fragment.remoteconsultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.remoteconsultation.sd.DiseaseResultFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.sd.ProcessDiseaseFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.sd.SelfDiagnosisFragment;
import com.melrivex.zgsc.rxhttp.ServerAddressInterceptor;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosisTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        XUI.init(RuntimeEnvironment.getApplication());
        XUtil.init(RuntimeEnvironment.getApplication());
        // The symptoms fall under two body parts, 体表 (ministriesId 1) and 鳃部 (ministriesId 2);
        // portrayals 11 and 12 point to illness 7, and portrayal 13 points to illness 8.
        server = StandInServer.startForTest(JsonParser.parseString("{"
                + "breeds:[{breedsId:1,parentId:0,breedsName:'全部'},{breedsId:2,parentId:1,breedsName:'淡水'},"
                + "{breedsId:3,parentId:2,breedsName:'鱼类'},{breedsId:4,parentId:3,breedsName:'草鱼'}],"
                + "portrayals:[{portrayalId:11,portrayal:'体表发黑',ministriesId:1,ministriesName:'体表',fishId:4,kindId:3,illnessId:7,percent:60},"
                + "{portrayalId:12,portrayal:'鳃丝腐烂',ministriesId:2,ministriesName:'鳃部',fishId:4,kindId:3,illnessId:7,percent:30},"
                + "{portrayalId:13,portrayal:'鳃丝发白',ministriesId:2,ministriesName:'鳃部',fishId:4,kindId:3,illnessId:8,percent:50}],"
                + "illnesses:[{illnessId:7,illnessName:'烂鳃病',describe:'<p>烂鳃</p>'},{illnessId:8,illnessName:'贫血',describe:'<p>贫血</p>'}]}")
                .getAsJsonObject());
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(new ServerAddressInterceptor(server.address())).build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls for at most 200 rounds of 20 ms, about four seconds: the sleep gives network threads
     * time to answer, and idle then runs what they posted to the main looper. On timeout it
     * returns quietly, so a missed condition shows up in the assertion that follows.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void breedThenSymptomsGiveIllnessesWithPercentages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, SelfDiagnosisFragment.class.getName());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        RecyclerView breeds = activity.getPage(SelfDiagnosisFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> breeds.getAdapter().getItemCount() == 2);
        // Robolectric does not lay views out on its own, and without this 480 by 800 layout
        // findViewHolderForAdapterPosition finds no holder for the row.
        breeds.measure(0, 0);
        breeds.layout(0, 0, 480, 800);
        breeds.findViewHolderForAdapterPosition(1).itemView.performClick();

        View questions = activity.getPage(ProcessDiseaseFragment.class).getView();
        ViewFlipper flipper = questions.findViewById(R.id.viewFlipper);
        // One question page for each body part gives two pages, so the total page text reads 2.
        await(() -> flipper.getChildCount() == 2);
        assertEquals("2", ((TextView) questions.findViewById(R.id.tv_total_page)).getText().toString());
        // first question: 体表发黑; next; second question: 鳃丝腐烂
        tick(flipper, 0, 0);
        questions.findViewById(R.id.tv_next).performClick();
        tick(flipper, 1, 0);
        questions.findViewById(R.id.btn_send).performClick();

        RecyclerView result = activity.getPage(DiseaseResultFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> result.getAdapter().getItemCount() == 1);
        result.measure(0, 0);
        result.layout(0, 0, 480, 800);
        View row = result.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("烂鳃病", ((TextView) row.findViewById(R.id.tv_disease_name)).getText().toString());
        // Illness 7 gets 60 from 体表发黑 plus 30 from 鳃丝腐烂, which gives the expected 90%; 鳃丝发白 was
        // not ticked, so illness 8 gives no row and the list has one item.
        assertEquals("90%", ((TextView) row.findViewById(R.id.tv_probability)).getText().toString());
    }

    /**
     * Picks an answer by its row index in the ListView of the given question page; the list is
     * laid out first because an unlaid ListView has no child views to click.
     */
    private static void tick(ViewFlipper flipper, int question, int answer) {
        ListView answers = flipper.getChildAt(question).findViewById(R.id.lv_question_answer);
        answers.measure(0, 0);
        answers.layout(0, 0, 480, 800);
        answers.getChildAt(answer).performClick();
    }

    @Test
    public void withTwoQuestionsPreviousAndNextStayUsable() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, SelfDiagnosisFragment.class.getName());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // Opens the question page directly with the grass carp ids that the symptoms carry (fishId
        // 4, kindId 3), which skips the breed list.
        Bundle grassCarp = new Bundle();
        grassCarp.putInt("FishId", 4);
        grassCarp.putInt("KindId", 3);
        activity.getPage(SelfDiagnosisFragment.class).openPage(ProcessDiseaseFragment.class, grassCarp);
        View page = activity.getPage(ProcessDiseaseFragment.class).getView();
        await(() -> ((ViewFlipper) page.findViewById(R.id.viewFlipper)).getChildCount() == 2);

        // With two questions, moving to the second and last one must disable next and enable
        // previous, and moving back must do the reverse.
        page.findViewById(R.id.tv_next).performClick();
        assertTrue(page.findViewById(R.id.tv_pre).isEnabled());
        assertFalse(page.findViewById(R.id.tv_next).isEnabled());
        page.findViewById(R.id.tv_pre).performClick();
        assertTrue(page.findViewById(R.id.tv_next).isEnabled());
        assertFalse(page.findViewById(R.id.tv_pre).isEnabled());
    }
}
