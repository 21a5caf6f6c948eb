/*
 * Binds a list of purchase requests (SeedMzqgListBean), showing each as a card. A card has the
 * purchaser, a summary line built from a string resource, a fixed long-term purchase badge,
 * category, total quantity, contact, start time, region, spec and an avatar. Only
 * CententViewHolder is created, so the holder branch in bindItem is the one that runs. Clicks pass
 * the view, position and bean to the listener. replaceItems refills the held list in place.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzqgListBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.CircleImageView;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

import java.util.List;

public class SeedMzqgAdapter extends DelegateAdapter.Adapter {
	private String className = getClass().getSimpleName();
	private Context context;
	private LinearLayoutHelper layoutHelper;
	/**
	 * Held by reference from the constructor, so replaceItems clears and refills the caller's own
	 * list.
	 */
	private List<SeedMzqgListBean> items;
	/**
	 * Clicks call this directly, so it must be set through setListener before rows are tapped.
	 */
	public OnSeedSelectItemListener listener;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindItem((RecyclerViewHolder) holder, position);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public SeedMzqgAdapter(Context context, LinearLayoutHelper layoutHelper, List<SeedMzqgListBean> items){
		this.context = context;
		this.layoutHelper = layoutHelper;
		this.items = items;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@NonNull
	public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_mzqg_item_view, parent, false);
		return new CententViewHolder(view);
	}

	public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
		if(holder instanceof HeadViewHolder){
		}else if(holder instanceof CententViewHolder){
			CententViewHolder vh = (CententViewHolder)holder;
			// A null entry skips all binding, leaving the card as it was inflated.
			SeedMzqgListBean listBean = items.get(position);
			if(listBean!=null){
				vh.nameView.setText(listBean.getPurchase());
				// The quantity and unit are joined with no separator, so "500" and "株" enter the
				// summary as "500株", followed by the spec name.
				String title =String.format(context.getString(R.string.seed_mzqg_item_detial),listBean.getBuyNumber()+listBean.getUnit(),listBean.getSpecName());
				vh.titleView.setText(title);
				// Every card gets the same state text, badge background and total color, whatever
				// the bean holds.
				vh.stateView.setText("长期收购");
				vh.stateView.setBackgroundResource(R.drawable.background_maket_condition_acquisition);
				vh.totalView.setTextColor(context.getResources().getColor(R.color.seed_acquisition));
				vh.categoryView.setText(listBean.getCategoryName());
				// Unlike the summary, the total puts a slash between quantity and unit, as in
				// "500/株".
				vh.totalView.setText(listBean.getBuyNumber()+"/"+listBean.getUnit());
				vh.releaserView.setText(listBean.getLinkMan());
				// The start time, formatted by StringUtils.formatTime, fills the release-time
				// field.
				vh.releaseTimeView.setText(StringUtils.formatTime(listBean.getStartTime()));
				vh.regionView.setText(listBean.getRegion());
				// An empty spec name shows "no spec" instead.
				if(!StringUtils.isEmpty(listBean.getSpecName())){
					vh.specView.setText(listBean.getSpecName());
				}else{
					vh.specView.setText("无规格");
				}
				// The avatar loads from the head image through Glide, with default_photo showing
				// until the image arrives.
				Glide.with(context).load( listBean.getHeadImage()).placeholder(R.drawable.default_photo).into(vh.avatarView);
				vh.itemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The position passed on is the one captured when this card was bound.
						listener.onItemSelected(view,position,listBean);
					}
				});
			}
		}
	}
	public void setListener(OnSeedSelectItemListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * The list is cleared before it is refilled, so passing the same list object that backs the
	 * adapter leaves it empty.
	 */
	public void replaceItems(List<SeedMzqgListBean> itemsNext){
		items.clear();
		items.addAll(itemsNext);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// One view type per position, so a holder is only reused at the position it was made for.
		return position;
	}

	public static class CententViewHolder extends RecyclerViewHolder {
		private XUILinearLayout itemLayout;
		private TextView nameView,titleView,totalView,requirementView,categoryView,specView,stateView;
		private XUIRelativeLayout contentLayout;
		private CircleImageView avatarView;
		private TextView releaserView,regionView,releaseTimeView;

		/**
		 * Looks up each child view once by id when the holder is created.
		 */
		public CententViewHolder(View itemView) {
			super(itemView);
			itemLayout = itemView.findViewById(R.id.mzqg_item_layout);
			nameView = itemView.findViewById(R.id.mzqg_name);
			titleView = itemView.findViewById(R.id.mzqg_title);
			totalView = itemView.findViewById(R.id.qg_total);
			requirementView = itemView.findViewById(R.id.qg_requirement);
			categoryView = itemView.findViewById(R.id.qgpz_name);
			specView = itemView.findViewById(R.id.mzqg_spice);
			stateView = itemView.findViewById(R.id.mzqg_state);
			contentLayout = itemView.findViewById(R.id.content_layout);

			avatarView = itemView.findViewById(R.id.mzqg_release_tx);
			releaserView = itemView.findViewById(R.id.mzqg_release_name);
			regionView = itemView.findViewById(R.id.mzqg_release_weizhi);
			releaseTimeView = itemView.findViewById(R.id.mzqg_release_time);

		}
	}


	public  static class HeadViewHolder extends RecyclerViewHolder {
		protected HeadViewHolder() {
			super(null);
		}
	}
}
