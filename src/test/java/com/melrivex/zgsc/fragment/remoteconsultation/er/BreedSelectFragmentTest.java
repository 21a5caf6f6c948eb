package com.melrivex.zgsc.fragment.remoteconsultation.er;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The breed picker: every fish of the server's breed tree can be picked. */
@RunWith(RobolectricTestRunner.class)
public class BreedSelectFragmentTest {
    private StandInServer server;

    /**
     * Runs after each test, so every test must have assigned server before anything can fail.
     */
    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void fishOnlyUnderTheSecondWaterTypeAreListed() throws Exception {
        // The tree is 1 at the root with children 10 and 11; 21 hangs under 11 and 3 under 21, so
        // '对虾' is reached only through the second water type.
        server = PageTestSupport.start("{breeds:[{breedsId:1,parentId:0,breedsName:'水产'},"
                + "{breedsId:10,parentId:1,breedsName:'淡水'},{breedsId:11,parentId:1,breedsName:'海水'},"
                + "{breedsId:21,parentId:11,breedsName:'虾类'},{breedsId:3,parentId:21,breedsName:'对虾'}]}");
        BaseActivity activity = PageTestSupport.open(BreedSelectFragment.class);
        View picker = activity.getPage(BreedSelectFragment.class).getView();
        PageTestSupport.await(picker, () -> !PageTestSupport.texts(picker, "对虾").isEmpty());
        assertFalse(PageTestSupport.texts(picker, "对虾").isEmpty());
    }
}
