package com.melrivex.zgsc.fragment.seedlingSelection;

import static com.melrivex.zgsc.fragment.LoginFragmentTest.tap;
import static com.melrivex.zgsc.fragment.PageTestSupport.await;
import static com.melrivex.zgsc.fragment.PageTestSupport.clickable;
import static com.melrivex.zgsc.fragment.PageTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseActivity;
import com.melrivex.zgsc.fragment.PageTestSupport;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.widget.CustomInputLinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.SeedArea;
import standin.StandInServer;

/** The seedling market, publishing a sale and my listings, through the pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SeedPagesTest {
    private StandInServer server;

    @Before
    public void startAndLogIn() throws Exception {
        // Spec s1 is tied to variety 11, the category id that sell and request both post, so each
        // listing resolves to the spec name '3-5cm'.
        server = PageTestSupport.start("{users:[" + PageTestSupport.user("7", "13800000001", "secret1", "Li") + "],"
                + "dics:{productType:[{value:'1',label:'鱼类'}]},"
                + "seedVarieties:[{name:'鱼类',productType:'1',children:[{id:'11',name:'草鱼'}]}],"
                + "seedSpecs:[{id:'s1',name:'3-5cm',varietyId:'11'}]}");
        PageTestSupport.login("13800000001", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Posts a sale priced 8 of variety 11 and spec s1, blocking on the first emission so that the
     * listing is stored before any page is opened.
     */
    private static void sell(String product) {
        Map<String, Object> sale = new HashMap<>();
        sale.put("product", product);
        sale.put("categoryId", "11");
        sale.put("salePrice", "8");
        sale.put("specId", "s1");
        SeedHttpWrapper.addMzcs(sale).blockingFirst();
    }

    /** Posts a purchase request of spec s1 and answers the text its details page shows last. */
    private String request(String purchase) {
        // Builds only purchase, category and spec; the server's stored copy supplies the
        // createTime read below.
        Map<String, Object> request = new HashMap<>();
        request.put("purchase", purchase);
        request.put("categoryId", "11");
        request.put("specId", "s1");
        SeedHttpWrapper.addMzqg(request).blockingFirst();
        // Reads the first entry of the store's items(false) list, so with more than one request
        // stored only the first one's time forms the expected text.
        return server.area(SeedArea.class).items(false).get(0).get("createTime").getAsString() + "发布";
    }

    /**
     * Depth-first walk that adds the view before its children, so matches come in layout order;
     * the caller's list is filled and returned, which is why callers pass a fresh ArrayList.
     */
    private static <V extends View> List<V> all(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static View latestDialog() {
        // getLatestDialog gives null before any dialog is shown, so calling this too early throws;
        // the publishing test checks for null first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /**
     * Sets the row's right-hand text directly instead of typing it, which is enough for the form
     * to read it on submit.
     */
    private static void fill(View page, int id, String text) {
        ((CustomInputLinearLayout) page.findViewById(id)).setTvRight(text);
    }

    private static void pick(View page, int id) throws Exception {
        // The chooser of a form row opens from its inner tv_right view, not from the row itself.
        tap(page.findViewById(id).findViewById(R.id.tv_right));
    }

    @Test
    public void marketListsTheSalesAndOpensOne() throws Exception {
        sell("草鱼苗");
        sell("鲫鱼苗");
        BaseActivity activity = PageTestSupport.open(SeedSelectFragment.class);
        View root = activity.getPage(SeedSelectFragment.class).getView();
        // Both sales must arrive before any assertion, as the list loads asynchronously.
        await(root, () -> !texts(root, "草鱼苗").isEmpty() && !texts(root, "鲫鱼苗").isEmpty());
        // Exactly one match shows the sale is listed once, not repeated.
        assertEquals(1, texts(root, "鲫鱼苗").size());

        tap(clickable(texts(root, "草鱼苗").get(0)));
        View details = activity.getPage(SeedMzcsDetailsFragment.class).getView();
        // The details are ready once the sale price 8 posted by sell shows.
        await(details, () -> !texts(details, "8").isEmpty());
        assertFalse(texts(details, "草鱼苗").isEmpty());
    }

    @Test
    public void seedHomeNamesItsCategoriesAndOpensOne() throws Exception {
        BaseActivity activity = PageTestSupport.open(SeedSelectFragment.class);
        View root = activity.getPage(SeedSelectFragment.class).getView();
        // '鱼类' is the label of the productType dictionary entry the server was seeded with.
        await(root, () -> !texts(root, "鱼类").isEmpty());

        tap(clickable(texts(root, "鱼类").get(0)));
        // Lets the tap's navigation finish before checking that the category page was opened.
        PageTestSupport.idle(root);
        assertNotNull(activity.getPage(SeedMenuItemFragment.class));
    }

    @Test
    public void seedHomeRequestOpensItsDetails() throws Exception {
        // The expected details text is built from the time the server stored, as the page shows
        // that time followed by '发布'.
        String published = request("求草鱼苗");
        BaseActivity activity = PageTestSupport.open(SeedSelectFragment.class);
        View root = activity.getPage(SeedSelectFragment.class).getView();
        await(root, () -> !texts(root, "求草鱼苗").isEmpty());

        tap(clickable(texts(root, "求草鱼苗").get(0)));
        View details = activity.getPage(SeedMzqgDetailsFragment.class).getView();
        await(details, () -> !texts(details, published).isEmpty());
        assertFalse(texts(details, published).isEmpty());
    }

    @Test
    public void saleListShowsNameAndSpecAndOpensOne() throws Exception {
        sell("草鱼苗");
        BaseActivity activity = PageTestSupport.open(SeedMzcsListFragment.class);
        View root = activity.getPage(SeedMzcsListFragment.class).getView();
        // The list row shows the sale name and its spec name in one text view, joined by a
        // newline.
        await(root, () -> !texts(root, "草鱼苗\n3-5cm").isEmpty());

        tap(clickable(texts(root, "草鱼苗\n3-5cm").get(0)));
        View details = activity.getPage(SeedMzcsDetailsFragment.class).getView();
        await(details, () -> !texts(details, "8").isEmpty());
        assertFalse(texts(details, "8").isEmpty());
    }

    @Test
    public void requestListShowsSpecAndOpensOne() throws Exception {
        String published = request("求草鱼苗");
        BaseActivity activity = PageTestSupport.open(SeedMzqgListFragment.class);
        View root = activity.getPage(SeedMzqgListFragment.class).getView();
        await(root, () -> !texts(root, "求草鱼苗").isEmpty());
        // The spec name appears once, resolved from s1 for the single request.
        assertEquals(1, texts(root, "3-5cm").size());

        tap(clickable(texts(root, "求草鱼苗").get(0)));
        View details = activity.getPage(SeedMzqgDetailsFragment.class).getView();
        await(details, () -> !texts(details, published).isEmpty());
        assertFalse(texts(details, published).isEmpty());
    }

    @Test
    public void publishingNeedsTheRequiredFieldsThenStoresTheSale() throws Exception {
        BaseActivity activity = PageTestSupport.open(SeedMzcsFragment.class);
        View page = activity.getPage(SeedMzcsFragment.class).getView();
        PageTestSupport.idle(page);
        // Opens the variety picker; its dialog holds two lists, filled once the server's data
        // arrives.
        pick(page, R.id.cspz_layout);
        await(page, () -> ShadowDialog.getLatestDialog() != null && !all(latestDialog(), ListView.class, new ArrayList<>()).isEmpty());
        List<ListView> lists = all(latestDialog(), ListView.class, new ArrayList<>());
        // Picks the first entry of both lists, which with this seed is type '鱼类' and variety 11,
        // the ids checked on the stored sale below.
        lists.get(0).performItemClick(null, 0, 0);
        lists.get(1).performItemClick(null, 0, 0);
        // Choosing the variety makes the page ask for its specs; the wait lasts until the server
        // has logged that request.
        await(page, () -> server.received().stream().anyMatch(r -> r.contains("seedlingSpec/list")));
        // the spec list arrives after the server has logged its request
        await(page, () -> {
            try {
                pick(page, R.id.hpgg_layout);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !texts(latestDialog(), "3-5cm").isEmpty();
        });
        tap(texts(latestDialog(), "3-5cm").get(0));
        // The region picker is accepted with its preselected value by tapping '确定'.
        pick(page, R.id.szdq_layout);
        tap(texts(latestDialog(), "确定").get(0));
        fill(page, R.id.hpcl_layout, "1000");
        fill(page, R.id.gsmc_layout, "Fish Co");
        fill(page, R.id.lxfs_layout, "13800000001");
        fill(page, R.id.lxr_layout, "Li");

        // The product name row is still empty here, so the submit must be refused: the toast shown
        // equals that row's hint and nothing is stored.
        tap(page.findViewById(R.id.btn_yes));
        PageTestSupport.idle(page);
        assertEquals(((CustomInputLinearLayout) page.findViewById(R.id.spmc_layout)).getTvRightHint(), PageTestSupport.latestToast());
        assertTrue(server.area(SeedArea.class).items(true).isEmpty());

        // Filling the one missing field lets the same submit go through.
        fill(page, R.id.spmc_layout, "草鱼苗");
        tap(page.findViewById(R.id.btn_yes));
        // Waits for the asynchronous store, then checks that name, variety and spec all come from
        // the form's choices.
        await(page, () -> !server.area(SeedArea.class).items(true).isEmpty());
        assertEquals("草鱼苗", server.area(SeedArea.class).items(true).get(0).get("product").getAsString());
        assertEquals("11", server.area(SeedArea.class).items(true).get(0).get("categoryId").getAsString());
        assertEquals("s1", server.area(SeedArea.class).items(true).get(0).get("specId").getAsString());
    }

    @Test
    public void myListingsDeleteAfterConfirmation() throws Exception {
        sell("草鱼苗");
        BaseActivity activity = PageTestSupport.open(SeedManagerFragment.class);
        View root = activity.getPage(SeedManagerFragment.class).getView();
        await(root, () -> !texts(root, "删除").isEmpty());
        // Delete first asks for confirmation, so after the tap the sale must still be stored.
        tap(texts(root, "删除").get(0));
        PageTestSupport.idle(root);
        assertEquals(1, server.area(SeedArea.class).items(true).size());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(root, () -> server.area(SeedArea.class).items(true).isEmpty());
        assertTrue(server.area(SeedArea.class).items(true).isEmpty());
    }

    @Test
    public void myRequestOpensItsEditForm() throws Exception {
        // A purchase request, not a sale, is what gives the manager page its '修改' entry used
        // below.
        request("求草鱼苗");
        BaseActivity activity = PageTestSupport.open(SeedManagerFragment.class);
        View root = activity.getPage(SeedManagerFragment.class).getView();
        await(root, () -> !texts(root, "修改").isEmpty());

        tap(texts(root, "修改").get(0));
        View form = activity.getPage(SeedMzqgFragment.class).getView();
        PageTestSupport.idle(form);
        // The edit form is prefilled from the stored request, and its button reads '确认修改' instead
        // of the publish label.
        assertEquals("求草鱼苗", ((CustomInputLinearLayout) form.findViewById(R.id.qgmc_layout)).getTvRight());
        assertFalse(texts(form, "确认修改").isEmpty());
    }
}
