/*
 * Shows a pull-to-refresh list of configured tanks for the company id from AccountUtils, with a
 * fixed add row above it, through a vlayout DelegateAdapter that combines a single-row adapter and
 * a swipeable tank adapter. initListener sets the refresh listener and calls autoRefresh, which
 * runs loadConfiguredTanks; the result is sorted by name and handed to tankAdapter, so initData
 * and initView must already have set userId and tankAdapter. Tapping a row opens
 * IgControlTabFragment, and the swipe menu opens IgcEditFragment or deletes the tank after
 * confirmation. A successful delete or a ConfigureTankListRefresh event on EventBus starts another
 * refresh. The EventBus registration made in initView is undone in onDestroyView.
 */
package com.melrivex.zgsc.fragment.button;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.SingleDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SwipeItemDelegateAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.ConfiguredTank;
import com.melrivex.zgsc.bean.user.ConfigureTankListRefresh;
import com.melrivex.zgsc.fragment.igcontrol.IgControlTabFragment;
import com.melrivex.zgsc.fragment.igcontrol.IgcEditFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapperRC;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.NoDoubleClickListener;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.SwipeRecyclerViewHolder;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 智能管理首页
 */
@Page(name = "智能管理")
public class IntelligantControlFragment extends BaseFragment {
    /**
     * These bound views are set by IntelligantControlFragment_ViewBinding and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.actionbar_iv_left)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.actionbar_iv_right)
    ImageView actionbarRight;
    //列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //适配器
    private DelegateAdapter delegateAdapter;
    /**
     * The same manager is given to the RecyclerView and to the DelegateAdapter; vlayout needs both
     * to share it.
     */
    VirtualLayoutManager layoutManager;
    //虚拟化适配器集合
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    /**
     * Holds the company id from AccountUtils, not a user id, and is the only argument of the tank
     * list request.
     */
    private String userId;
    /**
     * Created once in initView; onTanksLoaded replaces its items on each successful refresh.
     */
    private SwipeItemDelegateAdapter<ConfiguredTank> tankAdapter;

    /**
     * Only the left back icon has a case. The right icon is bound to this method too, but it is
     * hidden in initView and falls through the switch, so its clicks do nothing.
     */
    @SingleClick
    @OnClick({R.id.actionbar_iv_left, R.id.actionbar_iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_iv_left://左侧返回键
                popToBack();
                break;
        }
    }

    // Click body invoked by the woven around-advice closure
    static final void handleBackClick(IntelligantControlFragment fragment, View view, JoinPoint point) {
        // Same check as onViewClicked: only the back icon pops the page, and the join point is not
        // used.
        if (view.getId() == R.id.actionbar_iv_left) {
            fragment.popToBack();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before the first refresh, which passes it to getConfiguredTanks.
        userId= AccountUtils.getCompanyId();
    }

    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtil.adjustToolbar(getActivity(), mToolbar);
        // The guard keeps a rebuilt view from registering twice, because EventBus throws when a
        // subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        actionbarBack.setImageResource(R.drawable.go_back_button_selector_zngl);
        actionbarTitle.setTextColor(ResUtils.getColor(R.color.zngl_title_color));
        actionbarTitle.setText(getTitleText());
        actionbarRight.setImageResource(R.drawable.ic_zngl_list);
        // The right icon gets an image but is hidden, so it cannot be clicked.
        actionbarRight.setVisibility(View.GONE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets a larger limit, keeping up to 20 of its views for reuse.
        viewPool.setMaxRecycledViews(0, 20);

        recyclerView.setRecycledViewPool(viewPool);

        // The add row is always one fixed row. It opens IgcEditFragment with key_tank_is_edit set
        // to true and no tank id.
        SingleDelegateAdapter addAdapter = new SingleDelegateAdapter(R.layout.vlayout_tank_add) {

            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                holder.click(R.id.rv_add, view -> openAddTank(view));
            }

            private void openAddTank(View view) {
                IntelligantControlFragment.this.openPage(IgcEditFragment.class, "key_tank_is_edit",true);
            }
        };
        // Each tank row uses device_list_item, with layout_swipe as its swipe menu, laid out in a
        // single column by the LinearLayoutHelper.
        tankAdapter = new SwipeItemDelegateAdapter<ConfiguredTank>(R.layout.device_list_item, R.layout.layout_swipe, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, ConfiguredTank tank) {
                if (tank == null) return;
                // The flag is a bit mask in which bits 0 to 4 each show one icon, and a flag of 0
                // hides the whole icon strip. For example, flag 5 (binary 101) shows the control
                // and water speed icons and hides the other three. A flag of 32 uses only higher
                // bits, so the strip is shown with all five icons hidden.
                if(tank.getFlag()!=0){
                    holder.visible(R.id.img_layout,View.VISIBLE);
                    int flag = tank.getFlag();
                    for (int i=0;i<5;i++){
                        // Shift binds tighter than the and operator, so this tests (1<<i)&flag,
                        // which is bit i alone.
                        boolean ckd=(1<<i&flag)!=0;
                        switch (i){
                            case 0:
                                holder.visible(R.id.device_control_iv,ckd?View.VISIBLE:View.GONE);
                                break;
                            case 1:
                                holder.visible(R.id.device_power_consumption_iv,ckd?View.VISIBLE:View.GONE);
                                break;
                            case 2:
                                holder.visible(R.id.device_water_speed_iv,ckd?View.VISIBLE:View.GONE);
                                break;
                            case 3:
                                holder.visible(R.id.device_water_quality_iv,ckd?View.VISIBLE:View.GONE);
                                break;
                            case 4:
                                holder.visible(R.id.device_camera_iv,ckd?View.VISIBLE:View.GONE);
                                break;
                        }
                    }
                }else{
                    holder.visible(R.id.img_layout,View.GONE);
                }
                //名称
                holder.text(R.id.device_name_tv,tank.getTankName());
                // Tapping anywhere on the row opens the tank's tab page, keyed by its tank id.
                holder.click(R.id.rv_item, view -> openTankTab(tank, view));
                // Edit and delete handlers are attached only to swipe holders that have a
                // consumer; for other holders, or when the consumer is null, the row binds without
                // them.
                if (holder instanceof SwipeRecyclerViewHolder) {
                    final SwipeConsumer consumer = ((SwipeRecyclerViewHolder) holder).getSwipeConsumer();
                    if (consumer == null) {
                        return;
                    }

                    // A move factor of 0.25f limits the drag to a quarter of the distance.
                    if (consumer instanceof SlidingConsumer) {//滑动 消费者
                        ((SlidingConsumer) consumer).setRelativeMoveFactor(0.25f);//设置最长拖拽距离百分比
                    }
                    //设置 configuration 改变时系统使用的补间函数
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        consumer.setInterpolator(new LinearInterpolator());//在旋转屏幕时吸附需要系统有一个改变动画
                    }

                    // Edit passes the tank id and name with the edit flag, then slides the menu
                    // shut so the row is closed when the user comes back.
                    holder.click(R.id.tv_update, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Bundle args= new Bundle();
                            args.putString("key_tank_id",tank.getTankId());
                            args.putString("key_tank_name",tank.getTankName());
                            args.putBoolean("key_tank_is_edit",true);
                            IntelligantControlFragment.this.openPage(IgcEditFragment.class,args);
                            consumer.smoothClose();
                        }
                    });

                    // Delete asks for confirmation first. On yes, it shows a loading state, sends
                    // the request on the io scheduler and handles the result on the main thread.
                    holder.click(R.id.tv_delete, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            //弹出删除确认窗口
                            DialogLoader.getInstance().showConfirmDialog(
                                    getContext(),
                                    getString(R.string.confirm_del),
                                    getString(R.string.lab_yes),
                                    (di, i) -> {
                                        IntelligantControlFragment.this.showLoading(R.string.deleting);
                                        HttpWrapperRC.deleteConfiguredTank(tank)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(s -> onDeleted(s),
                                                        (OnError) info -> onDeleteError(info));
                                        // The dialog closes right after the request is subscribed,
                                        // without waiting for the result; the loading state stays
                                        // up until onDeleted or onDeleteError.
                                        di.dismiss();
                                    },
                                    getString(R.string.lab_no),
                                    (di, i) -> {
                                        di.dismiss();
                                    });
                        }

                        // On success the loading state is hidden and a refresh reloads the list,
                        // so the deleted row drops out when the new list arrives.
                        private void onDeleted(String s) throws Exception {
                            IntelligantControlFragment.this.dismissLoading();
                            XToastUtils.toast(R.string.del_succeeded);
                            refreshLayout.autoRefresh();
                        }

                        // On failure the list is left unchanged; only the loading state and a
                        // toast report it.
                        private void onDeleteError(ErrorInfo info) {
                            IntelligantControlFragment.this.dismissLoading();
                            XToastUtils.toast(R.string.del_error);
                        }
                    });
                }

            }

            // Opens the tab page with key_current_tab_id set to the tank's id.
            private void openTankTab(ConfiguredTank tank, View view) {
                IntelligantControlFragment.this.openPage(IgControlTabFragment.class,"key_current_tab_id",tank.getTankId());
            }
        };
        delegateAdapter = new DelegateAdapter(layoutManager);

        // The order of adapters sets the order of rows, so the add row comes first and the tanks
        // follow.
        adapters.add(addAdapter);
        adapters.add(tankAdapter);
        delegateAdapter.setAdapters(adapters);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initListener() {
        // Every refresh, whether pulled by the user or started by autoRefresh, goes through this
        // listener into loadConfiguredTanks.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadConfiguredTanks(layout));
        refreshLayout.autoRefresh();
    }

    private void loadConfiguredTanks(RefreshLayout layout) {
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        HttpWrapperRC.getConfiguredTanks(userId)
                    .as(RxLife.asOnMain(this))
                    .subscribe(list->onTanksLoaded(layout,list),
                            (OnError) error->onTanksError(layout,error));
    }
    /**
     * An empty or null result empties the list, so deleting the last tank clears its row.
     */
    private void onTanksLoaded(RefreshLayout layout,List tanks) throws Exception {
        // The list is sorted in place. Every element must be a ConfiguredTank with a non-null
        // name, or SortByName throws. String.compareTo is case-sensitive, so "Zeta" sorts before
        // "alpha".
        if(!ListUtils.isEmpty(tanks)){
            Collections.sort(tanks,new SortByName());
        }
        tankAdapter.setItems(tanks == null ? new ArrayList<>() : tanks);
        // finishRefresh ends the refresh spinner; the error path calls it too, so a failed load
        // does not leave the spinner running.
        layout.finishRefresh();
    }
    /**
     * On error the old items stay as they were, and only the refresh is ended.
     */
    private static void onTanksError(RefreshLayout layout,ErrorInfo error){
        layout.finishRefresh();
    }
    class SortByName implements Comparator {
        public int compare(Object o1, Object o2) {
            ConfiguredTank s1 = (ConfiguredTank) o1;
            ConfiguredTank s2 = (ConfiguredTank) o2;
            return s1.getTankName().compareTo(s2.getTankName());
        }
    }

    /**
     * Any ConfigureTankListRefresh posted on EventBus reloads the list on the main thread, for
     * example after an edit elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListRefresh(ConfigureTankListRefresh event){
        refreshLayout.autoRefresh();
    }
    @Override
    public void onDestroyView() {
        // This matches the registration in initView, so the next view built for this fragment can
        // register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected TitleBar getTitleBar() {
        // No TitleBar is returned; the page uses its own Toolbar, set up in initView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_igc;
    }
}
