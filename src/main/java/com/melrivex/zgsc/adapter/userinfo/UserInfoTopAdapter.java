/*
 * Supplies a single header row for a vlayout DelegateAdapter screen: the user's avatar, name and
 * phone, plus a four-column grid of entries drawn by a nested UserInfoTopItemAdapter. The row is
 * drawn in guest mode when userInfo is null, prompting login, and in logged-in mode otherwise,
 * showing the user's details. Taps on the avatar, the name, the improve-info button or a grid
 * entry all go to the one shared OnItemClickListener with an integer code. setUserInfo and
 * clearUserInfo swap the user and ask the list to rebind position 0, which is how the header
 * switches mode.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.widget.CircleImageView;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

/**
 * @description: 用户信息Top适配器
 */

public class UserInfoTopAdapter<T>  extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    //数据
    private List<T> items;
    /**
     * Places this one row among the DelegateAdapter's sections; onCreateLayoutHelper hands it back
     * unchanged.
     */
    private LayoutHelper layoutHelper;
    private int itemType;
    private Context context;
    /**
     * Raw type, so the same listener receives both header taps and grid taps; every click handler
     * below calls it, so it has to be set through setOnItemClickListener before the user can tap.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Null means a guest; onBindViewHolder chooses its mode from this field on every bind.
     */
    private UserInfoEntity userInfo;

    /**
     * code tells the receiver which tap happened; the header passes its TopViewHolder as t, while
     * the grid passes the tapped entry.
     */
    public interface OnItemClickListener<T> {
        void onClick(RecyclerViewHolder holder, T t, int code);
    }

    public UserInfoTopAdapter(Context context, LayoutHelper layoutHelper, int viewType, List<T> items) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.itemType = viewType;
        this.items = items;
    }

    /**
     * Lets the caller start in logged-in mode; the four-argument form leaves userInfo null, which
     * means guest mode.
     */
    public UserInfoTopAdapter(Context context, LayoutHelper layoutHelper, int viewType, List<T> items, UserInfoEntity userInfo) {
        this(context, layoutHelper, viewType, items);
        this.userInfo = userInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfo_top_item, parent, false);
        return new TopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder itemHolder = (TopViewHolder) holder;
            //多列-4列  grid布局
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            itemHolder.topRecyclerview.setLayoutManager(layoutManager);
            itemHolder.topRecyclerview.setAdapter(new UserInfoTopItemAdapter<>(context, items, onItemClickListener));

            // Guest: avatar and name both report code 1015, the default photo is shown, and the
            // improve-info button and phone row are hidden.
            if (null == userInfo) {  //游客登录
                holder.text(R.id.user_name, "点击登录");
                itemHolder.userTx.setOnClickListener(view -> this.onGuestAvatarClick(holder, itemHolder, view));
                itemHolder.userName.setOnClickListener(view -> this.onGuestNameClick(holder, itemHolder, view));
                holder.image(R.id.user_tx, ResUtils.getDrawable(R.drawable.default_photo));
                itemHolder.userImproveInfo.setVisibility(View.GONE);
                itemHolder.titlePhoneLayout.setVisibility(View.GONE);
            } else { //手机正常用户登录
                // Logged in: the default photo is used when getHeadImage returns null. The VISIBLE
                // calls undo the GONE set in guest mode, since the same holder may have been bound
                // as a guest before.
                holder.text(R.id.user_name, userInfo.getFullName());
                holder.text(R.id.user_phone, userInfo.getPhoneNum());
                holder.image(R.id.user_tx, userInfo.getHeadImage() == null ? ResUtils.getDrawable(R.drawable.default_photo) : userInfo.getHeadImage());
                itemHolder.userImproveInfo.setVisibility(View.VISIBLE);
                itemHolder.titlePhoneLayout.setVisibility(View.VISIBLE);
                // Avatar and name report 1006 here, the same code as the improve-info button
                // below.
                itemHolder.userTx.setOnClickListener(view -> this.onUserAvatarClick(holder, itemHolder, view));
                itemHolder.userName.setOnClickListener(view -> this.onUserNameClick(holder, itemHolder, view));
            }
            // Set in both modes, but the button can only be tapped when it is visible, that is,
            // when logged in.
            itemHolder.userImproveInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(holder, itemHolder, 1006);
                }
            });
        }
    }

    /**
     * Guest avatar and name taps share code 1015; the view argument is not used.
     */
    private void onGuestAvatarClick(@NonNull RecyclerViewHolder holder, TopViewHolder itemHolder, View view) {
        onItemClickListener.onClick(holder, itemHolder, 1015);
    }

    private void onGuestNameClick(@NonNull RecyclerViewHolder holder, TopViewHolder itemHolder, View view) {
        onItemClickListener.onClick(holder, itemHolder, 1015);
    }

    /**
     * Logged-in avatar and name taps share code 1006.
     */
    private void onUserAvatarClick(@NonNull RecyclerViewHolder holder, TopViewHolder itemHolder, View view) {
        onItemClickListener.onClick(holder, itemHolder, 1006);
    }

    private void onUserNameClick(@NonNull RecyclerViewHolder holder, TopViewHolder itemHolder, View view) {
        onItemClickListener.onClick(holder, itemHolder, 1006);
    }

    @Override
    public int getItemCount() {
        // The header is always exactly one row, which is why position 0 is the only position
        // notified below.
        return 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        // Payload 1 marks a partial change, but this adapter overrides only the two-argument
        // onBindViewHolder, so the full bind runs and re-evaluates guest versus logged in.
        notifyItemChanged(0, 1);
    }

    /**
     * 清除userinfo
     */
    public void clearUserInfo() {
        // Returns the header to guest mode on the next bind.
        this.userInfo = null;
        notifyItemChanged(0, 1);
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through
     * UserInfoTopAdapter$TopViewHolder_ViewBinding, so they are only usable after construction.
     */
    static class TopViewHolder extends RecyclerViewHolder {
        @BindView(R.id.user_tx)
        CircleImageView userTx; //头像
        @BindView(R.id.user_name)
        TextView userName; //用户名
        @BindView(R.id.user_improve_info)
        TextView userImproveInfo; //完善资料按钮
        @BindView(R.id.user_shop)
        TextView userShop; //店铺
        @BindView(R.id.title_username_layout)
        LinearLayout titleUsernameLayout;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.title_phone_layout)
        LinearLayout titlePhoneLayout;
        @BindView(R.id.name_layout)
        LinearLayout nameLayout;
        @BindView(R.id.user_info_layout)
        RelativeLayout userInfoLayout; //基本信息区域，包括头像，用户名等
        @BindView(R.id.top_recyclerview)
        RecyclerView topRecyclerview; //top 布局
        @BindView(R.id.ll_container)
        RelativeLayout llContainer; //整体布局
        TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
