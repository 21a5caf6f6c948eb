/*
 * Shows a single row holding a "product details" title bar above an image banner built from the
 * current bean's file list, as one section of a vlayout page. The page gets its layout from the
 * helper passed to the constructor, and the row count is fixed at one. Each bind clears the shared
 * banner list and refills it. Calling setListBean swaps the bean and forces a rebind, which
 * rebuilds the slides from the new files.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.widget.CustomItemTitleLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public class SeedMzcsDetailCententAdapter4<T> extends DelegateAdapter.Adapter {
	private String className = getClass().getSimpleName();
	private Context context;
	private LinearLayoutHelper layoutHelper;
	private SeedMzcsListBean listBean;
	/**
	 * Reused across binds and cleared at the start of each bind, so rebinding does not pile up
	 * duplicate slides.
	 */
	private  List<BannerItem> bannerItems = new ArrayList<>();

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createItemViewHolder always returns this class's ViewHolder,
		// which extends RecyclerViewHolder.
		bindItem((RecyclerViewHolder) holder, position);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public SeedMzcsDetailCententAdapter4(Context context, LinearLayoutHelper layoutHelper, SeedMzcsListBean listBean){
		this.context = context;
		this.layoutHelper = layoutHelper;
		this.listBean = listBean;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@NonNull
	public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
		// viewType is ignored, so every view type inflates this same layout.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_mzcs_detail_centent_view4, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Nothing here checks for null, so listBean and its file list must both be set before the row
	 * is bound.
	 */
	public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
		ViewHolder vh = (ViewHolder)holder;

		//标题栏显示
		vh.titleLayout.setLayoutVis(true,false,false);
		//标题栏左边标题
		vh.titleLayout.setLeftTitle("商品详情");
		bannerItems.clear();
		// Makes one slide per file, in list order, so a bean with three files gives three slides
		// that show the three addresses in order.
		for(int i = 0 ; i< listBean.getFileList().size() ;i++){
			BannerItem bannerItem = new BannerItem();
			bannerItem.setImgUrl(listBean.getFileList().get(i).getFileAddress());
			bannerItems.add(bannerItem);
		}
		((SimpleImageBanner)vh.banner.setSource(bannerItems)).setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
			@Override
			public void onItemClick(View view, BannerItem bannerItem, int position) {
				onBannerItemSelected(view,bannerItem,position);
			}

			// The body is empty, so tapping a slide has no effect beyond the banner's own
			// handling.
			public void onBannerItemSelected(View view, BannerItem bannerItem, int position) {

			}
		}).setIsOnePageLoop(false).startScroll();
		((SimpleImageBanner)vh.banner.setSource(bannerItems)).startScroll();
	}

	/**
	 * notifyDataSetChanged makes the single row bind again, which rebuilds the banner from the new
	 * bean's files.
	 */
	public void setListBean(SeedMzcsListBean listBean) {
		this.listBean = listBean;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so with one row the type is always 0.
		return position;
	}

	public static class ViewHolder extends RecyclerViewHolder{
		private CustomItemTitleLayout titleLayout;
		private SimpleImageBanner banner;

		public ViewHolder(View itemView) {
			super(itemView);
			titleLayout = itemView.findViewById(R.id.customItemLayout);
			banner = itemView.findViewById(R.id.top_banner);
		}
	}
}
