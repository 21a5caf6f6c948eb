/*
 * Tests in Robolectric the expert list and profile pages and the case form, against a server
 * seeded with one farmer, two experts of different breeds and provinces, a four-level breed tree
 * and two breeding modes. Views are found by their text through PageTestSupport.texts, then the
 * test climbs to their clickable parent and follows the page each click opens. The case-form test
 * uses formWithoutArea, which logs in, syncs the breeding modes into the local database and fills
 * every field except the area, so sending can be tried both with and without it.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.bean.BreedingModeEntity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.fragment.remoteconsultation.er.BreedSelectFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.er.ExpertDetailFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.er.ExpertRecommendFragment;
import com.melrivex.zgsc.model.APTSModel;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ConsultArea;
import standin.StandInServer;

/** The expert list and profile; a case filled in and listed in my cases. */
@RunWith(RobolectricTestRunner.class)
public class ConsultPagesTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        com.xuexiang.xormlite.ZgscDataBaseRepository.init(org.robolectric.RuntimeEnvironment.getApplication());
        server = PageTestSupport.start("{users:[" + PageTestSupport.user("7", "13800000001", "secret", "Li") + "],"
                + "experts:[{userId:'10001',nickName:'王明',province:'110000',breeds:[{breedsId:2,breedsName:'草鱼'}]},"
                + "{userId:'10002',nickName:'赵海',province:'320000',introduction:'鲈鱼病害',breeds:[{breedsId:5,breedsName:'鲈鱼'}]}],"
                + "breeds:[{breedsId:1,parentId:0,breedsName:'水产'},{breedsId:10,parentId:1,breedsName:'淡水'},"
                + "{breedsId:20,parentId:10,breedsName:'鱼类'},{breedsId:2,parentId:20,breedsName:'草鱼'}],"
                + "breedingModes:[{id:1,parentId:0,breedingModeName:'淡水',number:'1'},"
                + "{id:2,parentId:1,breedingModeName:'池塘养殖',number:'2'}]}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The row of a list that holds the view. */
    private static View row(View view) {
        // The view must sit inside a RecyclerView; otherwise the climb runs past the top of the
        // view tree and fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void expertListOpensAnExpertsProfile() throws Exception {
        BaseActivity activity = PageTestSupport.open(ExpertRecommendFragment.class);
        View list = activity.getPage(ExpertRecommendFragment.class).getView();
        // 赵海 appears once the list has loaded, and his row must open a profile that shows his
        // introduction and his name exactly once.
        PageTestSupport.await(list, () -> !PageTestSupport.texts(list, "赵海").isEmpty());
        row(PageTestSupport.texts(list, "赵海").get(0)).performClick();
        View profile = activity.getPage(ExpertDetailFragment.class).getView();
        PageTestSupport.await(profile, () -> !PageTestSupport.texts(profile, "鲈鱼病害").isEmpty());
        assertEquals(1, PageTestSupport.texts(profile, "赵海").size());
    }

    @Test
    public void breedPickedFromTheBreedTreeFillsTheCaseForm() throws Exception {
        PageTestSupport.login("13800000001", "secret");
        BaseActivity activity = PageTestSupport.open(UploadRecordFragment.class);
        View form = activity.getPage(UploadRecordFragment.class).getView();
        // The breed field opens the breed picker, where 草鱼 is the leaf under 水产, 淡水 and 鱼类;
        // clicking its iv_goods_item container must carry the choice back into the form.
        form.findViewById(R.id.stv_breed_name).performClick();
        View picker = activity.getPage(BreedSelectFragment.class).getView();
        PageTestSupport.await(picker, () -> !PageTestSupport.texts(picker, "草鱼").isEmpty());
        View fish = PageTestSupport.texts(picker, "草鱼").get(0);
        while (fish.getId() != R.id.iv_goods_item) {
            fish = (View) fish.getParent();
        }
        fish.performClick();
        PageTestSupport.idle(form);
        assertEquals("草鱼", ((SuperTextView) form.findViewById(R.id.stv_breed_name)).getRightString());
    }

    private static boolean modesSynced() {
        // This is polled as a condition, so the checked SQLException is rethrown unchecked; the
        // condition holds once both server breeding modes are in the local table.
        try {
            return com.xuexiang.xormlite.ZgscDataBaseRepository.getInstance().getDataBase(BreedingModeEntity.class).queryAll().size() == 2;
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the farmer in, opens my cases and from there the case form, filled in but for the area. */
    private UploadRecordFragment formWithoutArea(BaseActivity[] opened) throws Exception {
        PageTestSupport.login("13800000001", "secret");
        // The mode dialog is used further down, so the sync starts before the case list opens and
        // both modes are awaited in the database.
        APTSModel.syncBreedingModes();
        BaseActivity activity = PageTestSupport.open(RecordHistoryFragment.class);
        PageTestSupport.await(activity.getWindow().getDecorView(), ConsultPagesTest::modesSynced);
        // The activity leaves through this one-slot array, because the method returns the form.
        opened[0] = activity;
        View cases = activity.getPage(RecordHistoryFragment.class).getView();
        cases.findViewById(R.id.toolba_right_tv).performClick();
        UploadRecordFragment form = activity.getPage(UploadRecordFragment.class);
        View view = form.getView();
        // Results go straight to onPageResult instead of through the pickers, giving breed 2 草鱼
        // and expert 10001 王明.
        form.onPageResult(1002, Activity.RESULT_OK, new Intent().putExtra("BreedId", 2).putExtra("KindId", 1)
                .putExtra("BreedName", "草鱼"));
        form.onPageResult(1003, Activity.RESULT_OK, new Intent().putExtra("ExpertId", "10001")
                .putExtra("ExpertName", "王明"));
        // The mode dialog's item with view id 1 is clicked, and the region dialog is confirmed
        // with its 确定 button.
        view.findViewById(R.id.stv_breed_mode).performClick();
        ShadowDialog.getLatestDialog().findViewById(1).performClick();
        view.findViewById(R.id.stv_region).performClick();
        PageTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").get(0).performClick();
        ((MaterialEditText) view.findViewById(R.id.met_breed_spec)).setText("5000尾");
        ((SuperTextView) view.findViewById(R.id.stv_breed_dep)).setRightString("1.5米");
        return form;
    }

    @Test
    public void caseWithoutTheAreaIsRefusedAndAFilledOneAppearsInMyCases() throws Exception {
        BaseActivity[] opened = new BaseActivity[1];
        UploadRecordFragment form = formWithoutArea(opened);
        View view = form.getView();
        // With the area empty, sending must be refused with the area toast, and the server must
        // store no case.
        view.findViewById(R.id.send).performClick();
        PageTestSupport.idle(view);
        assertEquals("请输入养殖面积", PageTestSupport.latestToast());
        assertTrue(server.area(ConsultArea.class).cases().isEmpty());

        ((MaterialEditText) view.findViewById(R.id.met_breed_area)).setText("12");
        // Once the area is filled in, the form sends; the case must show in the first tab of my
        // cases and be stored with farmingMethodsId 2, the id of 池塘养殖 in the server data.
        view.findViewById(R.id.send).performClick();
        RecordHistoryFragment cases = opened[0].getPage(RecordHistoryFragment.class);
        DiagnosingFragment open = (DiagnosingFragment) cases.pagerAdapter.getFragmentList().get(0);
        PageTestSupport.await(view, () -> open.adapter.getItemCount() == 1 && open.adapter.getData().get(0).getConsultationId() != null);
        assertEquals("草鱼", open.adapter.getData().get(0).getBreedsName());
        assertEquals(2, server.area(ConsultArea.class).cases().get(0).get("farmingMethodsId").getAsInt());
    }
}
