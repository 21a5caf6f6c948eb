/*
 * Drives the common-disease and expert-lecture pages in Robolectric against a server seeded with
 * one disease category, one disease text and two classroom videos. Setup starts the server and the
 * local database before each test, and teardown stops the server after it. Each test opens a page,
 * waits for its list to fill, clicks a row and reads the text views of the page that click opened.
 */
package com.melrivex.zgsc.fragment.remoteconsultation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.fragment.remoteconsultation.cd.CommonDiseasesFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.cd.DiseaseDetailFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecRoomFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecVedioFragment;
import com.xuexiang.xormlite.ZgscDataBaseRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiseaseLectureTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The disease tree holds category 细菌性疾病 with one child, 烂鳃病 (id 5), and the content row
        // links to that child through diseaseinfoId 5; the two classrooms share breedsId 2.
        server = PageTestSupport.start("{"
                + "diseaseInfos:[{id:'1',label:'细菌性疾病',children:[{id:'5',label:'烂鳃病'}]}],"
                + "diseaseContents:[{diseaseinfoId:'5',title:'草鱼烂鳃病',content:'<p>鳃丝腐烂</p>'}],"
                + "classrooms:[{title:'鱼病防治',thumbnail:'',video:'file:///a.mp4',updateTime:'2020-05-01',breedsId:2},"
                + "{title:'水质调控',thumbnail:'',video:'file:///b.mp4',updateTime:'2020-06-01',breedsId:2}]}");
        ZgscDataBaseRepository.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The row shown at that position (the pages load on the refresh header's animation: time runs). */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only once the list has laid that row out, so the lookup is polled
        // before its item view is read.
        PageTestSupport.await(list, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void commonDiseaseOpensItsDescription() throws Exception {
        BaseActivity activity = PageTestSupport.open(CommonDiseasesFragment.class);
        RecyclerView list = activity.getPage(CommonDiseasesFragment.class).getView().findViewById(R.id.recyclerView);
        // The two rows come from one category and its one child; clicking position 1 must open the
        // detail of disease 5, titled from its content row and typed with its category.
        PageTestSupport.await(list, () -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        PageTestSupport.await(list, () -> activity.getPage(DiseaseDetailFragment.class) != null);

        View detail = activity.getPage(DiseaseDetailFragment.class).getView();
        assertEquals("草鱼烂鳃病", ((TextView) detail.findViewById(R.id.tv_disease_title)).getText().toString());
        assertEquals("细菌性疾病", ((TextView) detail.findViewById(R.id.tv_disease_type)).getText().toString());
    }

    @Test
    public void lectureRoomOpensTheLectureWithTheOthersBelow() throws Exception {
        BaseActivity activity = PageTestSupport.open(ExpertLecRoomFragment.class);
        RecyclerView list = activity.getPage(ExpertLecRoomFragment.class).getView().findViewById(R.id.recyclerView);
        PageTestSupport.await(list, () -> list.getAdapter().getItemCount() == 2);
        // The click opens the video page for the second classroom, and that page's own list must
        // hold only the other lecture: one row, 鱼病防治.
        row(list, 1).performClick();

        View lecture = activity.getPage(ExpertLecVedioFragment.class).getView();
        assertEquals("水质调控", ((TextView) lecture.findViewById(R.id.tv_video_title)).getText().toString());
        RecyclerView others = lecture.findViewById(R.id.mRecyclerView);
        PageTestSupport.await(others, () -> others.getAdapter().getItemCount() == 1);
        assertEquals("鱼病防治", ((TextView) row(others, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
