/*
 * Shows one expert's profile with consult and send-report buttons, using a vlayout DelegateAdapter
 * over a VirtualLayoutManager. The expert id arrives in the fragment arguments. bindListeners
 * starts an automatic pull-to-refresh, whose listener requests that expert's record. The first
 * returned ExpertEntity is given to both the profile section and the button section. The refresh
 * indicator stops whether the request completes or fails, and the list is redrawn on completion.
 * While the list scrolls, the toolbar background fades in over the first toolbar height of scroll
 * offset.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.er;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.base.delegate.MySimpleDelegateAdapter;
import com.melrivex.zgsc.adapter.base.delegate.SingleWithDataDelegateAdapter;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.bean.ExpertEntity;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.fragment.LoginFragment;
import com.melrivex.zgsc.fragment.remoteconsultation.ch.UploadRecordFragment;
import com.melrivex.zgsc.rxhttp.YchzHttpWrapper;
import com.melrivex.zgsc.rxhttp.entity.EvaluateEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StatusBarUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "专家介绍")
public class ExpertDetailFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    Toolbar toolbar;
    ImageView goBack;
    TextView title;
    VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    /**
     * Once loaded, both single-item sections hold the same ExpertEntity: one draws the profile and
     * the other wires the buttons to it.
     */
    private SingleWithDataDelegateAdapter<ExpertEntity, RecyclerViewHolder> expertAdapter, btnAdapter;
    /**
     * Evaluation section with a header view type and a content view type.
     */
    private MySimpleDelegateAdapter<EvaluateEntity> evaluateAdapter;
    /**
     * The order of sections in this list is their order on screen.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Stays null when no arguments were passed, and is then sent as a null userId in the request.
     */
    private String expertId;//记录传过来的专家Id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_detail;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            expertId = args.getString("expert_id");
        }
        super.readArguments();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setImmersive(getActivity());
        toolbar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        StatusBarUtil.setStatusBarPadding(getActivity(), toolbar);
        goBack.setImageResource(R.drawable.icon_back_white);
        title.setText("专家介绍");
        goBack.setOnClickListener(this::onBackClick);
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //添加recyclerView滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.getChildCount();
                    recyclerView.getLayoutManager().getItemCount();
                    ((VirtualLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The toolbar's height is the scroll distance over which the background fades from
                // clear to opaque.
                int mHaderHeight = toolbar.getMeasuredHeight();
                //根据滚动距离调整标题栏背景透明度，0 完全透明，255 完全不透明
                Drawable mActionbarBackground = ResUtils.getDrawable(R.drawable.background_toolbar_header_blue);

                // At or beyond one toolbar height the background is fully opaque. A zero height
                // also lands here, since any offset of zero or more passes, so the division below
                // never divides by zero.
                if (recyclerView.computeVerticalScrollOffset() >= mHaderHeight) {
                    mActionbarBackground.setAlpha(255);
                    toolbar.setBackground(mActionbarBackground);
                } else if (recyclerView.computeVerticalScrollOffset() >= 0) {
                    float distance = recyclerView.computeVerticalScrollOffset() + 0;
                    // Alpha climbs linearly over one toolbar height; with height 100 and offset
                    // 60, 60 / 100 * 255 = 153.
                    float total = mHaderHeight;
                    int progress = (int) (distance / total * 255);
                    mActionbarBackground.setAlpha(progress);
                    toolbar.setBackground(mActionbarBackground);
                } else {
                    // Only a negative offset reaches this branch, which shows a translucent color
                    // instead.
                    toolbar.setBackgroundColor(ResUtils.getColor(R.color.color_translucent));
                }
            }
        });
        // This pool keeps up to 20 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager);

        //专家
        expertAdapter = new SingleWithDataDelegateAdapter<ExpertEntity, RecyclerViewHolder>(R.layout.adapter_vlayout_expert_detail, new SingleLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, ExpertEntity item) {
                if (item != null) {
                    holder.image(R.id.iv_expert_head, item.getIdcartImg());
                    // The skills text joins each breed name, with full-width brackets changed to
                    // ASCII and a trailing space, so A（B） becomes "A(B) ". A null breed adds 暂无信息
                    // instead.
                    StringBuilder builder = new StringBuilder();
                    for (Breed breed : item.getBreeds()) {
                        builder.append(breed != null ? breed.getBreedsName().replace("（", "(").replace("）", ")") + " " : "暂无信息");
                    }
                    holder.text(R.id.tv_expert_unit, item.getEmployer());
                    holder.text(R.id.tv_expert_job, item.getJobTitle());
                    holder.text(R.id.tv_expert_name, item.getNickName());
                    // An empty builder, as when the breed list is empty, falls back to 暂无信息 after
                    // the prefix.
                    holder.text(R.id.tv_expert_skill, "擅长:".concat(StringUtils.isEmpty(builder.toString()) ? "暂无信息" : builder.toString()));
                    holder.text(R.id.tv_expert_content, item.getIntroduction());
                }
            }
        };
        //评价
        evaluateAdapter = new MySimpleDelegateAdapter<EvaluateEntity>(R.layout.adapter_vlayout_expert_eva_header, R.layout.adapter_vlayout_expert_eva_cnetent, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, EvaluateEntity item) {
                // View type 1 is the header row showing the total evaluation count. Type 2 is a
                // single evaluation showing its disease name, text and date.
                if (getItemViewType(position) == 1) {
                    if (item != null) {
                        holder.text(R.id.tv_eva_num, "（" + item.getTotal() + "个评价）");
                    }
                } else if (getItemViewType(position) == 2) {
                    if (item != null) {
                        holder.text(R.id.tv_evaluate_title, item.getDiseaseName());
                        holder.text(R.id.tv_eva_content, item.getContent());
                        holder.text(R.id.tv_eva_date, item.getDate());
                    }
                }
            }
        };
        //按钮
        btnAdapter = new SingleWithDataDelegateAdapter<ExpertEntity, RecyclerViewHolder>(R.layout.adapter_vlayout_btn, new SingleLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, ExpertEntity item) {
                // Both buttons receive the entity passed to bindData, so a tap before loading
                // passes null and does nothing.
                holder.click(R.id.btn_consult, v -> consultExpert(item, v));
                holder.click(R.id.btn_upload, v -> uploadReport(item, v));
            }

            private void consultExpert(ExpertEntity item, View v) {//咨询专家
                if (item != null) {
                    // Without a token the login page opens instead. With a token, the stored user
                    // id is compared to the expert's so that users cannot consult themselves.
                    if (TokenUtils.hasToken()) {
                        String userId = SharedPrefUtil.getInstance().getString("pref_userid", "");//获取当前用户ID
                        if (userId.equals(item.getUserId())) {
                            XToastUtils.toast("不能咨询自己，谢谢！");
                        } else {
                            MsgChatEntity msgChatEntity = new MsgChatEntity();
                            // The expert's user id serves as the chat user name, with chat type 1
                            // and the Experts chat object.
                            msgChatEntity.setUserName(item.getUserId());
                            msgChatEntity.setEmaChatType(1);
                            msgChatEntity.setNickName(item.getNickName());
                            msgChatEntity.setHeadImg(item.getIdcartImg());
                            msgChatEntity.setMsgChatObject(MsgChatEntity.MsgChatObject.Experts);
                            startChat(getActivity(), msgChatEntity);
                        }
                    } else {
                        openPage(LoginFragment.class);
                    }
                }
            }

            private void uploadReport(ExpertEntity item, View v) {//发送报告
                if (item != null) {
                    // Runs the same login check and self check as consultExpert, then opens
                    // UploadRecordFragment with the expert's user id.
                    if (TokenUtils.hasToken()) {
                        String userId = SharedPrefUtil.getInstance().getString("pref_userid", "");//获取当前用户ID
                        if (userId.equals(item.getUserId())) {
                            XToastUtils.toast("不能给自己发送报告！");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_expert_id", item.getUserId());//传递专家ID
                            bundle.putInt("key_upload_type", 1);//1为给专家发送报告
                            openPage(UploadRecordFragment.class, bundle);
                        }
                    } else {
                        openPage(LoginFragment.class);
                    }
                }
            }
        };
        adapters.add(expertAdapter);
        adapters.add(btnAdapter);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Closes this page when the toolbar's back icon is tapped.
     */
    private void onBackClick(View v) {
        popBack();
    }

    @Override
    protected void bindListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // autoRefresh fires the refresh listener, so the first load starts here without a separate
        // call.
        refreshLayout.autoRefresh();//自动刷新
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadExpertDetail();
    }

    private void loadExpertDetail() {
        // Requests the first page filtered by the expert's user id, and bindExpert then reads only
        // the first result.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("userId", expertId);
        // Success, error and completion handlers are passed in order. RxLife delivers them on the
        // main thread and ends the subscription along with this fragment.
        YchzHttpWrapper.getAllUsrEnt(params)
                .as(RxLife.asOnMain(this))
                .subscribe(this::bindExpert, (OnError) this::onLoadFailed, this::onLoadFinished);
    }

    private void bindExpert(List<?> items) throws Exception {
        // Anything other than a non-empty list whose first element is an ExpertEntity leaves both
        // sections as they were.
        if (!ListUtils.isEmpty(items)) {
            if (items.get(0) instanceof ExpertEntity) {
                expertAdapter.setData((ExpertEntity) items.get(0));
                btnAdapter.setData((ExpertEntity) items.get(0));
            }
        }
    }

    /**
     * This also stops the refresh indicator, because an RxJava stream that errors never calls its
     * completion handler, onLoadFinished.
     */
    private void onLoadFailed(ErrorInfo error) {
        XToastUtils.toast(error.getMsg());
        refreshLayout.finishRefresh();
    }

    /**
     * Runs after a successful stream ends, redrawing every section and stopping the refresh
     * indicator.
     */
    private void onLoadFinished() throws Exception {
        delegateAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }
}
