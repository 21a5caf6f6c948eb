/*
 * A section header row for the DTU device list: it shows a description and an operation button,
 * and passes button clicks, with the row's position, to a DeviceOperationListener. getView reuses
 * a recycled row through a HeaderViewHolder stored as the view's tag. In header mode the button
 * shows the edit image and the no-device text is visible. Otherwise the image follows the
 * adapter's selection state and that text is hidden.
 */
package com.melrivex.zgsc.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.fragment.igcontrol.DtuDeviceListAdapter;

public class DtuListItemBanner implements IDtuDeviceItem {

    private String desc;
    /**
     * Stored and returned by getType, but not read by getView.
     */
    private int type;
    /**
     * 是否仅头部显示一个编辑按钮
     */
    private boolean isHeader;

    public class HeaderViewHolder {
        public TextView header_desc;
        public ImageView header_operation;
        public TextView noDeviceTv;
    }

    private DeviceOperationListener listener;

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    /**
     * Both shorter constructors pass isHeader as false; this one also passes type 0.
     */
    public DtuListItemBanner(String desc, DeviceOperationListener listener) {
        this(desc,false,0, listener);
    }

    public DtuListItemBanner(String desc, int type, DeviceOperationListener listener) {
        this(desc,false,type, listener);
    }

    public DtuListItemBanner(String desc,boolean isHeader, int type, DeviceOperationListener listener) {
        this.desc = desc;
        this.listener = listener;
        this.isHeader = isHeader;
        this.type = type;
    }

    @Override
    public View getView(LayoutInflater inflater, final int position, View convertView, DtuDeviceListAdapter adapter) {
        HeaderViewHolder holder;
        // A null convertView means a new row is inflated. The holder is saved as its tag, so later
        // calls with this recycled view skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dtu_list_header_item, null);
            holder = new HeaderViewHolder();
            holder.header_desc = (TextView) convertView.findViewById(R.id.dtu_header_desc);
            holder.header_operation = (ImageView) convertView.findViewById(R.id.dtu_header_operation);
            holder.noDeviceTv = (TextView) convertView.findViewById(R.id.no_device_tv);

            convertView.setTag(holder);

        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.header_desc.setText(desc);

        if(isHeader){
            holder.header_operation.setImageResource(R.drawable.edit_button_selector);
            holder.header_operation.setEnabled(true);
            holder.noDeviceTv.setVisibility(View.VISIBLE);
        }else {
            // isSelectionEnabled is read on every bind, so the icon matches the selection mode
            // each time the list redraws.
            holder.header_operation.setImageResource(adapter.isSelectionEnabled() ? R.drawable.edit_button_selector : R.drawable.operations_button_selector);
            holder.noDeviceTv.setVisibility(View.GONE);
        }

        if (listener != null) {
            // A new click listener is attached on each bind, so the position it reports is the one
            // passed to this call, even when the view is recycled for another row.
            holder.header_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOperationClick(position);
                }
            });
        }


        return convertView;
    }

    /**
     * Empty: clicking the row itself does nothing in this class; only the operation button reacts.
     */
    @Override
    public void onViewClick(View view) {

    }


    public interface DeviceOperationListener {
        public void onOperationClick(int position);
    }



}
