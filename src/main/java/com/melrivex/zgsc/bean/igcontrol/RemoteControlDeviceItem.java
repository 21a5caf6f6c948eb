/*
 * Binds one remote-controlled device's settings to a recycled row of DtuDeviceListAdapter. The row
 * shows the device's description, its DTU and channel ID, an online or running status colour, an
 * on/off switch and AM/PM timer clocks. getView reads the adapter's selection mode and
 * selected-item observable to show and sync a checkbox. Switch flips go to OnToggleListener
 * together with this item. setEntity swaps the data, and the next getView shows it, while equals
 * and hashCode key on the DTU ID.
 */
package com.melrivex.zgsc.bean.igcontrol;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.fragment.igcontrol.DtuDeviceListAdapter;
import com.melrivex.zgsc.utils.ListUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TimerUtils;
import com.melrivex.zgsc.widget.ClockView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

/**
 * 智能控制页列表内容项
 */
public class RemoteControlDeviceItem implements IDtuDeviceItem {
    /**
     * Device settings shown by this row; getView reads its device, status text and auto, hand and
     * timer states.
     */
    private PCBSettingsEntity entity;

    /**
     * Receives switch flips; when null, a flip only changes the switch's look.
     */
    private OnToggleListener listener;

    public RemoteControlDeviceItem(PCBSettingsEntity entity, OnToggleListener listener) {
        this.entity = entity;
        this.listener = listener;
    }

    /**
     * A null convertView is inflated and its child lookups cached in a ViewHolder stored as the
     * tag, while a recycled view reuses that tag, so every field must be set again on each call or
     * the row keeps the previous item's values.
     */
    @Override
    public View getView(LayoutInflater inflater, int position, View convertView, final DtuDeviceListAdapter adapter) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dtu_list_item, null);
            holder = new ViewHolder();
            holder.dtu_device_toggle = (SwitchButton) convertView.findViewById(R.id.dtu_device_toggle);
            holder.dtu_item_check = (CheckBox) convertView.findViewById(R.id.dtu_item_check);
            holder.dtu_item_desc = (TextView) convertView.findViewById(R.id.dtu_item_desc);
            holder.id_tv = (TextView) convertView.findViewById(R.id.id_tv);
            holder.edit_alias_iv = (ImageView) convertView.findViewById(R.id.edit_alias_iv);
            holder.dtu_status_indicator = convertView.findViewById(R.id.dtu_status_indicator);
            holder.dtu_status = (TextView) convertView.findViewById(R.id.dtu_status);
            holder.dtu_timer_status_layout = convertView.findViewById(R.id.dtu_timer_status_layout);
            holder.am_cv = (ClockView) convertView.findViewById(R.id.am_cv);
            holder.pm_cv = (ClockView) convertView.findViewById(R.id.pm_cv);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.dtu_item_desc.setText(entity.getDevice().getDesc());
        // DTU and channel are joined by a dash, e.g. DTU 1001 and channel 3 give ID:1001-3.
        holder.id_tv.setText("ID:" + entity.getDevice().getDtuID() + "-" + entity.getDevice().getChannelID());

        // The checkbox is hidden when the adapter reports selection enabled and shown otherwise;
        // visibility is only touched when it differs.
        if (adapter.isSelectionEnabled()) {
            if (holder.dtu_item_check.getVisibility() == View.VISIBLE) {
                holder.dtu_item_check.setVisibility(View.GONE);
            }
        } else {
            if (holder.dtu_item_check.getVisibility() != View.VISIBLE) {
                holder.dtu_item_check.setVisibility(View.VISIBLE);
            }
            // Detaching the old listener before setChecked keeps the restored state from adding or
            // removing items in the observable, including through a listener bound to the recycled
            // row's previous item.
            holder.dtu_item_check.setOnCheckedChangeListener(null);
            holder.dtu_item_check.setChecked(adapter.getSelectedItemObservable().isSelected(this));

            final RemoteControlDeviceItem item = this;
            holder.dtu_item_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    adapter.getSelectedItemObservable().addItem(item);
                } else {
                    adapter.getSelectedItemObservable().removeItem(item);
                }
            });
        }


        final RemoteControlDeviceItem item = this;
        // The listener is cleared while setChecked below shows the device's state, so a refresh
        // sends no command; it is attached again afterwards.
        holder.dtu_device_toggle.setOnCheckedChangeListener(null);

        // When entity or its auto state is null, the status, indicator, switch and timer views are
        // left as they were, so a recycled row keeps what it last showed.
        if (entity != null && entity.getAuto() != null) {
            holder.dtu_status.setText(entity.getDesc());
            // Status text exactly 不在线 (offline) gives a yellow indicator and hides the switch.
            if ("不在线".equals(entity.getDesc())) {
                holder.dtu_status_indicator.setBackgroundResource(R.color.yellow);
                holder.dtu_device_toggle.setVisibility(View.GONE);
            } else if (!entity.getAuto().isRunning() && !entity.getHand().isRunning() && !entity.getTimer().isRunning()) {
                holder.dtu_device_toggle.setVisibility(View.VISIBLE);
                if (holder.dtu_device_toggle.isChecked()) {
                    holder.dtu_device_toggle.setChecked(false);
                }
                holder.dtu_status_indicator.setBackgroundResource(R.color.orangered);
            } else {
                holder.dtu_device_toggle.setVisibility(View.VISIBLE);
                if (!holder.dtu_device_toggle.isChecked()) {
                    holder.dtu_device_toggle.setChecked(true);
                }
                holder.dtu_status_indicator.setBackgroundResource(R.color.lawngreen);
            }

            // A non-empty timer setting becomes a boolean slot array, and the same array is drawn
            // on both clocks, with the flag picking the AM or PM half; with no setting the clock
            // panel is hidden.
            if (!ListUtils.isEmpty(entity.getTimer().getSetting())) {
                boolean[] setting = TimerUtils.toTimeSlots(entity.getTimer().getSetting());
                holder.am_cv.setData(setting, true);
                holder.pm_cv.setData(setting, false);
                holder.dtu_timer_status_layout.setVisibility(View.VISIBLE);
            } else {
                holder.dtu_timer_status_layout.setVisibility(View.GONE);
            }
        }
        // Attached only after the state above is applied, so only user flips reach the listener,
        // with the new state and this item.
        holder.dtu_device_toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (item.listener != null) {
                item.listener.onToggle(isChecked, item);
            }
        });

        return convertView;
    }

    @Override
    public void onViewClick(View view) {

    }

    public PCBSettingsEntity getEntity() {
        return entity;
    }

    public void setEntity(PCBSettingsEntity entity) {
        this.entity = entity;
    }

    public interface OnToggleListener {
        void onToggle(boolean toggle, RemoteControlDeviceItem item);
    }

    public class ViewHolder {
        public SwitchButton dtu_device_toggle;
        public TextView dtu_item_desc;
        public TextView id_tv;
        public ImageView edit_alias_iv;
        public CheckBox dtu_item_check;
        public View dtu_status_indicator;
        public TextView dtu_status;
        public View dtu_timer_status_layout;
        public ClockView am_cv, pm_cv;
    }

    /**
     * When the device's DTU ID is non-empty, items are equal if their entities' DTU IDs match, so
     * separate instances for one DTU compare equal; otherwise identity is used.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof RemoteControlDeviceItem) &&
                !StringUtils.isEmpty(entity.getDevice().getDtuID())) {
            RemoteControlDeviceItem compareItem = (RemoteControlDeviceItem) obj;
            return entity.getDtuID().equals(compareItem.entity.getDtuID());
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Hashes the entity's DTU ID when it is non-empty, so items equal by ID share a hash;
     * otherwise the identity hash is used.
     */
    @Override
    public int hashCode() {
        if (entity != null && !StringUtils.isEmpty(entity.getDtuID())) {
            return entity.getDtuID().hashCode();
        }
        return super.hashCode();
    }
}
