package com.melrivex.zgsc.fragment.remoteconsultation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melrivex.joinxutil.util.XUtil;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.remoteconsultation.cd.CommonDiseasesFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.cd.DiseaseDetailFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecRoomFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecVedioFragment;
import com.melrivex.zgsc.rxhttp.ServerAddressInterceptor;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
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

import java.time.Duration;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiseaseLectureTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        XUI.init(RuntimeEnvironment.getApplication());
        XUtil.init(RuntimeEnvironment.getApplication());
        ZgscDataBaseRepository.init(RuntimeEnvironment.getApplication());
        server = StandInServer.startForTest(JsonParser.parseString("{"
                + "diseaseInfos:[{id:'1',label:'细菌性疾病',children:[{id:'5',label:'烂鳃病'}]}],"
                + "diseaseContents:[{diseaseinfoId:'5',title:'草鱼烂鳃病',content:'<p>鳃丝腐烂</p>'}],"
                + "classrooms:[{title:'鱼病防治',thumbnail:'',video:'file:///a.mp4',updateTime:'2020-05-01',breedsId:2},"
                + "{title:'水质调控',thumbnail:'',video:'file:///b.mp4',updateTime:'2020-06-01',breedsId:2}]}")
                .getAsJsonObject());
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(new ServerAddressInterceptor(server.address())).build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static BaseActivity open(Class<?> page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, page.getName());
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // the refresh header finishes its animation first
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void commonDiseaseOpensItsDescription() throws Exception {
        BaseActivity activity = open(CommonDiseasesFragment.class);
        RecyclerView list = activity.getPage(CommonDiseasesFragment.class).getView().findViewById(R.id.recyclerView);
        SelfDiagnosisTest.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        SelfDiagnosisTest.await(() -> activity.getPage(DiseaseDetailFragment.class) != null);

        View detail = activity.getPage(DiseaseDetailFragment.class).getView();
        assertEquals("草鱼烂鳃病", ((TextView) detail.findViewById(R.id.tv_disease_title)).getText().toString());
        assertEquals("细菌性疾病", ((TextView) detail.findViewById(R.id.tv_disease_type)).getText().toString());
    }

    @Test
    public void lectureRoomOpensTheLectureWithTheOthersBelow() throws Exception {
        BaseActivity activity = open(ExpertLecRoomFragment.class);
        RecyclerView list = activity.getPage(ExpertLecRoomFragment.class).getView().findViewById(R.id.recyclerView);
        SelfDiagnosisTest.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();

        View lecture = activity.getPage(ExpertLecVedioFragment.class).getView();
        assertEquals("水质调控", ((TextView) lecture.findViewById(R.id.tv_video_title)).getText().toString());
        RecyclerView others = lecture.findViewById(R.id.mRecyclerView);
        SelfDiagnosisTest.await(() -> others.getAdapter().getItemCount() == 1);
        assertEquals("鱼病防治", ((TextView) row(others, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
