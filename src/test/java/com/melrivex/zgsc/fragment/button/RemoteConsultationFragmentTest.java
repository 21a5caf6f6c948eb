/*
 * Runs the remote consultation hub against a StandInServer seeded with two experts in different
 * provinces and one question with one selected answer. Setup starts ZgscDataBaseRepository before
 * the server. The tests open the hub without logging in and wait for seeded text. They then check
 * where taps lead: adding a case as a guest opens LoginFragment, the latest question opens
 * QADetailFragment, and the question section's right_layout opens MyQAFragment.
 */
package com.melrivex.zgsc.fragment.button;

import static com.melrivex.zgsc.fragment.LoginFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.fragment.remoteconsultation.qa.MyQAFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.qa.QADetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The remote consultation hub. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConsultationFragmentTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        com.xuexiang.xormlite.ZgscDataBaseRepository.init(RuntimeEnvironment.getApplication());
        // The experts differ by province, which is what the first test tells apart. The single
        // answer is marked isSelected 1 and is expected on the hub.
        server = PageTestSupport.start("{experts:[{userId:'10001',nickName:'王明',province:'110000',breeds:[{breedsId:2,breedsName:'草鱼'}]},"
                + "{userId:'10002',nickName:'赵海',province:'320000',breeds:[]}],"
                + "questions:[{askId:3,userId:'7',title:'草鱼浮头',content:'清晨浮头怎么办',createTime:'2024-05-01 10:00:00',"
                + "fishAnswer:[{userId:'10001',content:'开增氧机',isSelected:1,createTime:'2024-05-01 11:00:00'}]}]}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void recommendsTheExpertsOfTheProvinceAndSendsAGuestToLoginToAddACase() throws Exception {
        BaseActivity activity = PageTestSupport.open(RemoteConsultationFragment.class);
        View hub = activity.getPage(RemoteConsultationFragment.class).getView();
        // Waiting for the first expert means the list has loaded, so the missing second expert is
        // a real absence.
        PageTestSupport.await(hub, () -> !PageTestSupport.texts(hub, "王明").isEmpty());
        // without a saved location the hub asks for Beijing's experts
        assertTrue(PageTestSupport.texts(hub, "赵海").isEmpty());

        // The add-case entry is found by its string resource text and clicked through its parent.
        View addCase = PageTestSupport.texts(hub, activity.getString(R.string.btn_name_add_record)).get(0);
        ((View) addCase.getParent()).performClick();
        PageTestSupport.idle(hub);
        assertNotNull(activity.getPage(LoginFragment.class));
    }

    @Test
    public void latestQuestionOpensItsDetailAndMoreOpensTheQuestionPages() throws Exception {
        BaseActivity activity = PageTestSupport.open(RemoteConsultationFragment.class);
        View hub = activity.getPage(RemoteConsultationFragment.class).getView();
        PageTestSupport.await(hub, () -> !PageTestSupport.texts(hub, "草鱼浮头").isEmpty());
        // The hub shows the latest question's answer exactly once.
        assertEquals(1, PageTestSupport.texts(hub, "开增氧机").size());

        tap((View) PageTestSupport.texts(hub, "草鱼浮头").get(0).getParent());
        PageTestSupport.await(hub, () -> activity.getPage(QADetailFragment.class) != null
                && !PageTestSupport.texts(hub, "清晨浮头怎么办").isEmpty());
        assertEquals("清晨浮头怎么办", ((TextView) activity.getPage(QADetailFragment.class).getView()
                .findViewById(R.id.tv_question_content)).getText().toString());

        // Going back returns to the hub, which must show its latest-questions title again before
        // that section is used.
        activity.onBackPressed();
        PageTestSupport.await(hub, () -> !PageTestSupport.texts(hub, "最新问答").isEmpty());
        // The title text's parent holds the section header, whose right_layout is tapped to open
        // the question pages.
        View qaTitle = (View) PageTestSupport.texts(hub, "最新问答").get(0).getParent();
        tap(qaTitle.findViewById(R.id.right_layout));
        PageTestSupport.idle(hub);
        assertNotNull(activity.getPage(MyQAFragment.class));
    }
}
