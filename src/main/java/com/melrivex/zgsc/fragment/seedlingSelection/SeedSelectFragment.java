/*
 * Builds the seedling-selection home screen as a single RecyclerView driven by a
 * VirtualLayoutManager and a DelegateAdapter. The sections stack in this order: a banner, a
 * four-column category grid, a titled purchase-request list, a titled two-column for-sale grid and
 * a floating buy/sell button. initViews binds the views, pads for the status bar, builds the
 * adapters and then wires the scroll and refresh listeners. Pull-to-refresh and onFragmentShow
 * both call loadData, which hands each network result to the adapter that owns it. The scroll
 * listener and the refresh header share headerOffset and scrollOffset to fade the toolbar and move
 * the parallax image.
 */
package com.melrivex.zgsc.fragment.seedlingSelection;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FloatLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.melrivex.joinxutil.util.display.ScreenUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.BannerDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SingleDelegateAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzqgAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzxzGridAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedMzyxAdapter;
import com.melrivex.zgsc.adapter.seedlingSelection.SeedYxdpAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.MyBannerItem;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedProducteBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.rxhttp.RWObserver;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.rxhttp.seedingSelection.SeedHttpWrapper;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.CustomItemTitleLayout;
import com.melrivex.zgsc.widget.seedingSelection.RadiusImageBanner;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.transform.ZoomOutSlideTransformer;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 育苗优选
 */
@Page(name = "育苗优选")
public class SeedSelectFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Tag for the Log.e calls below; it resolves to the runtime class's simple name.
     */
    private String logTag = getClass().getSimpleName();
    private ImageView parallaxImage;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader headerView;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private RelativeLayout relToolbar;
    private ImageView locationIcon;
    private TextView cityNameView;
    private TextView titleView;
    private ImageView filterIcon;
    /**
     * Half of the refresh header's drag offset in pixels, set in onHeaderMoving; it is added to
     * the parallax translation so the image follows the pull.
     */
    private int headerOffset = 0;
    /**
     * Vertical scroll distance clamped to the toolbar fade range (200dp minus toolbar height); it
     * is subtracted from the parallax translation.
     */
    private int scrollOffset = 0;

    /**
     * The order of adapters in this list is the top-to-bottom order of sections; the same list is
     * handed back to the DelegateAdapter on every refresh.
     */
    private List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
    VirtualLayoutManager virtualLayoutManager;
    DelegateAdapter delegateAdapter;
    BannerDelegateAdapter bannerAdapter;
    SeedMzxzGridAdapter mzxzGridAdapter;
    SeedYxdpAdapter yxdpAdapter;
    /**
     * Backing list given to the category grid adapter at construction; later data arrives through
     * mzxzGridAdapter.setItems.
     */
    private List<SeedProducteBean.ProductTypeBean> productTypes = new ArrayList<>();

    SingleDelegateAdapter suspensionAdapter;
    SeedMzqgAdapter mzqgAdapter;
    SeedMzyxAdapter mzyxAdapter;
    /**
     * Backing lists passed to the purchase-request and for-sale adapters when they are
     * constructed.
     */
    List<SeedMzqgListBean> mzqgList = new ArrayList<>();
    List<SeedMzcsListBean> mzcsList = new ArrayList<>();

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seed_select_frament;
    }
    /**
     * bindViews must run first because every later step reads the fields it assigns;
     * setupListeners runs last so its listeners see the finished adapters and layout manager.
     */
    @Override
    protected void initViews() {
        bindViews();
        initStatusBar();
        initAdapters();
        setupListeners();
    }
    private void initStatusBar() {
        // The status bar is made translucent, so content draws under it; padding the toolbar and
        // the refresh header by the status bar height keeps them below it.
        StatusBarUtil.addStatusBarPadding(getActivity(), toolbar);
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        StatusBarUtil.addStatusBarPadding(getContext(), (View) findViewById(R.id.header));
    }
    private void setupListeners() {
        titleView.setText("育苗优选");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollOffset = 0;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This goes through the custom computeVerticalScrollOffset in initAdapters, which
                // sums recorded item heights rather than relying on the default estimate.
                int scrollOffset = recyclerView.computeVerticalScrollOffset();

                // Fade range: with 200dp at density 3.0 (600 px) and a 168 px toolbar, height is
                // 432 px of scroll over which the toolbar goes from transparent to opaque.
                int minHeight = DensityUtils.dp2px(200.0F);
                int height = minHeight - toolbar.getMeasuredHeight();

                Drawable background = ResUtils.getDrawable(R.drawable.background_toolbar_header_blue);
                // Work is done only while the previous offset was below the range, so scrolling
                // far down stops re-setting the background; because lastScrollOffset is updated on
                // every call, scrolling back into range resumes the updates.
                if (lastScrollOffset < height) {
                    scrollOffset = Math.min(height, scrollOffset);
                    SeedSelectFragment.this.scrollOffset = (scrollOffset > height) ? height : scrollOffset;
                    // Alpha grows linearly with scroll, e.g. scrollOffset 216 with height 432
                    // gives 216*255/432 = 127.5, truncated to 127.
                    background.setAlpha((int) ((scrollOffset * 255) / (1.0f * height)));
                    toolbar.setBackground(background);

                    // Scrolling the list moves the image up by the clamped offset, while a header
                    // pull (headerOffset) moves it down.
                    parallaxImage.setTranslationY(headerOffset - SeedSelectFragment.this.scrollOffset);
                }
                lastScrollOffset = scrollOffset;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int count = recyclerView.getChildCount();
                    int total = recyclerView.getLayoutManager().getItemCount();

                    int pos = ((VirtualLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                }
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-applies the same adapter list to the DelegateAdapter before fetching fresh
                // data.
                SeedSelectFragment.this.delegateAdapter.setAdapters(adapterList);
                loadData();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Halving the drag makes the image move at half the pull speed, e.g. a 120 px pull
                // shifts it 60 px.
                headerOffset = offset / 2;
                parallaxImage.setTranslationY(headerOffset - scrollOffset);
                // The toolbar fades out as the header is pulled: percent 0.5 gives alpha 0.5, and
                // any percent of 1 or more gives 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        refreshLayout.autoRefresh();
    }

    private void initAdapters() {
        virtualLayoutManager = new VirtualLayoutManager(getContext()){
            // Heights of the children laid out in the last pass, keyed by child index 0..count-1.
            // computeVerticalScrollOffset reads them back by adapter position.
            private Map<Integer, Integer> itemHeights = new HashMap<>();
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Runs after each layout pass, so the map always holds the heights from the most
                // recent layout.
                int count = getChildCount();
                for(int i = 0; i < count; i ++){
                    View view = getChildAt(i);
                    itemHeights.put(i, view.getHeight());
                }
            }

            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                // An empty layout is treated as unscrolled.
                if(getChildCount() == 0){
                    return 0;
                }
                try{
                    int firstVisiblePosition = findFirstVisibleItemPosition();
                    // The first visible view's top is at or above zero when it is partly scrolled
                    // out, so negating getY gives the hidden pixels of that item.
                    int scrolledY = - (int)findViewByPosition(firstVisiblePosition).getY();
                    // Adds the stored height of every earlier position, treating missing entries
                    // as 0. Example: first visible position 2 at y = -30, with heights 100 and 50
                    // stored for 0 and 1, gives 30 + 100 + 50 = 180.
                    for(int position = 0; position < firstVisiblePosition; position++){
                        scrolledY += itemHeights.get(position) == null ? 0 : itemHeights.get(position);
                    }
                    return scrolledY;
                }catch (Exception e){
                    return 0;
                }
            }
        };
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Allows up to 20 recycled holders of view type 0 to be kept for reuse in this pool.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);
        //Banner
        bannerAdapter = new BannerDelegateAdapter<MyBannerItem.FrontFile, RecyclerViewHolder>(R.layout.seed_head_view_banner, new SingleLayoutHelper()) {
            @Override
            protected void bindItems(@NonNull RecyclerViewHolder holder, int position, List<MyBannerItem.FrontFile> items) {
                // An empty or missing banner list leaves the banner view unconfigured and not
                // scrolling.
                if (!ListUtils.isEmpty(items)){
                    RadiusImageBanner banner = holder.findViewById(R.id.seed_simple_usage);
                    // Sets the selection animation, data source, page transformer and click
                    // listener before startScroll, so auto-scrolling begins with everything in
                    // place.
                    banner.setSelectAnimClass(ZoomInEnter.class).setSource(items).setTransformerClass(ZoomOutSlideTransformer.class).setOnItemClickListener(new BaseBanner.OnItemClickListener() {

                        @Override
                        public void onItemClick(View itemView, Object item, int position) {
                            // Banner items are the FrontFile entries supplied through
                            // bannerAdapter.setItems in loadData, which makes this cast match the
                            // source.
                            MyBannerItem.FrontFile bannerItem = (MyBannerItem.FrontFile) item;
                            handleItemClick(itemView, bannerItem, position);
                        }

                        public void handleItemClick(View itemView, MyBannerItem.FrontFile item, int position) {
                        }
                    }).startScroll();
                }
            }

        };
        // 苗种选择
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(4);
        // Four columns with 16 px top margin, 10 px horizontal gap and no vertical gap between
        // rows.
        gridLayoutHelper1.setMargin(0,16,0,0);
        gridLayoutHelper1.setHGap(10);
        gridLayoutHelper1.setVGap(0);
        mzxzGridAdapter = new SeedMzxzGridAdapter(getContext(), gridLayoutHelper1, productTypes);
        mzxzGridAdapter.setListener(new OnSeedSelectItemListener() {
            @Override
            public void onItemSelected(View v, int position, Object data) {
                SeedProducteBean.ProductTypeBean bean= (SeedProducteBean.ProductTypeBean) data;
                Log.e(logTag, "onItemClick: "+bean.toString() );
                // Opens the item page with the selected ProductTypeBean passed under the key
                // "producteTypeBean".
                SeedSelectFragment.this.openPage(SeedMenuItemFragment.class,"producteTypeBean",bean);
            }

            @Override
            public void onItemUnselected(View v, int position, Object data) {

            }
        });
        //优选苗种品牌
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        yxdpAdapter = new SeedYxdpAdapter(getContext(), linearLayoutHelper2);

        //苗种求购标题
        SingleDelegateAdapter delegateAdapter2 = new SingleDelegateAdapter(R.layout.seed_vlayout_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindView((RecyclerViewHolder) holder, position);
            }
            public void bindView(@NonNull RecyclerViewHolder holder, int position){
                // Both section titles reuse one layout and differ only in title text and the page
                // opened by the right-side click.
                CustomItemTitleLayout layout = (CustomItemTitleLayout)holder.findViewById(R.id.customItemLayout);
                layout.setLayoutVis(false,true,true);
                layout.setCenterIv(ResUtils.getDrawable(R.drawable.seed_logo_violet));
                layout.setCenterTitle("苗种求购");
                layout.setRightLayoutOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right side of the purchase-request title opens the full
                        // purchase-request list.
                        SeedSelectFragment.this.openPage(SeedMzqgListFragment.class);
                    }
                });
            }
        };
        //苗种求购
        LinearLayoutHelper linearLayoutHelper3 = new LinearLayoutHelper();
        // The adapter starts on mzqgList; loadData later replaces its contents with replaceItems.
        mzqgAdapter = new SeedMzqgAdapter(getContext(), linearLayoutHelper3,mzqgList);
        mzqgAdapter.setListener(new OnSeedSelectItemListener() {
            @Override
            public void onItemSelected(View v, int position, Object data) {
                SeedMzqgListBean bean = (SeedMzqgListBean) data;
                // Only the id is passed to the detail page, under the key "qgDetailsId".
                SeedSelectFragment.this.openPage(SeedMzqgDetailsFragment.class,"qgDetailsId",bean.getId());
            }

            @Override
            public void onItemUnselected(View v, int position, Object data) {

            }
        });
        //优选苗种标题
        SingleDelegateAdapter delegateAdapter5 = new SingleDelegateAdapter(R.layout.seed_vlayout_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindView((RecyclerViewHolder) holder, position);
            }
            public void bindView(@NonNull RecyclerViewHolder holder, int position){
                CustomItemTitleLayout layout = (CustomItemTitleLayout)holder.findViewById(R.id.customItemLayout);
                layout.setLayoutVis(false,true,true);
                layout.setCenterIv(ResUtils.getDrawable(R.drawable.seed_logo_violet));
                layout.setCenterTitle("优选苗种");
                layout.setRightLayoutOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeedSelectFragment.this.openPage(SeedMzcsListFragment.class);//苗种出售
                    }
                });
            }
        };
        //优选苗种
        StaggeredGridLayoutHelper ygLayoutHelper = new StaggeredGridLayoutHelper(2);
        // Two staggered columns with a 16 px top margin and a 20 px horizontal gap, so items of
        // different heights pack without row alignment.
        ygLayoutHelper.setMargin(0,16,0,0);
        ygLayoutHelper.setVGap(0);
        ygLayoutHelper.setHGap(20);
        mzyxAdapter = new SeedMzyxAdapter(getContext(), ygLayoutHelper,mzcsList);
        mzyxAdapter.setListener(new OnSeedSelectItemListener() {
            @Override
            public void onItemSelected(View v, int position, Object data) {
                SeedMzcsListBean bean = (SeedMzcsListBean) data;
                // Passes the listing id to the for-sale detail page under the key "csDetailsId".
                SeedSelectFragment.this.openPage(SeedMzcsDetailsFragment.class,"csDetailsId",bean.getId());
            }

            @Override
            public void onItemUnselected(View v, int position, Object data) {

            }
        });
        FloatLayoutHelper floatLayoutHelper1 = new FloatLayoutHelper();
        // Default position in pixels from the top-left: 200 px left of the right screen edge and
        // 400 px above the bottom edge.
        floatLayoutHelper1.setDefaultLocation(ScreenUtils.getScreenWidth() - 200, ScreenUtils.getScreenHeight() - 400);
        suspensionAdapter = new SingleDelegateAdapter(R.layout.seed_suspension_want_buy,floatLayoutHelper1) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindView((RecyclerViewHolder) holder, position);
            }
            public void bindView(@NonNull RecyclerViewHolder holder, int position){
                // The floating view holds two tappable areas: one opens the purchase-request form
                // page and the other opens the for-sale form page.
                LinearLayout qgLayout = (LinearLayout)holder.findView(R.id.qg_layout);
                LinearLayout csLayout = (LinearLayout)holder.findView(R.id.cs_layout);
                qgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(logTag, "onClick: 求购" );
                        SeedSelectFragment.this.openPage(SeedMzqgFragment.class);
                    }
                });
                csLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(logTag, "onClick: 出售" );
                        SeedSelectFragment.this.openPage(SeedMzcsFragment.class);
                    }
                });
            }
        };
        /**
         * 初始化DelegateAdapter
         */
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        // Adding the floating adapter last puts it at the end of the list, while its
        // FloatLayoutHelper keeps it positioned over the screen.
        adapterList.add(bannerAdapter);
        adapterList.add(mzxzGridAdapter);//苗种选择
        adapterList.add(delegateAdapter2);//苗种求购标题
        adapterList.add(mzqgAdapter);//苗种求购
        adapterList.add(delegateAdapter5);//优选苗种标题
        adapterList.add(mzyxAdapter);//优选苗种 Grid
        adapterList.add(suspensionAdapter);//悬浮（求购，出售）
        delegateAdapter.setAdapters(adapterList);
        recyclerView.setAdapter(delegateAdapter);
        // Requests a refresh once the adapter is attached; setupListeners requests one again after
        // its listener is registered.
        refreshLayout.autoRefresh();
    }

    private void bindViews() {
        parallaxImage = (ImageView) findViewById(R.id.parallax);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        headerView = (ClassicsHeader) findViewById(R.id.header);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        relToolbar = (RelativeLayout) findViewById(R.id.rel_toolbar);
        locationIcon = (ImageView) findViewById(R.id.iv_dw);
        cityNameView = (TextView) findViewById(R.id.tv_cityname);
        titleView = (TextView) findViewById(R.id.tv_header_title);
        filterIcon = (ImageView) findViewById(R.id.iv_tj);
        // The location icon is the only view wired to this fragment's onClick, which closes the
        // page.
        locationIcon.setOnClickListener(this);

    }
    public void loadData() {
        // The three requests run concurrently, and merge emits each result list in arrival order,
        // not argument order, so results are told apart by type rather than position.
        Observable.merge(SeedHttpWrapper.getBannerList("1","0"),
                SeedHttpWrapper.getMzqgLists(2,1),
                SeedHttpWrapper.getMzcsLists(50,1))
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer(){
                    @Override
                    public void accept(Object object) throws Exception {
                        handleResult((List<?>)object);
                    }
                    public void handleResult(List<?> items)throws Exception{
                        // Empty lists are ignored. The class of the first element chooses the
                        // target adapter, and for the banner only the first MyBannerItem's
                        // frontFileList is used.
                        if(!ListUtils.isEmpty(items)){
                            if(items.get(0) instanceof MyBannerItem){
                                bannerAdapter.setItems(((MyBannerItem)items.get(0)).frontFileList);
                            }else if(items.get(0) instanceof SeedMzqgListBean){
                                // The purchase-request adapter replaces its items while the
                                // for-sale adapter uses setItems; each adapter's own method
                                // decides how it refreshes.
                                mzqgAdapter.replaceItems((List<SeedMzqgListBean>)items);
                            }else if(items.get(0) instanceof SeedMzcsListBean){
                                mzyxAdapter.setItems((List<SeedMzcsListBean>)items);
                            }
                        }
                    }
                }, new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        // On failure the error message is shown as a toast and the refresh spinner
                        // is stopped; after an error the completion action does not run.
                        XToastUtils.error(error.getMsg());
                        refreshLayout.finishRefresh();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after all three merged requests complete, then redraws every
                        // section at once and ends the pull-to-refresh.
                        delegateAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                });
        // The category dictionary is fetched on its own, outside the merge. Its result fills the
        // grid, and a failure is only logged, so it never stops the refresh.
        SeedHttpWrapper.getDics()//获取苗种字典
                .as(RxLife.asOnMain(this))
                .subscribe(new RWObserver<SeedProducteBean>() {
                    @Override
                    public void SUCCESS(SeedProducteBean bean) {
                        Log.e(logTag, "SUCCESS: "+bean.toString() );
                        mzxzGridAdapter.setItems(bean.getProductType());
                    }

                    @Override
                    public void ERROR_ID(String msg) {
                        Log.e(logTag, "onError: "+msg );
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Tapping the location icon pops this page off the back stack.
        if (v.getId() == R.id.iv_dw){
            popToBack();
        }

    }

    @Override
    public void onFragmentShow() {
        // Data is reloaded each time the fragment becomes visible, in addition to pull-to-refresh.
        loadData();
    }
}
