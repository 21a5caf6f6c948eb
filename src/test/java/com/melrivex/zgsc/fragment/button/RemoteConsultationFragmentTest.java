package com.melrivex.zgsc.fragment.button;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.PageTestSupport;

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
        server = PageTestSupport.start("{experts:[{userId:'10001',nickName:'王明',province:'110000',breeds:[{breedsId:2,breedsName:'草鱼'}]},"
                + "{userId:'10002',nickName:'赵海',province:'320000',breeds:[]}]}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void recommendsTheExpertsOfTheProvinceAndSendsAGuestToLoginToAddACase() throws Exception {
        BaseActivity activity = PageTestSupport.open(RemoteConsultationFragment.class);
        View hub = activity.getPage(RemoteConsultationFragment.class).getView();
        PageTestSupport.await(hub, () -> !PageTestSupport.texts(hub, "王明").isEmpty());
        // without a saved location the hub asks for Beijing's experts
        assertTrue(PageTestSupport.texts(hub, "赵海").isEmpty());

        View addCase = PageTestSupport.texts(hub, activity.getString(R.string.btn_name_add_record)).get(0);
        ((View) addCase.getParent()).performClick();
        PageTestSupport.idle(hub);
        assertNotNull(activity.getPage(LoginFragment.class));
    }
}
