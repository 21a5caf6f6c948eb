package com.melrivex.zgsc.fragment.userinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.userinfo.collection.CollectionFragment;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {

    @Test
    public void editSelectAllAndDeleteEmptiesTheCollection() {
        XUI.init(RuntimeEnvironment.getApplication());
        // The page class is passed by name under XPageActivity.KEY_PAGE_CLASS, which is how
        // BaseActivity knows to open CollectionFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra(XPageActivity.KEY_PAGE_CLASS, CollectionFragment.class.getName());
        // setup takes the activity through create, start and resume, so the page's view exists
        // when it is looked up.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        View root = activity.getPage(CollectionFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());

        ArrayList<View> edit = new ArrayList<>();
        // Searches from the window's root view rather than the page view, so text outside the
        // page's own view is found too.
        root.getRootView().findViewsWithText(edit, "编辑", View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.operation_layout).getVisibility());
        root.findViewById(R.id.check_box_all).performClick();
        // Runs the main looper's pending work from select-all before delete is clicked, so the
        // delete sees every item selected.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.delete).performClick();

        assertEquals(0, list.getAdapter().getItemCount());
    }
}
