/*
 * Renders one DTU data entity as a list row whose status area holds one dashboard dial per
 * available reading, and ties the row's checkbox to the adapter's shared selection. getView reuses
 * or inflates the row, then clears and rebuilds every dial from the entity on each call, so the
 * row shows the current entity rather than the one it last displayed. One DashboardPanelAttr and
 * one LayoutParams object are shared by all dials in a pass, with per-reading values set right
 * before each panel applies them. Dial alert ranges come from the entity's config through
 * processAlertRange, and identity for selection rests on the entity id.
 */
package com.melrivex.zgsc.bean.igcontrol;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.joinxutil.util.display.DensityUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.fragment.igcontrol.DtuDeviceListAdapter;
import com.melrivex.zgsc.utils.ParserHelper;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.widget.dashboard.DashboardPanel;
import com.melrivex.zgsc.widget.dashboard.DashboardPanelAttr;

/**
 * 仪表盘控件显示DTU信息
 */
public class DtuDataItemWithDashboard implements IDtuDeviceItem {
	/**
	 * The wrapped reading; it and its id must be non-null, since equals and hashCode call getId()
	 * on it directly.
	 */
	private DTUDataEntity entity;

	public DtuDataItemWithDashboard(DTUDataEntity entity) {
		this.entity = entity;
	}

	/**
	 * Follows the view-holder pattern: a fresh row caches its child views in a ViewHolder stored
	 * as the view's tag, and a recycled convertView gets them back through getTag(), so any
	 * convertView passed in must carry this ViewHolder type as its tag.
	 */
	@Override
	public View getView(LayoutInflater inflater, final int position, View convertView, final DtuDeviceListAdapter adapter) {
		final ViewHolder viewHolder;
		View view;

		if (convertView == null) {
			view = inflater.inflate(R.layout.dtu_env_list_item_with_dashboard, null);
			viewHolder = new ViewHolder();
			viewHolder.dtu_env_check = (CheckBox) view.findViewById(R.id.dtu_env_check);
			viewHolder.dtu_env_desc = (TextView) view.findViewById(R.id.dtu_env_desc);
			viewHolder.edit_alias_iv = (ImageView) view.findViewById(R.id.edit_alias_iv);
			viewHolder.update_date_tv = (TextView) view.findViewById(R.id.update_date_tv);
			viewHolder.id_tv = (TextView) view.findViewById(R.id.id_tv);
			viewHolder.statusLayout = (LinearLayout) view.findViewById(R.id.dtu_env_status_layout);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		// 显示选择框
		if (adapter.isSelectionEnabled()) {
			if (viewHolder.dtu_env_check.getVisibility() == View.VISIBLE) {
				viewHolder.dtu_env_check.setVisibility(View.GONE);
			}
		} else {
			if (viewHolder.dtu_env_check.getVisibility() != View.VISIBLE) {
				viewHolder.dtu_env_check.setVisibility(View.VISIBLE);
			}
			// The listener is cleared before setChecked because a recycled checkbox still holds
			// the listener bound to the item it showed before, and setting the state with that
			// listener attached would add or remove that earlier item in the shared selection.
			viewHolder.dtu_env_check.setOnCheckedChangeListener(null);
			viewHolder.dtu_env_check
					.setChecked(adapter.getSelectedItemObservable().isSelected(this));
			viewHolder.dtu_env_check
					.setOnCheckedChangeListener((buttonView, isChecked) -> {
						// Adds or removes this item according to the box's new state; because
						// equals compares entity ids, removal also finds an equal wrapper created
						// for the same id.
						if (viewHolder.dtu_env_check.isChecked()) {
							adapter.getSelectedItemObservable().addItem(DtuDataItemWithDashboard.this);
						} else {
							adapter.getSelectedItemObservable().removeItem(DtuDataItemWithDashboard.this);
						}
					});
		}

		viewHolder.dtu_env_desc.setText(entity.getDtuDesc());
		viewHolder.id_tv.setText("ID:" + entity.getId());
		viewHolder.update_date_tv.setText(entity.getCaptureTime());
		try {
			// A recycled row still holds the previous item's dials, so the area is emptied before
			// this item's dials are added; without this the panels would pile up on every rebind.
			viewHolder.statusLayout.removeAllViews();
			// Each dial is a 100dp square with 10dp top and right margins, and this single params
			// object is set on every panel added below.
			int size = DensityUtils.dp2px(100);
			int margin = DensityUtils.dp2px(10);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					size, size);
			params.setMargins(0, margin, margin, 0);
			Context context = view.getContext();
			// 仪表盘控件属性设置
			DashboardPanelAttr attr = new DashboardPanelAttr(context, null, 0);
			attr.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.content_text_size_extra_small));
			attr.setPointerColor(context.getResources().getColor(R.color.orange));
			attr.setMargin(DensityUtils.dp2px(5));
			attr.setStrokeWidth(DensityUtils.dp2px(2));
			attr.setScaleTextSize((float) DensityUtils.sp2px(8));
			attr.setTextColor(context.getResources().getColor(R.color.white));
			attr.setScaleColor(context.getResources().getColor(R.color.white));
			// 增加溶解氧
			if (!StringUtils.isEmpty(entity.getRY())) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(20);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_do_title));
				attr.setLabels(context.getResources().getStringArray(R.array.do_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getRY()));
				// The alert range is set only when the entity has a config; without one no range
				// call is made on this dial.
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getRY_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加PH值
			if (!StringUtils.isEmpty(entity.getPH())) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(16);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_ph_title));
				attr.setLabels(context.getResources().getStringArray(R.array.ph_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getPH()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getPH_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加温度
			if (!StringUtils.isEmpty(entity.getTP())) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(50);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_temp_title));
				attr.setLabels(context.getResources().getStringArray(R.array.temp_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getTP()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getTP_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加第二通道溶解氧
			if (!StringUtils.isEmpty(entity.getRY2())
					&& ParserHelper.parseFloat(entity.getRY2()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(20);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_do2_title));
				attr.setLabels(context.getResources().getStringArray(R.array.do_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getRY2()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getRY_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加第二通道PH值
			if (!StringUtils.isEmpty(entity.getPH2())
					&& ParserHelper.parseFloat(entity.getPH2()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(16);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_ph2_title));
				attr.setLabels(context.getResources().getStringArray(R.array.ph_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getPH2()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getPH_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加第二通道温度
			if (!StringUtils.isEmpty(entity.getTP2())
					&& ParserHelper.parseFloat(entity.getTP2()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(50);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_temp2_title));
				attr.setLabels(context.getResources().getStringArray(R.array.temp_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getTP2()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getTP_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加第三通道溶解氧
			if (!StringUtils.isEmpty(entity.getRY3())
					&& ParserHelper.parseFloat(entity.getRY3()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(20);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_do3_title));
				attr.setLabels(context.getResources().getStringArray(R.array.do_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getRY3()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getRY_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加第三通道PH值
			if (!StringUtils.isEmpty(entity.getPH3())
					&& ParserHelper.parseFloat(entity.getPH3()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(16);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_ph3_title));
				attr.setLabels(context.getResources().getStringArray(R.array.ph_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getPH3()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getPH_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}
			// 增加第三通道温度
			if (!StringUtils.isEmpty(entity.getTP3())
					&& ParserHelper.parseFloat(entity.getTP3()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(50);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_temp3_title));
				attr.setLabels(context.getResources().getStringArray(R.array.temp_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getTP3()));
				if (entity.getConfig() != null) {
					processAlertRange(entity.getConfig().getTP_Safty_Zone(), panel);
				}
				viewHolder.statusLayout.addView(panel);
			}

			// 增加盐度值
			if (!StringUtils.isEmpty(entity.getSalinity())
					&& ParserHelper.parseFloat(entity.getSalinity()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(50);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_salinity_title));
				attr.setLabels(context.getResources().getStringArray(R.array.salinity_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getSalinity()));
				viewHolder.statusLayout.addView(panel);
			}

			// 增加ORP值
			if (!StringUtils.isEmpty(entity.getORP())
					&& ParserHelper.parseFloat(entity.getORP()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				// The max of 1000 and the ORP label array describe the same scale and are set
				// together before applyAttr, as in every other block.
				attr.setMaxNum(1000);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_orp_title));
				attr.setLabels(context.getResources().getStringArray(R.array.orp_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getORP()));
				viewHolder.statusLayout.addView(panel);
			}

			// 增加电导率
			if (!StringUtils.isEmpty(entity.getCON())
					&& ParserHelper.parseFloat(entity.getCON()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(1000);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_con_title));
				attr.setLabels(context.getResources().getStringArray(R.array.con_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getCON()));
				viewHolder.statusLayout.addView(panel);
			}

			// 增加COD值
			if (!StringUtils.isEmpty(entity.getCOD())
					&& ParserHelper.parseFloat(entity.getCOD()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(5);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_cod_title));
				attr.setLabels(context.getResources().getStringArray(R.array.cod_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getCOD()));
				viewHolder.statusLayout.addView(panel);
			}

			// 增加SP值
			if (!StringUtils.isEmpty(entity.getSP())
					&& ParserHelper.parseFloat(entity.getSP()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(2);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_sp_title));
				attr.setLabels(context.getResources().getStringArray(R.array.sp_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getSP()));
				viewHolder.statusLayout.addView(panel);
			}

			// 增加TN值
			if (!StringUtils.isEmpty(entity.getTN())
					&& ParserHelper.parseFloat(entity.getTN()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(5);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_tn_title));
				attr.setLabels(context.getResources().getStringArray(R.array.tn_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getTN()));
				viewHolder.statusLayout.addView(panel);
			}

			// 光照强度
			if (!StringUtils.isEmpty(entity.getIllumination())
					&& ParserHelper.parseFloat(entity.getIllumination()) > 0) {
				DashboardPanel panel = new DashboardPanel(context);
				panel.setLayoutParams(params);
				attr.setMaxNum(8);
				attr.setTitle(context.getResources().getString(R.string.dtu_env_Illumination_title));
				attr.setLabels(context.getResources().getStringArray(R.array.Illumination_scale_array));
				panel.applyAttr(attr);
				panel.setValue(ParserHelper.parseFloat(entity.getIllumination()));
				viewHolder.statusLayout.addView(panel);
			}

			viewHolder.statusLayout.invalidate();
		} catch (NumberFormatException e) {
			// If a parse throws NumberFormatException, the remaining readings are skipped and the
			// row is returned with only the dials added before the failure.
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public void onViewClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("id", entity.getId());
	}

	/**
	 * Turns a config safety zone such as "5-8" into the dial's low and high bounds by splitting on
	 * '-', giving 5 and 8; an empty zone passes null for both bounds instead.
	 */
	private void processAlertRange(String range, DashboardPanel panel) {
		if (StringUtils.isEmpty(range)) {
			panel.setRange(null, null);
			return;
		}
		String[] arrays = range.split("-");
		panel.setRange(ParserHelper.parseFloat(arrays[0]), ParserHelper.parseFloat(arrays[1]));
	}

	/**
	 * 获取实体
	 *
	 * @return {@link DTUDataEntity}
	 */
	public DTUDataEntity getEntity() {
		return entity;
	}

	/**
	 * Equality and hashing use only the entity id, so a new wrapper built around a refreshed
	 * entity with the same id matches one already held in the selection, and the two methods stay
	 * consistent with each other.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof DtuDataItemWithDashboard && entity.getId().equals(((DtuDataItemWithDashboard) obj).entity.getId());
	}

	@Override
	public int hashCode() {
		return entity.getId().hashCode();
	}

	/**
	 * Child views of one inflated row, kept as the row's tag so a recycled row skips the
	 * findViewById lookups.
	 */
	public class ViewHolder {
		public TextView dtu_env_desc, update_date_tv, id_tv;
		public ImageView edit_alias_iv;
		public CheckBox dtu_env_check;
		public LinearLayout statusLayout;
	}
}
