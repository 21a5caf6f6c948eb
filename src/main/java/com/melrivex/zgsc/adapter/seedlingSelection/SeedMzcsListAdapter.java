/*
 * Binds a list whose entries can be either sale listings (SeedMzcsListBean) or variety children
 * (SeedMzpzBean.ChildrenBean) into one shared item layout. The layout is set up differently for
 * each type, and entries of any other type are left unbound. Each row's click passes the view, the
 * bound position and the entry to the registered listener. appendItems swaps in a new combined
 * list, while replaceItems refills the current list in place.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzpzBean;
import com.melrivex.zgsc.listener.OnSeedSelectItemListener;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.CustomItemLinearLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SeedMzcsListAdapter<T> extends DelegateAdapter.Adapter {
	private String className = getClass().getSimpleName();
	private Context context;
	private LinearLayoutHelper layoutHelper;
	/**
	 * Keeps the caller's list by reference, not a copy, so replaceItems changes that same list
	 * until appendItems swaps in a fresh one.
	 */
	private List<T> items;
	/**
	 * Clicks call this directly, so it must be set through setListener before any row can be
	 * tapped.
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

	public SeedMzcsListAdapter(Context context, LinearLayoutHelper layoutHelper, List<T> items){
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
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_mzcs_list_view, parent, false);
		return new CententViewHolder(view);
	}

	public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
		// Logs every bind at error level along with its position.
		Log.e(className, "onBindViewHolder: "+position);
		if(holder instanceof CententViewHolder){
			CententViewHolder vh = (CententViewHolder)holder;

			// Listing rows hide the video time and the second text line, and show the collect-time
			// field instead.
			if(items.get(position) instanceof SeedMzcsListBean) {
				vh.contentLayout.setIsShowVideoTime(false);
				vh.contentLayout.setIsItemCollectTime(true);
				vh.contentLayout.setIsShowText2(false);

				SeedMzcsListBean listBean = (SeedMzcsListBean) items.get(position);
				if(listBean!=null){
					// The creation time goes through StringUtils.formatTime, and the title puts
					// the product on one line and the spec name on the next.
					vh.contentLayout.setItemCollectTime(StringUtils.formatTime(listBean.getCreateTime()));
					vh.contentLayout.setTitleText(listBean.getProduct()  + "\n" + listBean.getSpecName());
					// An empty price shows "no quote yet". A price without a unit shows bare, with
					// no currency sign. A price with a unit shows as "￥ 35/棵" for "35" and "棵".
					if(StringUtils.isEmpty(listBean.getSalePrice())){
						vh.contentLayout.setItemCollectName("暂无报价");
					}else{
						if(StringUtils.isEmpty(listBean.getUnit())){
							vh.contentLayout.setItemCollectName(listBean.getSalePrice());
						}else{
							vh.contentLayout.setItemCollectName("￥ "+listBean.getSalePrice()+"/"+listBean.getUnit());
						}
					}
					vh.contentLayout.setItemCollectNameSize(20);
					vh.contentLayout.setItemCollectNameColor(R.color.oldlace2);
				}
				// The click reports the position captured when this row was bound.
				vh.itemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						listener.onItemSelected(view,position,listBean);
					}
				});

				// Uses the first file's address when files exist, or the head image when they
				// don't. In either case an empty address falls back to a fixed image URL, and a
				// placeholder shows while the image loads.
				if(listBean.getFileList()!=null&&listBean.getFileList().size()>0){
					Glide.with(context).load(StringUtils.isEmpty(listBean.getFileList().get(0).getFileAddress())?"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3649178992,1821853682&fm=26&gp=0.jpg":listBean.getFileList().get(0).getFileAddress()).placeholder(R.drawable.xui_ic_default_img).into(vh.contentLayout.getVideoImage());
				}else {
					Glide.with(context).load(StringUtils.isEmpty(listBean.getHeadImage())?"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3649178992,1821853682&fm=26&gp=0.jpg":listBean.getHeadImage()).placeholder(R.drawable.xui_ic_default_img).into(vh.contentLayout.getVideoImage());
				}
			}
			// This is tested separately from the listing check, so an entry of neither type binds
			// nothing.
			if(items.get(position) instanceof SeedMzpzBean.ChildrenBean) {
				SeedMzpzBean.ChildrenBean childBean = (SeedMzpzBean.ChildrenBean) items.get(position);
				Log.e(className, "onBindViewHolder: "+childBean.toString() );
				if(childBean!=null){
					vh.contentLayout.setIsShowVideoTime(false);

					// The child's name goes on the first title line and its parent's name on the
					// second.
					vh.contentLayout.setTitleText(childBean.getName() + "\n" + childBean.getParentName());
					// A variety carries no price, so its price line says there is no quote.
					vh.contentLayout.setTitleText2("暂无报价");
					// The sold-count text is set and then hidden right away by the next call.
					vh.contentLayout.setItemCollectName("已出售0件");
					vh.contentLayout.setItemCollectNameIsVis(false);

					// Size 20 and the color resource apply to the second title line, which shows
					// the no-quote text.
					vh.contentLayout.setTitle2TextSize(20);
					vh.contentLayout.setTitle2TextColor(R.color.oldlace2);
				}
				vh.itemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						listener.onItemSelected(view,position,childBean);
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
	 * Copies the current items and then the new ones into a fresh ArrayList, so 10 existing plus 5
	 * new gives 15. The previous list object stays unchanged and is no longer held.
	 */
	public void appendItems(List<T> itemsNext){
		ArrayList<T> result = new ArrayList<>();
		for(int i=0;i<items.size();i++){
			result.add(items.get(i));
		}
		for (int i=0;i<itemsNext.size();i++){
			result.add(itemsNext.get(i));
		}
		items=result;
		notifyDataSetChanged();
	}

	/**
	 * Clears the list in place before refilling it. Passing the very list that already backs the
	 * adapter therefore leaves it empty.
	 */
	public void replaceItems(List<T> itemsNext){
		items.clear();
		items.addAll(itemsNext);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so holders are only reused for the same position.
		return position;
	}

	/**
	 * Looks up the clickable row container and the shared item layout once by id.
	 */
	public static class CententViewHolder extends RecyclerViewHolder {
		private LinearLayout itemLayout;
		private CustomItemLinearLayout contentLayout;

		public CententViewHolder(View itemView) {
			super(itemView);
			itemLayout = itemView.findViewById(R.id.mzcs_item_layout);
			contentLayout = itemView.findViewById(R.id.item_layout);
		}
	}
}
