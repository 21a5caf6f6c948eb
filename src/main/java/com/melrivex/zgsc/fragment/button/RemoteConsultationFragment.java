/*
 * Builds a vertically scrolling screen of stacked sections, each a delegate adapter on one
 * VirtualLayoutManager: a header, a single-row button grid, a horizontal expert strip, two
 * classroom rows, the latest Q&A entries and a pinned consult button. Pull-to-refresh, the
 * automatic refresh on start and a user-info EventBus event all end in loadData. loadData merges
 * three network requests and routes each returned list to its adapter by the type of the list's
 * first element. The scroll listener and the refresh-header callback share headerOffset and
 * scrollOffset to move the parallax image and fade the toolbar.
 */
package com.melrivex.zgsc.fragment.button;

import android.graphics.drawable.Drawable;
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
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.melrivex.joinxutil.util.display.ScreenUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.HorizontalAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SimpleDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SingleDelegateAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.citypick.bean.LocationBean;
import com.melrivex.zgsc.fragment.remoteconsultation.cd.CommonDiseasesFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.ch.RecordHistoryFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.ch.UploadRecordFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecRoomFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.er.ExpertDetailFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.er.ExpertRecommendFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.qa.MyQAFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.qa.QADetailFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.sd.SelfDiagnosisFragment;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.AQEntity;
import com.melrivex.zgsc.rxhttp.entity.ExpertClassRoomEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.DateExtendUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import io.reactivex.Observable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 远程会诊
 */
@Page(name = "远程会诊")
public class RemoteConsultationFragment extends BaseFragment{

    //btn 列表
    private enum ButtonItems{
        /**
         * Declaration order sets both the grid order and the ordinal that the click handler
         * compares. The grid's span count is values().length, so every constant sits in one row
         * with one column each.
         */
        AddRecord(R.string.btn_name_add_record, R.drawable.icon_add_record, UploadRecordFragment.class),
        MyDiagnose(R.string.btn_name_mdiagnose, R.drawable.icon_his_records, RecordHistoryFragment.class),
        SelfDis(R.string.btn_name_self, R.drawable.icon_self_dis, SelfDiagnosisFragment.class),
        ComDisease(R.string.btn_name_com_disease, R.drawable.icon_com_records, CommonDiseasesFragment.class);

        private ButtonItems(@StringRes int res, @DrawableRes int icon, Class<? extends XPageFragment> clazz){
            this.nameId = res;
            this.iconId = icon;
            this.clazz = clazz;
        }

        /**
         * String resource shown under the icon. iconId is the drawable loaded into the item image,
         * and clazz is the page opened on tap.
         */
        public int nameId;
        //icon ResId
        public int iconId;
        //导向目标类
        public Class<? extends XPageFragment> clazz;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.go_back)
    ImageView goBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.parallax)
    ImageView parallax;

    /**
     * Created in setupAdapters, and the DelegateAdapter is built on this same instance.
     * RecyclerView.computeVerticalScrollOffset delegates to its overridden estimate, which drives
     * the toolbar fade in onScrolled.
     */
    VirtualLayoutManager layoutManager;

    private SimpleDelegateAdapter<ButtonItems> buttonAdapter;
    private HorizontalAdapter<ExpertEntity> expertAdapter;
    private SimpleDelegateAdapter<ExpertClassRoomEntity> forumAdapter;
    private SimpleDelegateAdapter<AQEntity> qaAdapter;

    /**
     * Section adapters in on-screen order. setupAdapters appends them top to bottom and hands the
     * list to delegateAdapter once.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    /**
     * Local breed table, opened in setupViews before setupAdapters runs. Classroom rows look up
     * their breed names in it at bind time.
     */
    DBService<Breed> breedDao;

    //滑动的特效状态
    private int headerOffset = 0;
    /**
     * Scroll distance clamped to the toolbar height in onScrolled. It is subtracted from
     * headerOffset, so the parallax image follows both the pull-down and the list scroll.
     */
    private int scrollOffset = 0;

    /**
     * The status bar is made transparent first, then the header gets top padding and the toolbar a
     * top margin so both clear it. The EventBus registration made here is undone in onDestroyView.
     */
    @Override
    protected void setupViews() {
        StatusBarUtil.setTransparentStatusBar(getActivity());
        StatusBarUtil.setPaddingTop(getContext(), findViewById(R.id.header));
        StatusBarUtil.setMarginTop(getActivity(), toolbar);
        EventBus.getDefault().register(this);
        //init dao
        breedDao = ZgscDataBaseRepository.getInstance().getDataBase(Breed.class);

        goBack.setImageResource(R.drawable.icon_back_white);
        title.setText(getPageTitle());

        goBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                RemoteConsultationFragment.this.popToBack();
            }
        });
        // Runs after breedDao is assigned, because the classroom binder reads it.
        setupAdapters();
    }

    private void setupAdapters(){
        //多类型布局
        layoutManager = new VirtualLayoutManager(getContext()){
            // Heights keyed by child index, refreshed after each layout pass.
            // computeVerticalScrollOffset sums them to estimate the distance scrolled past.
            private Map<Integer, Integer> childHeights = new HashMap<>();

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Stores the heights of the currently laid-out views under indices
                // 0..childCount-1, overwriting earlier entries at the same index.
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    childHeights.put(i, child.getHeight());
                }
            }

            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                // With nothing laid out there is no first visible view to measure, so the offset
                // is 0.
                if (getChildCount() == 0) {
                    return 0;
                }
                try {
                    // The offset is how far the first visible item's top sits above the list top,
                    // plus the cached heights of indices below its position; a missing entry
                    // counts as 0. Example: first visible position 2 with its top at y = -30 and
                    // cached heights 100 and 80 gives 30 + 100 + 80 = 210.
                    int firstVisiableItemPosition = findFirstVisibleItemPosition();
                    View currentItemView = findViewByPosition(firstVisiableItemPosition);
                    int itemTop = (int) currentItemView.getY();
                    int offset = -itemTop;
                    for (int i = 0; i < firstVisiableItemPosition; i++) {
                        offset += childHeights.get(i) == null ? 0 : childHeights.get(i);
                    }
                    return offset;
                } catch (Exception e) {
                    return 0;
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // A dedicated pool that keeps up to 20 recycled views of view type 0.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);

        //头部适配器
        SingleDelegateAdapter topAdapter = new SingleDelegateAdapter(R.layout.vlayout_top_adapter) {
            // Casts the holder and forwards to the typed overload, which binds nothing. The top
            // section only shows its layout.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindViewHolder((RecyclerViewHolder) holder, position);
            }

            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position){
            }
        };

        //按钮部分
        GridLayoutHelper buttonHelper = new GridLayoutHelper(ButtonItems.values().length);
        // 16dp side padding and a 10dp top and bottom margin. The bind listener below paints the
        // white bordered background behind the whole grid.
        buttonHelper.setPadding(DensityUtils.dp2px(16), 0,
                DensityUtils.dp2px(16), 0);
        buttonHelper.setMargin(0, DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10));
        buttonHelper.setLayoutViewBindListener((BaseLayoutHelper.LayoutViewBindListener) (view, helper) -> setGridItemBackground(view, helper));
        buttonAdapter = new SimpleDelegateAdapter<ButtonItems>(R.layout.adapter_common_grid_item, buttonHelper,
                Arrays.asList(ButtonItems.values())){
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, ButtonItems item) {
                if(item != null){
                    RadiusImageView imageView = (RadiusImageView) holder.findViewById(R.id.riv_item);
                    ImageLoader.get().loadImage(imageView, item.iconId);
                    holder.text(R.id.tv_sub_title, item.nameId);

                    holder.click(R.id.ll_container, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Adding a record needs a login: without a token the login page opens
                            // instead. Every other button opens its target page directly.
                            if(item.ordinal() == ButtonItems.AddRecord.ordinal()){
                                if(TokenUtils.hasToken()){
                                    openPage(item.clazz);
                                }else{
                                    openPage(LoginFragment.class);
                                }
                            }else{
                                openPage(item.clazz);
                            }
                        }
                    });
                }
            }
        };

        // Title-row pattern shared with the classroom and Q&A sections: a fixed title, a "more"
        // label, and a right-side area that opens the full list page for that section.
        SingleDelegateAdapter expTitleAdapter = new SingleDelegateAdapter(R.layout.adapter_ychz_title_item){
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindViewHolder((RecyclerViewHolder) holder, position);
            };

            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.text(R.id.tv_title, "专家推荐");
                holder.text(R.id.tv_action_right, "更多");
                holder.click(R.id.right_layout, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        openPage(ExpertRecommendFragment.class);
                    }
                });
            }
        };
        //专家推荐部分
        expertAdapter = new HorizontalAdapter<>(getContext(), new LinearLayoutHelper(),
                R.layout.adapter_vlayout_expert_recommend,
                R.layout.adapter_expert_detail_list_item,
                (holder, item) -> bindExpertItem(holder, item));

        //专家讲堂部分
        SingleDelegateAdapter forumTitleAdapter = new SingleDelegateAdapter(R.layout.adapter_ychz_title_item){
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindViewHolder((RecyclerViewHolder) holder, position);
            };
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.text(R.id.tv_title, "专家讲堂");
                holder.text(R.id.tv_action_right, "更多");
                holder.click(R.id.right_layout, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        openPage(ExpertLecRoomFragment.class);
                    }
                });
            }
        };
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setLayoutViewBindListener((BaseLayoutHelper.LayoutViewBindListener) (view, helper) -> setLinearItemBackground(view, helper));
        linearLayoutHelper.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(0), DensityUtils.dp2px(16), DensityUtils.dp2px(10));
        // Each classroom row shows the title, breed name, update time and thumbnail. onDataLoaded
        // hands this adapter at most two items.
        forumAdapter = new SimpleDelegateAdapter<ExpertClassRoomEntity>(R.layout.adapter_forum_list_item, linearLayoutHelper){
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, ExpertClassRoomEntity item) {
                if(item != null){
                    holder.text(R.id.tv_title, item.getTitle());
                    try {
                        // The breed name comes from the local table, matched on breedsId, and an
                        // unmatched id shows an empty label. If the query throws SQLException, the
                        // date, image and click are skipped for that row while the title already
                        // set remains.
                        Breed breed = breedDao.queryForColumnFirst("breedsId", item.getBreedsId());
                        holder.text(R.id.tv_breed, breed != null ? breed.getBreedsName() : "");
                        holder.text(R.id.tv_date, item.getUpdateTime());
                        holder.image(R.id.iv_image, item.getThumbnail());
                        holder.click(R.id.card_view, new ExpertClassRoomClickListener(RemoteConsultationFragment.this, item));
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        //最新问答部分
        SingleDelegateAdapter lastQATitleAdapter = new SingleDelegateAdapter(R.layout.adapter_ychz_title_item){
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindViewHolder((RecyclerViewHolder) holder, position);
            };
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.text(R.id.tv_title, "最新问答");
                holder.text(R.id.tv_action_right, "更多");
                holder.click(R.id.right_layout, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        openPage(MyQAFragment.class);
                    }
                });
            }
        };
        LinearLayoutHelper linearQALayoutHelper = new LinearLayoutHelper();
        linearQALayoutHelper.setLayoutViewBindListener((BaseLayoutHelper.LayoutViewBindListener) (view, helper) -> setFloatItemBackground(view, helper));
        linearQALayoutHelper.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(0), DensityUtils.dp2px(16), DensityUtils.dp2px(10));
        qaAdapter = new SimpleDelegateAdapter<AQEntity>(R.layout.adapter_last_qa_list_item, linearQALayoutHelper) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, AQEntity item) {
                if (item != null) {
                    holder.text(R.id.tv_title, item.getTitle());
                    // Shows the formatted content of the first answer, or a no-answer placeholder
                    // when the answer list is empty.
                    holder.text(R.id.tv_answer, ListUtils.isEmpty(item.getFishAnswer()) ? "暂无回答" :
                            StringUtils.formatText(item.getFishAnswer().get(0).getContent()));
                    holder.text(R.id.tv_answer_num, "全部" + item.getAnswerSum() + "回答");
                    holder.text(R.id.tv_date, DateExtendUtils.formatDateString(item.getCreateTime()));
                    holder.click(R.id.card_view, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            openPageWithParam(QADetailFragment.class, "asdId", item.getAskId());
                        }
                    });
                }
            }
        };

        //悬浮咨询部分
        ScrollFixLayoutHelper scrollFixLayoutHelper = new ScrollFixLayoutHelper(ScreenUtils.getScreenWidth() - 200,
                ScreenUtils.getScreenHeight() - 400);
        // Pinned at a position derived from the screen size minus fixed pixel amounts, so it stays
        // put while the list scrolls. When logged in, a tap opens a chat with a fixed expert
        // account; otherwise it opens the login page.
        SingleDelegateAdapter floatAdapter = new SingleDelegateAdapter(R.layout.adapter_vlayout_float_item, scrollFixLayoutHelper){
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindViewHolder((RecyclerViewHolder) holder, position);
            };

            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if(TokenUtils.hasToken()){
                            MsgChatEntity chatEntity = new MsgChatEntity();
                            chatEntity.setUserName("10001");
                            chatEntity.setEmaChatType(1);
                            chatEntity.setNickName("王明");
                            chatEntity.setHeadImg(
                                    "https://oss.example/avatar/expert_avatar.png");//专家
                            chatEntity.setMsgChatObject(MsgChatEntity.MsgChatObject.Experts);
                            openChat(RemoteConsultationFragment.this.getActivity(), chatEntity);
                        }else{
                            openPage(LoginFragment.class);
                        }
                    }
                });
            }
        };
        // The order of this list is the on-screen section order. The float adapter comes last but
        // is drawn pinned by its ScrollFixLayoutHelper.
        delegateAdapter = new DelegateAdapter(layoutManager);
        adapters.add(topAdapter);
        adapters.add(buttonAdapter);
        adapters.add(expTitleAdapter);
        adapters.add(expertAdapter);
        adapters.add(forumTitleAdapter);
        adapters.add(forumAdapter);
        adapters.add(lastQATitleAdapter);
        adapters.add(qaAdapter);
        adapters.add(floatAdapter);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Layout-view bind listener for the button grid. The linear and float helpers below apply the
     * same white bordered drawable.
     */
    private static void setGridItemBackground(View view, BaseLayoutHelper helper) {
        view.setBackground(ResUtils.getDrawable(R.drawable.background_full_border_white));
    }

    /**
     * Binds one card of the horizontal expert strip: image, name, job title with spaces removed
     * (or a placeholder), employer, and a specialties line. Tapping the card opens the expert
     * detail page with the expert's user id.
     */
    private void bindExpertItem(RecyclerViewHolder holder, ExpertEntity expert){
        holder.image(R.id.iv_expert_image, expert.getIdcartImg());
        holder.text(R.id.tv_expert_name, expert.getNickName());
        holder.text(R.id.tv_expert_job, StringUtils.isEmpty(expert.getJobTitle())? "暂无信息" :
                expert.getJobTitle().replace(" ", ""));
        holder.text(R.id.tv_expert_unit, expert.getEmployer());
        StringBuilder cb = new StringBuilder();
        // Each breed name gets its full-width parentheses turned into ASCII ones plus a trailing
        // space, so A（B） becomes "A(B) ". A null entry appends the placeholder with no space.
        // getBreeds() has to be non-null, or the loop throws.
        for(Breed breed : expert.getBreeds()){
            String breedName = breed != null ? breed.getBreedsName().replace("（", "(")
                    .replace("）", ")") + " " : "暂无信息";
            cb.append(breedName);
        }
        // An empty builder, meaning the expert has no breeds, shows the placeholder after the
        // prefix.
        holder.text(R.id.tv_expert_content, "擅长:" + (StringUtils.isEmpty(cb.toString()) ? "暂无信息" :
                cb.toString()));

        holder.click(R.id.card_view_expert, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openPageWithParam(ExpertDetailFragment.class, "expert_id", expert.getUserId());
            }
        });

        holder.click(R.id.btn_consult, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Consulting needs a login. The stored user id (empty when absent) is compared
                // with the expert's id, so users cannot open a chat with themselves and get an
                // error toast instead.
                if(TokenUtils.hasToken()){
                    String userId = SharedPrefUtil.getInstance().getValue("pref_userid", "");
                    if(!userId.equals(expert.getUserId())){
                        MsgChatEntity chatEntity = new MsgChatEntity();
                        chatEntity.setUserName(expert.getUserId());
                        chatEntity.setEmaChatType(1);
                        chatEntity.setNickName(expert.getNickName());
                        chatEntity.setHeadImg(expert.getIdcartImg());//专家
                        chatEntity.setMsgChatObject(MsgChatEntity.MsgChatObject.Experts);
                        openChat(RemoteConsultationFragment.this.getActivity(), chatEntity);
                    }else{
                        XToastUtils.error("不能咨询自己，谢谢！");
                    }
                }else{
                    openPage(LoginFragment.class);
                }
            }
        });

    }

    private static void setLinearItemBackground(View view, BaseLayoutHelper helper) {
        view.setBackground(ResUtils.getDrawable(R.drawable.background_full_border_white));
    }

    private static void setFloatItemBackground(View view, BaseLayoutHelper helper) {
        view.setBackground(ResUtils.getDrawable(R.drawable.background_full_border_white));
    }

    /**
     * Installs the scroll and refresh listeners. autoRefresh at the end fires onRefresh, which
     * performs the first loadData.
     */
    @Override
    protected void addListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //视差效果
            private int lastOffset = 0;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if(newState == 0){
                    recyclerView.getChildCount();
                    recyclerView.getLayoutManager().getItemCount();
                    ((VirtualLayoutManager)recyclerView
                            .getLayoutManager()).findFirstVisibleItemPosition();
                }
            }

            // Skips the update whenever the previous offset was at or past the toolbar height. The
            // fade therefore stops once the toolbar is fully opaque and resumes one event after
            // the list scrolls back within that height.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int offsetTop = recyclerView.computeVerticalScrollOffset();
                int headerHeight = toolbar.getMeasuredHeight();
                Drawable drawable = ResUtils.getDrawable(R.drawable.background_toolbar_header_blue);
                if (lastOffset < headerHeight) {
                    offsetTop = Math.min(headerHeight, offsetTop);
                    scrollOffset = offsetTop > headerHeight ? headerHeight : offsetTop;
                    // Alpha scales from 0 to 255 with the clamped offset: a toolbar height of 200
                    // and an offset of 80 give 80 * 255 / 200 = 102.
                    drawable.setAlpha((int) (offsetTop * 255 / (headerHeight * 1.0f)));
                    toolbar.setBackground(drawable);
                    // Moves the parallax image by the pull-down share minus the scroll share, the
                    // same formula onHeaderMoving uses.
                    parallax.setTranslationY(headerOffset- scrollOffset);
                }
                // Records the offset as clamped inside the branch, or unclamped when the branch
                // was skipped.
                lastOffset = offsetTop;
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Half the header drag distance, using integer division: offset 45 gives 22, so
                // the image moves slower than the pull.
                headerOffset = offset/2;
                if(parallax != null){
                    parallax.setTranslationY(headerOffset- scrollOffset);
                }
                if(toolbar != null){
                    // Fades the toolbar out while pulling: percent 0.4 gives alpha 0.6, and any
                    // percent at or beyond 1 gives 0.
                    toolbar.setAlpha(1 - Math.min(percent, 1));
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * Reads the saved location, falling back to province code 110000 when none is stored.
     */
    private void loadData(){
        //获取绑定位置
        LocationBean lb = (LocationBean) SharedPrefUtil.getInstance().getSerialized("pref_location");
        String code = lb != null? lb.getProvinceCode() : "110000";

        // Each request's list arrives as its own onNext, and onDataLoaded sorts them. RxLife binds
        // the subscription to this fragment and observes on the main thread. Under merge, an error
        // from any request ends the stream through showLoadError and skips onLoadFinished.
        Observable.merge(YchzHttpWrapper.getBanerUsrEnt("0", code),
                YchzHttpWrapper.getClassRoomList(),
                YchzHttpWrapper.getAQlist()
                )
                .as(RxLife.asOnMain(this))
                .subscribe((list)->onDataLoaded(list),
                        (OnError) (info)-> showLoadError(info), ()-> onLoadFinished());
    }

    /**
     * Routes a list by the class of its first element, so each request must return items of one
     * type. An empty list returns early and leaves that section's previous items, and lists of any
     * other type are ignored.
     */
    private void onDataLoaded(List list) throws Exception {
        if(ListUtils.isEmpty(list))return;
        if(list.get(0) instanceof ExpertEntity){
            expertAdapter.setItems(list);
        }else if(list.get(0) instanceof ExpertClassRoomEntity){
            // Keeps only the first two classroom entries: five items become indices 0 and 1, and a
            // single item is kept as is.
            forumAdapter.setItems(list.subList(0, Math.min(2, list.size())));
        }else if(list.get(0) instanceof AQEntity){
            qaAdapter.setItems(list);
        }
    }
    /**
     * Stops the refresh spinner on failure, since onLoadFinished is not reached after an error.
     */
    private void showLoadError(ErrorInfo error){
        XToastUtils.error(error.getMsg());
        refreshLayout.finishRefresh();
    }

    /**
     * Runs only after all three requests complete. It redraws every section at once, then stops
     * the refresh spinner.
     */
    private void onLoadFinished() throws Exception{
        delegateAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * A user-info change posted on EventBus triggers autoRefresh on the main thread, which ends in
     * loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoEntity entity){
        refreshLayout.autoRefresh();
    }


    /**
     * Unregisters the EventBus subscriber added in setupViews, so onUserInfoUpdate is not
     * delivered after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remote_consultation;
    }

    /**
     * No base title bar is supplied; the layout's own toolbar, back button and title are set up in
     * setupViews.
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

}
