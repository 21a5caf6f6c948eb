/*
 * Shows a single header row for one listing: an image banner from the bean's files, the product
 * name, a price line, three count labels and a sale-period line. The data comes from the bean
 * passed in or from setListBean, which forces the row to bind again. When the bean is null,
 * bindItem does nothing and the row keeps its inflated content. The price and period texts are
 * picked from whichever bean fields are empty.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.SeedMzcsListBean;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public class SeedMzcsDetailTopAdapter<T> extends DelegateAdapter.Adapter {
	private String className = getClass().getSimpleName();
	private Context context;
	private LinearLayoutHelper layoutHelper;
	private SeedMzcsListBean listBean;
	/**
	 * Shared by every bind and cleared each time before refilling, so slides from an earlier bean
	 * never remain.
	 */
	private List<BannerItem> bannerItems = new ArrayList<>();

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindItem((RecyclerViewHolder) holder, position);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public SeedMzcsDetailTopAdapter(Context context, LinearLayoutHelper layoutHelper, SeedMzcsListBean listBean){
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
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seed_mzcs_detail_top_view, parent, false);
		return new ViewHolder(view);
	}

	public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
		// With no bean yet, nothing is bound, and a later setListBean fills the row in.
		if(listBean!=null){
			ViewHolder vh = (ViewHolder)holder;
			bannerItems.clear();
			// Makes one slide per file address, in list order. The file list itself must be
			// non-null once the bean is set.
			for(int i = 0 ; i< listBean.getFileList().size() ;i++){
				BannerItem bannerItem = new BannerItem();
				bannerItem.setImgUrl(listBean.getFileList().get(i).getFileAddress());
				bannerItems.add(bannerItem);
			}
			((SimpleImageBanner)vh.banner.setSource(bannerItems)).setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
				@Override
				public void onItemClick(View view, BannerItem bannerItem,int position) {
					onBannerItemSelected(view,bannerItem,position);
				}

				// Its empty body means slide taps trigger nothing here.
				public void onBannerItemSelected(View view, BannerItem bannerItem, int position) {

				}
			}).setIsOnePageLoop(false).startScroll();
			((SimpleImageBanner)vh.banner.setSource(bannerItems)).startScroll();
			vh.nameView.setText(listBean.getProduct());
			// An empty sale price shows "no quote yet". A price without a unit shows the bare
			// price. A price with a unit shows both, so "12" and "株" give "12/株".
			if(StringUtils.isEmpty(listBean.getSalePrice())){
				vh.priceView.setText("暂无报价");
			}else{
				if(StringUtils.isEmpty(listBean.getUnit())){
					vh.priceView.setText(listBean.getSalePrice());
				}else{
					vh.priceView.setText(listBean.getSalePrice()+"/"+listBean.getUnit());
				}
			}
			// Each count label is formatted from its own string resource, with the same fixed
			// argument for all three.
			vh.seeView.setText(String.format(context.getString(R.string.seed_see_num),"111"));
			vh.likeView.setText(String.format(context.getString(R.string.seed_like_num),"111"));
			vh.collectionView.setText(String.format(context.getString(R.string.seed_collection_num),"111"));
			// The look layout is hidden whatever the bean holds.
			vh.lookLayout.setVisibility(View.GONE);
			// With both dates empty the text reads "sold permanently". With only the start empty
			// it reads "until:" plus the end. Any non-empty start gives "start--end", so "a" and
			// "b" give "a--b", and an empty end leaves "a--".
			if(StringUtils.isEmpty(listBean.getStartTime())&&StringUtils.isEmpty(listBean.getEndTime())){
				vh.timeView.setText("永久出售");
			}else if(StringUtils.isEmpty(listBean.getStartTime())){
				vh.timeView.setText("截止到:"+listBean.getEndTime());
			}else{
				vh.timeView.setText(listBean.getStartTime()+"--"+listBean.getEndTime());
			}
		}
	}

	/**
	 * Replacing the bean and notifying makes the single row bind again with the new data.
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
		// One view type per position, which is always 0 here since there is one row.
		return position;
	}

	/**
	 * Looks up the banner and each text view once by id, when the holder is created.
	 */
	public static class ViewHolder extends RecyclerViewHolder{
		private SimpleImageBanner banner;
		private TextView priceView,timeView,nameView,seeView,likeView,collectionView;
		private LinearLayout lookLayout;

		public ViewHolder(View itemView) {
			super(itemView);
			banner = itemView.findViewById(R.id.top_banner);

			priceView = itemView.findViewById(R.id.tv_price);
			timeView = itemView.findViewById(R.id.time);
			nameView = itemView.findViewById(R.id.mzcs_name);
			lookLayout = itemView.findViewById(R.id.look_layout);
			seeView = itemView.findViewById(R.id.tv_see);
			likeView = itemView.findViewById(R.id.tv_like);
			collectionView = itemView.findViewById(R.id.tv_collection);
		}
	}
}
