/*
 * Builds the personal page as one RecyclerView driven by a vlayout DelegateAdapter, whose child
 * adapters appear top to bottom in the order they are added: a user-info header, an optional
 * banner and two setting lists. Both list adapters report taps back to this fragment, which maps
 * each entry's numeric code to a page to open, a log line, a tip dialog or a popup. The header
 * first shows the user object saved in shared preferences. EventBus events then replace or clear
 * it, and these arrive only while the fragment is registered, between initViews() and
 * onDestroyView().
 */
package com.melrivex.zgsc.fragment.userinfo;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.SingleDelegateAdapter;
import com.melrivex.zgsc.adapter.userinfo.UserInfoSettingAdapter;
import com.melrivex.zgsc.adapter.userinfo.UserInfoTopAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.msg.MainRefresh;
import com.melrivex.zgsc.bean.user.SettingEntity;
import com.melrivex.zgsc.bean.user.TopUserinfoEntity;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.SettingFragment;
import com.melrivex.zgsc.fragment.likes.MineLikesFragment;
import com.melrivex.zgsc.fragment.seedlingSelection.SeedManagerFragment;
import com.melrivex.zgsc.fragment.userinfo.collection.CollectionFragment;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.widget.RadiusImageBannerAdvertisement;
import com.melrivex.zgsc.widget.qrcode.QrcodePopup;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "我的")
public class UserInfoFragment extends BaseFragment implements UserInfoSettingAdapter.OnItemClickListener, UserInfoTopAdapter.OnItemClickListener {

    /**
     * Not annotated here; UserInfoFragment_ViewBinding's constructor assigns both views and its
     * unbind() sets them back to null.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    VirtualLayoutManager layoutManager;
    /**
     * The simple class name, used as the log tag in every Log and UILog call below.
     */
    private String tag = UserInfoFragment.class.getSimpleName();
    private UserInfoTopAdapter topAdapter;
    private QrcodePopup qrcodePopup;

    /**
     * Switches that decide which optional sections initViews() adds to the adapter list; they are
     * read only once, when the list is built.
     */
    private boolean showAdvertisement = false;
    private boolean showSettingOne = true;
    private boolean showSettingTwo = true;


    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * 布局的资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViews() {
        // The status bar is made translucent, so the page content is drawn behind it.
        StatusBarUtils.translucent(getActivity());
        // Must run before any MainRefresh or UserInfoEntity event is posted, or that event never
        // reaches the onEvent methods.
        EventBus.getDefault().register(this);
        layoutManager = new VirtualLayoutManager(getContext());
        qrcodePopup = new QrcodePopup(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The DelegateAdapter only renders whatever is passed to setAdapters at the end of this
        // method, so every section must be added to the list before that call.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // A shared pool that keeps up to 20 recycled views of view type 0 only; other view types
        // keep the default limit.
        recycledViewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(recycledViewPool);

        // 顶部个人信息栏
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Each header entry carries an icon, a label and a code from 1007 to 1010; a tap passes
        // that code as the id of onClick(holder, data, id).
        List<TopUserinfoEntity> list = new ArrayList<>();
        list.add(new TopUserinfoEntity(R.drawable.userinfo_zy_ic, "我的主页", 1007));
        list.add(new TopUserinfoEntity(R.drawable.userinfo_sc_ic, "我的收藏", 1008));
        list.add(new TopUserinfoEntity(R.drawable.userinfo_ll_ic, "浏览记录", 1009));
        list.add(new TopUserinfoEntity(R.drawable.userinfo_kc_ic, "我的课程", 1010));

        // The stored object is cast directly to UserInfoEntity and handed to the header adapter as
        // the initial user.
        UserInfoEntity info = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        topAdapter = new UserInfoTopAdapter(getContext(), layoutHelper, R.layout.userinfo_top_item, list, info);
        topAdapter.setOnItemClickListener(this);
        adapters.add(topAdapter);

        // 轮播图
        List<BannerItem> items = new ArrayList<>();
        // The banner images are used only by the advertisement section's bind step; the list is
        // built whether or not that section is added.
        items.add(new BannerItem().setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604553141863&di=7414b17e7896d20695d7a19709e97484&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F64%2F52%2F01300000407527124482522224765.jpg"));
        items.add(new BannerItem().setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604553141863&di=88d42759484f36bb501235b333b44c9d&imgtype=0&src=http%3A%2F%2Fa0.att.hudong.com%2F30%2F29%2F01300000201438121627296084016.jpg"));
        if (showAdvertisement) {
            // Each bind of this single-item section loads the images again and restarts scrolling;
            // a banner tap only logs its position.
            adapters.add(new SingleDelegateAdapter(R.layout.userinfo_advertisement_item) {
                @Override
                public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                    RadiusImageBannerAdvertisement bannerAdvertisemen = (RadiusImageBannerAdvertisement) holder.findViewById(R.id.bl_vertical);
                    bannerAdvertisemen.setSource(items).startScroll();
                    bannerAdvertisemen.setOnItemClickListener(new BaseBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object o, int position) {
                            Log.e(tag, "onItemClick: " + position);
                        }
                    });
                }
            });
        }

        // 我的点赞/优苗/收藏
        List<SettingEntity> settingEntities = new ArrayList<>();
        // Codes 1000, 1016 and 1017 choose the branch in onClick(View, Object); for example, 1000
        // opens MineLikesFragment with "type" = 1 and 1016 opens it with "type" = 2.
        settingEntities.add(new SettingEntity(R.drawable.userinfo_dz_ic, "我的点赞", null, R.drawable.black_forward_right, false, 1000));
        settingEntities.add(new SettingEntity(R.drawable.icon_sc, "我的收藏", null, R.drawable.black_forward_right, false, 1016));
        settingEntities.add(new SettingEntity(R.drawable.userinfo_ym, "我的优苗", null, R.drawable.black_forward_right, false, 1017));

        // 功能栏目
        List<SettingEntity> settingItems = new ArrayList<>();
        // The single entry here, code 1004, opens SettingFragment.
        settingItems.add(new SettingEntity(R.drawable.userinfo_sz_ic, "我的设置", null, R.drawable.black_forward_right, false, 1004));

        // Both setting sections use the same item layout but each gets its own LinearLayoutHelper,
        // and this order places the likes, collection and seedling list above the settings entry.
        if (showSettingOne) {
            adapters.add(new UserInfoSettingAdapter(getContext(), new LinearLayoutHelper(), R.layout.userinfo_setting_one_layout, settingEntities, this));
        }
        if (showSettingTwo) {
            adapters.add(new UserInfoSettingAdapter(getContext(), new LinearLayoutHelper(), R.layout.userinfo_setting_one_layout, settingItems, this));
        }

        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Present only because the implemented listener interfaces require it; checked-state changes
     * have no effect on this page.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Receives taps from both UserInfoSettingAdapter sections; data must be a SettingEntity, or
     * the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v, Object data) {
        SettingEntity entity = (SettingEntity) data;
        // The entries built in initViews() use only the codes 1000, 1004, 1016 and 1017. Cases
        // 1001, 1003 and 1015 run only for entries carrying those codes, and any unmatched code
        // does nothing.
        switch (entity.getCodeId()) {
            case 1001:
                UILog.dTag(tag, "onClick: 订单");
                break;
            case 1003:
                UILog.dTag(tag, "onClick: 反馈");
                DialogLoader.getInstance().showTipDialog(getContext(),
                        R.drawable.icon_tip,
                        getString(R.string.tip_infos),
                        getString(R.string.tip_function_coming),
                        "确认", null);
                break;
            case 1004:
                openPage(SettingFragment.class);
                break;
            case 1015:
                UILog.dTag(tag, "onClick: 下载地址");
                qrcodePopup.show();
                break;
            case 1016:
                // 我的收藏
                openPage(MineLikesFragment.class, "type", 2);
                break;
            case 1017:
                // 我的专属优苗
                openPage(SeedManagerFragment.class);
                break;
            case 1000:
                UILog.dTag(tag, "onClick: 点赞");
                openPage(MineLikesFragment.class, "type", 1);
                break;

        }
    }

    @Override
    public void onClick(RecyclerViewHolder holder, Object data, int id) {
        // The id is the code given to the entry; 1006 and 1015 are handled but no entry built in
        // initViews() carries them.
        switch (id) {
            // Codes 1009 and 1010 from the header list match no case, so tapping them does
            // nothing.
            case 1006:
                openPage(UserEditFragment.class);
                break;
            case 1007:
                openPage(UserInfoHomeFragment.class);
                // 跳转个人详细信息界面
                break;
            case 1008:
                openPage(CollectionFragment.class);
                break;
            case 1015:
                // 登录界面跳转
                openPage(LoginFragment.class);
                break;
        }
    }

    /**
     * Beyond the base behavior, both visibility hooks only write a log line.
     */
    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        Log.e(tag, "onHidden");
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        Log.e(tag, "onVisible");
    }

    /**
     * 摧毁视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initViews(); the fragment object outlives its view, so skipping this
        // would keep delivering events to a fragment with no view.
        EventBus.getDefault().unregister(this);
    }

    /*
      ============================= 接受传递过来的值，进行处理 ================================
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainRefresh mainRefresh) {
        // Code 1106 empties the header and 1107 reloads it from AccountUtils.getUserInfo(); any
        // other code is ignored.
        switch (mainRefresh.getMsgInt()) {
            case 1106:
                UILog.d("UserInfoFragment MainRefresh logout");
                // topAdapter is only set in initViews(), so an event arriving before it would throw
                // NullPointerException.
                topAdapter.clearUserInfo();
                break;
            case 1107:
                UILog.d("UserInfoFragment MainRefresh login");
                topAdapter.setUserInfo(AccountUtils.getUserInfo());
                break;
        }
    }

    /**
     * Any UserInfoEntity posted on the bus replaces the header's user. ThreadMode.MAIN delivers it
     * on the main thread, where the adapter may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity userInfo) {
        topAdapter.setUserInfo(userInfo);
    }
}
