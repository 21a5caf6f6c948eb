/*
 * Builds the home screen as one RecyclerView stacked from vlayout delegate adapters: banner,
 * button grid, notice marquee, market prices and current fishing videos. Four merged network
 * requests fill these sections on each pull-to-refresh. initData sets up the status bar, EventBus
 * and adapters, then shows the stored city or asks for a location fix. setListeners adds the
 * toolbar fade and header parallax, then starts the first refresh. headerOffset and scrollOffset
 * are shared by the scroll and refresh listeners, so the parallax image reflects both. Tapping the
 * city runs pickCity through the permission aspect into startCityPicker, which links the picker to
 * the shared locationListener, while CityPickListener stores the chosen city.
 */
package com.melrivex.zgsc.fragment.button;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.melrivex.joinmapmodule.JoinCityPicker;
import com.melrivex.joinmapmodule.bean.JoinCityBean;
import com.melrivex.joinmapmodule.interfaces.OnLocationListener;
import com.melrivex.joinmapmodule.map.LocationService;
import com.melrivex.zgsc.DataProvider;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.BannerDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.HorizontalAdapter;
import com.melrivex.zgsc.adapter.base.delegate.NoticeDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SimpleDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SingleDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SingleWithDataDelegateAdapter;
import com.melrivex.zgsc.adapter.entity.SchqItemEntity;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.seedlingSelection.MyBannerItem;
import com.melrivex.zgsc.bean.msg.MainRefresh;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.eventBus.EventBusMsg;
import com.melrivex.zgsc.fragment.citypick.bean.LocationBean;
import com.melrivex.zgsc.fragment.consulting.ConsultFragment;
import com.melrivex.zgsc.fragment.diseaseWarning.DiseaseWarningFragment;
import com.melrivex.zgsc.fragment.maketconditions.MarketConditionFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.FishingDetailFragment;
import com.melrivex.zgsc.fragment.seedlingSelection.SeedSelectFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.FishNewsEntity;
import com.melrivex.zgsc.rxhttp.entity.NoticeEntity;
import com.melrivex.zgsc.rxhttp.entity.SeedEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.Utils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.melrivex.zgsc.widget.CustomNoticeMF;
import com.melrivex.zgsc.widget.seedingSelection.RadiusImageBanner;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xaop.aspectj.PermissionAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.transform.ZoomOutSlideTransformer;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 主页
 */
@Page(name = "首页")
public class HomeFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parallax)
    ImageView parallax;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dw)
    ImageView dw;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.tj)
    ImageView tj;

    /**
     * Section adapters are kept as fields so that loadHomeData can push each network response into
     * the matching section.
     */
    private BannerDelegateAdapter bannerAdapter;
    private SimpleDelegateAdapter<ButtonItems> buttonAdapter;
    private SingleWithDataDelegateAdapter noticeAdapter;
    private NoticeDelegateAdapter<SchqItemEntity> marketAdapter;
    private HorizontalAdapter<SeedEntity> seedAdapter;
    private SingleDelegateAdapter curFishTitleAdapter;
    private SimpleDelegateAdapter<FishNewsEntity> fishNewsAdapter;


    /**
     * Renders the adapters in the list's order, each with its own layout helper laying out its
     * rows.
     */
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;

    /**
     * Holds the sections in display order. The notice section is inserted at index 2, right after
     * the buttons, once notices first arrive.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();


    /**
     * headerOffset is half the refresh header's pull distance, and scrollOffset is the list scroll
     * clamped to the fade range. The parallax image is moved by headerOffset - scrollOffset from
     * both listeners, so each listener must keep the other's value.
     */
    private int headerOffset = 0;
    private int scrollOffset = 0;

    /**
     * Company id of the signed-in account. When it is empty, the smart management button shows a
     * tip instead of its page. It is set in initData and changed by MainRefresh events.
     */
    private String companyUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        // Makes the status bar translucent with light-mode styling, then pads the header so its
        // content starts below the status bar.
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());

        StatusBarUtil.addStatusBarPadding(getContext(), findViewById(R.id.header));
        StatusBarUtil.setupToolbar(getActivity(), toolbar);
        // Read before the adapters are built, because the button grid's click handler checks it.
        companyUnit = AccountUtils.getCompanyId();
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so each register needs a matching unregister.
        EventBus.getDefault().register(this);
        dw.setImageResource(R.drawable.icon_db);

        title.setText("中国水产");
        setupAdapters();
        locateCity();
    }


    private void setupAdapters() {
        // vlayout manager with its own computeVerticalScrollOffset, so onScrolled gets a pixel
        // offset built from recorded child heights.
        layoutManager = new VirtualLayoutManager(getContext()) {
            // Height of each child, keyed by its child index at layout time. Entries are
            // overwritten on every layout pass and are never removed.
            private Map<Integer, Integer> itemHeights = new HashMap<>();

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Records heights after every layout pass so that rows scrolled off the top can
                // still be summed later.
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = getChildAt(i);
                    itemHeights.put(i, childAt.getHeight());
                }
            }

            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                // An empty list reports no scroll.
                if (getChildCount() == 0) {
                    return 0;
                }
                try {
                    int first = findFirstVisibleItemPosition();
                    View child1 = findViewByPosition(first);
                    // The negated y of the first visible child is how much of it has slid above
                    // the top.
                    int scrolledY = -((int) child1.getY());
                    // Adds the recorded heights of every index before the first visible position,
                    // and a missing entry counts as 0. For example, first = 2, heights 0 → 300 and
                    // 1 → 200, and child y = -50 give 50 + 300 + 200 = 550.
                    for (int i = 0; i < first; i++) {
                        scrolledY = scrolledY + (itemHeights.get(i) == null ? 0 : itemHeights.get(i));
                    }
                    return scrolledY;
                } catch (Exception e) {
                    return 0;
                }
            }
        };

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled holders of view type 0, while other view types keep
        // RecyclerView's default pool limit.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);

        // Single-cell banner section. Its items are the front files of the first MyBannerItem, set
        // in loadHomeData.
        bannerAdapter = new BannerDelegateAdapter<MyBannerItem.FrontFile, RecyclerViewHolder>(R.layout.include_head_view_banner, new SingleLayoutHelper()) {

            @Override
            protected void bindItems(@NonNull RecyclerViewHolder holder, int position, List<MyBannerItem.FrontFile> items) {
                // An empty or null list leaves the banner view as it was.
                if (!ListUtils.isEmpty(items)) {
                    RadiusImageBanner banner = (RadiusImageBanner) holder.findViewById(R.id.sib_simple_usage);
                    banner.setSelectAnimClass(ZoomInEnter.class)
                            .setSource(items)
                            .setTransformerClass(ZoomOutSlideTransformer.class)
                            .setOnItemClickListener((view, item, index) -> {
                                openBannerLink(holder, view, item, index);
                            }).startScroll();
                }
            }

            // A slide without a link URL ignores the tap, and one with a URL opens it as a web
            // page.
            private void openBannerLink(@NonNull RecyclerViewHolder holder, View view, MyBannerItem.FrontFile item, int index) {
                String url = item.getLinkUrl();
                if (!StringUtils.isEmpty(url)) {
                    Utils.goWeb(holder.getContext(), url);
                }
            }
        };


        // Four columns, so the eight ButtonItems fill two rows.
        GridLayoutHelper buttonHelper = new GridLayoutHelper(4);
        buttonHelper.setBgColor(ResUtils.getColor(R.color.white));
        buttonHelper.setMargin(0, 16, 0, 0);
        buttonHelper.setHGap(10);
        buttonHelper.setVGap(0);
        // The items are the enum constants in declaration order, so reordering the enum reorders
        // the grid.
        buttonAdapter = new SimpleDelegateAdapter<ButtonItems>(R.layout.adapter_common_grid_item, buttonHelper,
                Arrays.asList(ButtonItems.values())) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, ButtonItems item) {
                if (item != null) {
                    RadiusImageView image = (RadiusImageView) holder.findViewById(R.id.riv_item);
                    ImageLoader.get().loadImage(image, item.iconId);

                    holder.text(R.id.tv_sub_title, item.nameId);
                    holder.click(R.id.ll_container, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Smart management needs a company: without companyUnit a tip dialog
                            // shows instead of the page. Every other button opens its page
                            // directly.
                            if (item.ordinal() == ButtonItems.Zngl.ordinal()) {
                                if (StringUtils.isEmpty(companyUnit)) {
                                    DialogLoader.getInstance()
                                            .showTipDialog(getContext(), R.drawable.icon_tip, getString(R.string.tip_infos), getString(R.string.tip_not_company), "确认", null);
                                } else {
                                    HomeFragment.this.openPage(item.clazz);
                                }
                            } else {
                                HomeFragment.this.openPage(item.clazz);
                            }
                        }
                    });
                }
            }
        };

        // A single cell whose data is the whole notice list. Only the first notice's type is shown
        // as the label.
        noticeAdapter = new SingleWithDataDelegateAdapter<List<NoticeEntity>, RecyclerViewHolder>(R.layout.adapter_vlayout_notice_item, new SingleLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, List<NoticeEntity> notices) {
                if (!ListUtils.isEmpty(notices)) {
                    holder.text(R.id.tv_notice_type_two, notices.get(0).getInformationType());
                    MarqueeView marqueeView = (MarqueeView) holder.findViewById(R.id.marqueeView);
                    // A new factory is built on each bind, and clicking an entry opens that
                    // notice's link URL when it has one.
                    MarqueeFactory<TextView, NoticeEntity> marqueeFactory = new CustomNoticeMF(getContext());

                    marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, NoticeEntity>() {
                        @Override
                        public void onItemClick(View v, MarqueeFactory.ViewHolder<TextView, NoticeEntity> holder) {
                            String url = holder.getData().getLinkUrl();
                            if (!StringUtils.isEmpty(url)) {
                                Utils.goWeb(v.getContext(), url);
                            }
                        }
                    });
                    marqueeFactory.setData(notices);
                    marqueeView.setMarqueeFactory(marqueeFactory);
                    // Flips to the next notice every 8000 ms.
                    marqueeView.setInterval(8000);
                    marqueeView.startFlipping();
                }
            }
        };

        // Header row of the market section, whose "more" link opens MarketConditionFragment.
        SingleDelegateAdapter marketTitleAdapter = new SingleDelegateAdapter(R.layout.adapter_vlayout_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.image(R.id.iv_left, ResUtils.getDrawable(R.drawable.ic_schq));
                holder.text(R.id.tv_title, "市场行情");
                holder.text(R.id.tv_action_right, "更多");
                holder.click(R.id.right_layout, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        HomeFragment.this.openPage(MarketConditionFragment.class);
                    }
                });
            }
        };

        marketAdapter = new NoticeDelegateAdapter<SchqItemEntity>(R.layout.item_scqh_layout_complex_view_new, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, SchqItemEntity item) {
                View titleView = holder.getView(R.id.title_layout);

                // Only the first row shows the column title row, and it is hidden again on
                // recycled holders at other positions.
                if (position == 0){
                    titleView.setVisibility(View.VISIBLE);
                }else {
                    titleView.setVisibility(View.GONE);
                }
                View root = holder.getView(R.id.content_layout);
                // Even positions get the tinted background and odd ones get white, which stripes
                // the rows.
                if(position %2 == 0){
                    root.setBackgroundResource(R.color.market_list_rad);
                }else {
                    //white
                    root.setBackgroundResource(R.color.white);
                }
                if (item != null) {
                    TextView tvPrice = holder.getTextView(R.id.tv_price_increase);

                    // With a spec name, the label is the category, a newline, then the spec in
                    // brackets, with the bracketed part grey at 0.8 size. Without a spec name, the
                    // name cell is set to an empty string.
                    CharSequence seq = null;
                    String specName = item.getSpecName();
                    if (!StringUtils.isEmpty(specName)) {
                        SpannableString spanString = new SpannableString(item.getCategoryName() + "\n(" + item.getSpecName() + ")");
                        seq = spanString;
                        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.gray));
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                        // The start index is length - spec length - 2, which is the position of
                        // the opening bracket. For example, "Carp" + newline + "(1kg)" is 10
                        // chars, and 10 - 3 - 2 = 5, so both spans cover "(1kg)".
                        spanString.setSpan(span, spanString.length() - item.getSpecName().length() - 2, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(sizeSpan, spanString.length() - item.getSpecName().length() - 2, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    holder.text(R.id.tv_goodname, seq == null ? "" : seq);
                    holder.text(R.id.tv_sc, item.getMarket());
                    holder.text(R.id.tv_price, item.getPrice() + "");

                    // The price-change view is hidden on every row.
                    tvPrice.setVisibility(View.GONE);
                    // The last row of this section hides its divider lines, and every other row
                    // shows them again because holders are reused.
                    if (position == marketAdapter.getItemCount() - 1) {
                        holder.visible(R.id.lines, View.GONE);

                    } else {
                        holder.visible(R.id.lines, View.VISIBLE);
                    }
                }
            }
        };


        // Header row of the seed section.
        SingleDelegateAdapter seedTitleAdapter = new SingleDelegateAdapter(R.layout.adapter_vlayout_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.image(R.id.iv_left, ResUtils.getDrawable(R.drawable.ic_mzyx));
                holder.text(R.id.tv_title, "苗种优选");
                holder.text(R.id.tv_action_right, "更多");
                holder.click(R.id.right_layout, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                    }
                });
            }
        };

        // Horizontal seed strip whose list comes from DataProvider.getSeedList(). Each cell is
        // filled by bindSeedItem.
        seedAdapter = new HorizontalAdapter<SeedEntity>(getContext(), new LinearLayoutHelper()
                , R.layout.adapter_vlayout_rv, R.layout.adapter_ymys_list_item, DataProvider.getSeedList(), (holder, seed) -> {
            bindSeedItem(holder, seed);
        });

        // Header row of the current fishing section, whose "more" link opens CurFishInfoFragment.
        curFishTitleAdapter = new SingleDelegateAdapter(R.layout.adapter_vlayout_title_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.image(R.id.iv_left, ResUtils.getDrawable(R.drawable.ic_dqys));
                holder.text(R.id.tv_title, "当前渔事");
                holder.text(R.id.tv_action_right, "更多");
                holder.click(R.id.right_layout, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        HomeFragment.this.openPage(CurFishInfoFragment.class);
                    }
                });
            }
        };

        // Two columns with a gap of 20 between rows and none between columns.
        GridLayoutHelper fishHelper = new GridLayoutHelper(2);
        fishHelper.setMargin(0, 16, 0, 0);
        fishHelper.setHGap(0);
        fishHelper.setVGap(20);
        fishNewsAdapter = new SimpleDelegateAdapter<FishNewsEntity>(R.layout.adapter_dqys_list_item, fishHelper) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, FishNewsEntity news) {
                if (news != null) {
                    // A missing play count or duration falls back to 100 or 20:20, and a missing
                    // image or title falls back to an empty string.
                    holder.text(R.id.tv_read_num, news.getVideoPlayNum() == null ? "100" : news.getVideoPlayNum());
                    holder.text(R.id.tv_video_len, news.getVideoPlayTime() == null ? "20:20" : news.getVideoPlayTime());
                    holder.image(R.id.iv_image, news.getImgUrl() == null ? "" : news.getImgUrl());
                    holder.text(R.id.tv_title, news.getFishingVideoName() == null ? "" : news.getFishingVideoName());
                    holder.click(R.id.ll_container, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Opens the detail page with this video's fishing id passed under
                            // ARG_FISHING_ID.
                            HomeFragment.this.openPage(FishingDetailFragment.class, FishingDetailFragment.ARG_FISHING_ID, news.getFishingId());
                        }
                    });
                }
            }
        };

        // The adapter list is filled here but only handed to delegateAdapter in loadHomeData's
        // callbacks. The sections therefore appear once notices arrive or the refresh ends.
        delegateAdapter = new DelegateAdapter(layoutManager);
        adapters.add(bannerAdapter);
        adapters.add(buttonAdapter);
        adapters.add(marketTitleAdapter);
        adapters.add(marketAdapter);
        adapters.add(curFishTitleAdapter);
        adapters.add(fishNewsAdapter);

        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Fills one seed cell, where the price text is the price followed by the unit. A tap only
     * shows a toast with the seed's name.
     */
    private void bindSeedItem(RecyclerViewHolder holder, SeedEntity seed) {
        holder.image(R.id.iv_image, seed.getSeedImgUrl());
        holder.text(R.id.tv_title, seed.getSeedName());
        holder.text(R.id.tv_price, seed.getSeedPrices() + seed.getSeedUnit());
        holder.text(R.id.tv_sold, seed.getSeedSellNum());
        holder.click(R.id.card_view, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                XToastUtils.toast("name:" + seed.getSeedName());
            }
        });
    }

    @Override
    protected void setListeners() {
        // The city label opens the picker through pickCity, which goes through the location
        // permission aspect first.
        cityName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                pickCity();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Offset seen on the previous scroll event. Once it reaches the range, later events
            // skip the update until the list scrolls back below the range.
            private int lastOffset = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int itemCount = recyclerView.getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int firstVisibleItemPosition = ((VirtualLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int offset = recyclerView.computeVerticalScrollOffset();
                // The fade runs over 200 dp minus the toolbar height. For example, 600 px at 3x
                // density minus a 168 px toolbar gives a range of 432.
                int barOffset = DensityUtils.dp2px(200);
                int range = barOffset - toolbar.getMeasuredHeight();
                Drawable top = ResUtils.getDrawable(R.drawable.background_toolbar_header_blue);
                if (lastOffset < range) {
                    // The first event past the range clamps to it, so the header ends fully opaque
                    // rather than stopping short.
                    scrollOffset = Math.min(range, offset);
                    scrollOffset = scrollOffset > range ? range : scrollOffset;
                    // Alpha goes from 0 to 255 in step with scrollOffset / range. For example, an
                    // offset of 216 with a range of 432 gives 127.
                    top.setAlpha((int) (255 * scrollOffset / (range * 1f)));
                    toolbar.setBackground(top);
                    // Lifts the header image with the scroll while keeping any refresh pull in the
                    // sum.
                    parallax.setTranslationY(headerOffset - scrollOffset);
                }
                lastOffset = offset;
            }
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHomeData();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                // The header image follows half the pull distance. For example, a 200 px pull
                // moves it 100 px down, less scrollOffset.
                headerOffset = offset / 2;
                parallax.setTranslationY(headerOffset - scrollOffset);
                // The toolbar fades as the pull nears the header's full height, and it is
                // invisible at or beyond it.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        // Starts a refresh right away, which reaches loadHomeData through onRefresh.
        refreshLayout.autoRefresh();
    }

    private void locateCity() {
        // A stored city name wins. Only when there is none, or it is blank, does the fragment ask
        // for a location fix.
        LocationBean locationBean = (LocationBean) SharedPrefUtil.getInstance().get("pref_location");
        if (locationBean != null && !StringUtils.isBlank(locationBean.getName())) {
            cityName.setText(locationBean.getName());
        } else {
            LocationService.startLocation(new OnBDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // This instance's cityPickListener is never set, so super returns at its null
                    // check and the fix is handled only below.
                    super.onReceiveLocation(bdLocation);
                    if (bdLocation != null && bdLocation.getCity() != null) {
                        // The space prefix matches the text CityPickListener sets.
                        cityName.setText(" " + bdLocation.getCity());
                        // The fix is stored, so later launches show it without locating again.
                        SharedPrefUtil.getInstance().put("pref_location", toLocationBean(bdLocation));
                    } else {
                        cityName.setText(" 定位失败");
                    }
                }
            });
        }
    }

    /**
     * Buttons of the home grid. Each carries its label, icon and the page class it opens, and
     * declaration order is display order.
     */
    private enum ButtonItems {
        Ychz(R.string.btn_name_ychz, R.drawable.icon_button_ychz, RemoteConsultationFragment.class),                    // 远程会诊
        Sczx(R.string.btn_name_szcx, R.drawable.icon_button_sczx, ConsultFragment.class),           // 水产咨询
        Dqys(R.string.btn_name_dqys, R.drawable.icon_button_dqys, CurFishInfoFragment.class),    // 当前渔事
        Zngl(R.string.btn_name_zngl, R.drawable.icon_button_zngl, IntelligantControlFragment.class), // 智能管理
        Schq(R.string.btn_name_schq, R.drawable.icon_button_schq, MarketConditionFragment.class),  // 市场行情
        Bhyj(R.string.btn_name_bhyj, R.drawable.icon_button_bhyj, DiseaseWarningFragment.class),    // 病害预警
        Ymyx(R.string.btn_name_ymyx, R.drawable.icon_button_mzyx, SeedSelectFragment.class),    // 苗种优选
        Sczz(R.string.btn_name_sczz, R.drawable.icon_button_sczz, MagazineFragment.class);// 水产杂志

        public int nameId;
        public int iconId;
        public Class<? extends XPageFragment> clazz;

        ButtonItems(@StringRes int nameId, @DrawableRes int iconId, Class<? extends XPageFragment> clazz) {
            this.nameId = nameId;
            this.iconId = iconId;
            this.clazz = clazz;
        }
    }

    /**
     * Merges four requests, each emitting one list, and the type of the list's first element tells
     * which section it feeds. An empty list is dropped, so that section keeps its previous data.
     */
    private void loadHomeData() {
        Observable.merge(HttpWrapper.getBannerList("0", "0"),
                HttpWrapper.getNotice(),
                HttpWrapper.getCurFishPage(),
                HttpWrapper.getSCHQInfos()
        ).as(RxLife.asOnMain(this))
                .subscribe(new Consumer<List<?>>() {
                    @Override
                    public void accept(List<?> o) throws Exception {
                        if (!ListUtils.isEmpty(o)) {
                            // The banner response is a list of MyBannerItem, and only the first
                            // item's frontFileList is shown.
                            if (o.get(0) instanceof MyBannerItem) {
                                bannerAdapter.setItems(((MyBannerItem) o.get(0)).frontFileList);
                            } else if (o.get(0) instanceof FishNewsEntity) {
                                fishNewsAdapter.setItems((List<FishNewsEntity>) o);
                            } else if (o.get(0) instanceof NoticeEntity) {
                                // The notice section goes in once at index 2. The contains check
                                // stops later refreshes from adding a duplicate.
                                if (!adapters.contains(noticeAdapter)) {
                                    adapters.add(2, noticeAdapter);
                                }
                                // Re-applying the list shows all sections as soon as notices
                                // arrive, before the merge completes.
                                delegateAdapter.setAdapters(adapters);
                                noticeAdapter.setData(o);
                            } else if (o.get(0) instanceof SchqItemEntity) {
                                marketAdapter.setItems((List<SchqItemEntity>) o);
                            }
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        XToastUtils.toast(error.getMsg());
                        // A failed request still shows the sections already loaded.
                        showSectionsAndFinishRefresh();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        showSectionsAndFinishRefresh();
                    }
                });
    }

    /**
     * The adapter list is re-applied and redrawn in one pass, then the refresh ends.
     */
    private void showSectionsAndFinishRefresh() {
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initData, so events stop reaching this view's widgets once the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainRefresh event) {
        // Code 1107 reloads companyUnit from the stored user's unit, or empties it when there is
        // no user, without refreshing. Code 1106 empties it and starts a refresh. Other codes are
        // ignored.
        switch (event.getMsgInt()) {
            case 1107:
                UILog.d("HomeFragment MainRefresh login");
                UserInfoEntity info = AccountUtils.getUserInfo();
                if (info != null) {
                    companyUnit = info.getUnit();
                } else {
                    companyUnit = "";
                }
                break;
            case 1106:
                UILog.d("HomeFragment MainRefresh logout");
                companyUnit = "";
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * 权限问题引发的更新
     *
     * @param msg EventBusMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only code 1108 is acted on.
        if (msg.getCode() == 1108) {
            Log.e("HomeFragment", "onEvent: EVENTBUS_MSG_PERMISSION_UPDATE");
            // This reuses the single shared listener, so it does nothing until the city picker
            // has been opened and set as its cityPickListener.
            LocationService.startLocation(locationListener);
        }
    }

    final void onCityPickCancel() {
        // Undoes the picker theme set in startCityPicker.
        Utils.restoreTheme(getActivity());
    }

    /**
     * Builds a join point for this method, wraps this fragment and the join point in
     * PickCityClosure, and hands both to PermissionAspectJ.aroundJoinPoint with this method's
     * Permission annotation. Proceeding from there runs startCityPicker.
     */
    @Permission("android.permission-group.LOCATION")
    private void pickCity() {
        try {
            JoinPoint joinPoint = Factory.makeJP(pickCityStaticPart, this, this);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new PickCityClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // The annotation is looked up by reflection on the first call and cached in a static
            // field for later calls.
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("pickCity").getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, propagates unchanged to the caller.
            throw rethrow(throwable);
        }
    }

    /**
     * Static join-point description of pickCity, built once in the static initializer.
     */
    private static final JoinPoint.StaticPart pickCityStaticPart;
    private static Annotation permissionAnnotation;

    /**
     * Switches the activity to the picker theme before the picker is shown, and onCityPickCancel
     * restores it. getActivity() must be non-null, so this only works while the fragment is
     * attached.
     */
    static final void startCityPicker(HomeFragment fragment, JoinPoint aspect) {
        Activity context = fragment.getActivity();
        context.setTheme(R.style.DefaultCityPickerTheme);
        JoinCityPicker picker = JoinCityPicker.from(fragment);
        picker.enableAnimation(true);
        picker.enableLocation(true);
        // Linking the picker to the shared locationListener lets later fixes, such as those
        // started by the 1108 event, reach the picker through onLocated.
        fragment.locationListener.cityPickListener = picker;
        picker.setOnPickListener(new CityPickListener(fragment)).show();
    }

    static {
        // Describes the execution join point of pickCity, which pickCity passes to the aspect on
        // every call.
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        pickCityStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "pickCity", "com.melrivex.zgsc.fragment.button.HomeFragment", "", "", "", "void"), 679);
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Location callback that forwards the first fix carrying a city to the linked picker, then
     * unregisters itself from LocationService.
     */
    public static class OnBDLocationListener extends BDAbstractLocationListener {
        private OnLocationListener cityPickListener;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Before the city picker is first opened there is no target, and fixes are dropped.
            if (cityPickListener == null) return;
            if (location != null && location.getCity() != null) {
                cityPickListener.onLocated(LocationService.convert(location), 132);
                LocationService.getInstance().unregisterListener(this);
            }
        }
    }

    /**
     * Copies a fix's city, province, ad code and address string into a LocationBean for storage
     * under pref_location.
     */
    public LocationBean toLocationBean(BDLocation bdLocation) {
        return new LocationBean(
                bdLocation.getCity(),
                bdLocation.getProvince(),
                bdLocation.getAdCode(),
                bdLocation.getAdCode(),
                bdLocation.getAddrStr()
        );
    }

    /**
     * Same mapping for a city chosen in the picker, taken from its name, province, province code
     * and address.
     */
    public LocationBean toLocationBean(JoinCityBean cityBean) {
        return new LocationBean(
                cityBean.getName(),
                cityBean.getProvince(),
                cityBean.getProvinceCode(),
                cityBean.getProvinceCode(),
                cityBean.getAddr()
        );
    }

    /**
     * One listener per fragment, shared by the 1108 handler and startCityPicker.
     */
    OnBDLocationListener locationListener = new OnBDLocationListener();

}
