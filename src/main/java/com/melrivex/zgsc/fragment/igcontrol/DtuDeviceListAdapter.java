/*
 * Adapts a mixed list of banners, data items and remote control items, where each item builds its
 * own row view and handles its own click. Selection lives in an Observable owned by the adapter.
 * The constructor registers the adapter as its observer, and the adapter passes every change
 * notification to the listener as the current selected set. sortItems orders the shared data list
 * with compareItems and refreshes the rows.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivex.zgsc.adapter.AbstractListViewAdapter;
import com.melrivex.zgsc.bean.DtuListItemBanner;
import com.melrivex.zgsc.bean.IDtuDeviceItem;
import com.melrivex.zgsc.bean.igcontrol.DtuDataItemWithDashboard;
import com.melrivex.zgsc.bean.igcontrol.RemoteControlDeviceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;

public class DtuDeviceListAdapter extends AbstractListViewAdapter<IDtuDeviceItem> implements Observer {

    /**
     * Created with the adapter and never reassigned, so the observer registration made in the
     * constructor stays attached to it.
     */
    private SelectedItemObservable selectedItems = new SelectedItemObservable();

    private OnSelectionChangeListener selectionListener;

    private boolean selectionEnabled;

    public DtuDeviceListAdapter(Activity activity, ArrayList<IDtuDeviceItem> devices) {
        this(activity, devices, false);
    }

    public DtuDeviceListAdapter(Activity activity, ArrayList<IDtuDeviceItem> devices,
                                boolean isSelectionEnabled) {
        super(activity, devices);
        selectionEnabled = isSelectionEnabled;
        registerObserver();
    }

    private void registerObserver() {
        getSelectedItemObservable().addObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Changes that happen before a listener is set are not passed on.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedItems.getSelectedItems());
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        selectionListener = listener;
    }

    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    /**
     * Maps each item's class to an enum ordinal, and any other class maps to INVALID.
     * getViewTypeCount returns the enum size, 4, which keeps every returned type below that count
     * as the list view requires.
     */
    @Override
    public int getItemViewType(int position) {
        IDtuDeviceItem item = getItem(position);
        if (item instanceof DtuListItemBanner) {
            return DtuItemType.HEADER.ordinal();
        } else if (item instanceof DtuDataItemWithDashboard) {
            return DtuItemType.DTU_DATA_ITEM.ordinal();
        } else if (item instanceof RemoteControlDeviceItem) {
            return DtuItemType.REMOTE_CONTROL_ITEM.ordinal();
        }
        return DtuItemType.INVALID.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return DtuItemType.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item inflates or reuses its own row and receives this adapter.
        View view = getItem(position)
                .getView(LayoutInflater.from(parent.getContext()), position, convertView, this);
        // The switch has only a default branch, so every row, banners included, gets its item's
        // onViewClick as the click listener.
        switch (DtuItemType.values()[getItemViewType(position)]) {
            default:
                view.setOnClickListener(getItem(position)::onViewClick);
        }
        return view;
    }

    public HashSet<IDtuDeviceItem> getSelectedItems() {
        return selectedItems.getSelectedItems();
    }

    public SelectedItemObservable getSelectedItemObservable() {
        return selectedItems;
    }

    /**
     * Adds or removes every item in the list, banners included, then redraws the rows so their
     * selection state updates.
     */
    public void selectAll(boolean isSelectAll) {
        if (isSelectAll) {
            selectedItems.addItems(data);
        } else {
            selectedItems.removeItems(data);
        }
        notifyDataSetChanged();
    }

    public void sortItems() {
        Collections.sort(data, (a, b) -> {
            return compareItems(a, b);
        });
        notifyDataSetChanged();
    }

    // Places items relative to the banners by banner type, data items before remote control items,
    // banners by type and items of the same kind by description.
    private static int compareItems(IDtuDeviceItem a, IDtuDeviceItem b) {
        // The default of 1 serves only the banner-versus-item sign below: -1 when a is the banner
        // and 1 when b is.
        int ret = 1;

        boolean aIsBanner = a instanceof DtuListItemBanner;
        boolean bIsBanner = b instanceof DtuListItemBanner;
        if (aIsBanner ^ bIsBanner) {
            DtuListItemBanner banner;
            IDtuDeviceItem item;

            if (aIsBanner) {
                ret = -1;
                banner = (DtuListItemBanner) a;
                item = b;
            } else {
                ret = 1;
                banner = (DtuListItemBanner) b;
                item = a;
            }

            // A banner of type 0 goes before any item.
            if (banner.getType() == 0) {
                return ret;
            }
            // A banner with a positive type goes after data items. For example, with a = a type 2
            // banner and b = a data item, ret is -1 and the result is 1.
            if (item instanceof DtuDataItemWithDashboard) {
                return banner.getType() > 0 ? -ret : ret;
            }
            if (item instanceof RemoteControlDeviceItem) {
                // The banner goes after a remote control item when its type minus 3 exceeds the
                // item's PCB type. Banner type 5 with PCB type 1 gives 2 > 1, so the banner
                // follows; with PCB type 2 or more, the banner goes first.
                return (banner.getType() - 3) > ((RemoteControlDeviceItem) item).getEntity().getDevice().getPCBType() ? -ret : ret;
            }
        }

        if (a instanceof RemoteControlDeviceItem && b instanceof DtuDataItemWithDashboard) {
            return 1;
        }
        if (a instanceof DtuDataItemWithDashboard && b instanceof RemoteControlDeviceItem) {
            return -1;
        }

        if (a instanceof DtuListItemBanner && b instanceof DtuListItemBanner) {
            DtuListItemBanner tmpA = (DtuListItemBanner) a;
            DtuListItemBanner tmpB = (DtuListItemBanner) b;
            // Equal banner types compare as equal, so the comparison stays symmetric for
            // duplicates.
            return Integer.compare(tmpA.getType(), tmpB.getType());
        } else if (a instanceof RemoteControlDeviceItem && b instanceof RemoteControlDeviceItem) {
            RemoteControlDeviceItem tmpA = (RemoteControlDeviceItem) a;
            RemoteControlDeviceItem tmpB = (RemoteControlDeviceItem) b;
            String aName = tmpA.getEntity().getDevice().getDesc();
            String bName = tmpB.getEntity().getDevice().getDesc();
            // Reduces the string comparison to -1, 0 or 1, so descriptions sort in
            // String.compareTo order.
            return Integer.compare(aName.compareTo(bName), 0);
        } else if (a instanceof DtuDataItemWithDashboard && b instanceof DtuDataItemWithDashboard) {
            DtuDataItemWithDashboard tmpA = (DtuDataItemWithDashboard) a;
            DtuDataItemWithDashboard tmpB = (DtuDataItemWithDashboard) b;
            String aName = tmpA.getEntity().getDtuDesc();
            String bName = tmpB.getEntity().getDtuDesc();
            return Integer.compare(aName.compareTo(bName), 0);
        }
        // Pairs not matched above, such as a non-zero banner against an item of another class,
        // compare as equal.
        return 0;
    }

    /**
     * The ordinals double as the list view's type ids, so reordering the constants changes those
     * ids.
     */
    private enum DtuItemType {
        HEADER,
        DTU_DATA_ITEM,
        REMOTE_CONTROL_ITEM,

        INVALID
    }

    public interface OnSelectionChangeListener {

        void onSelectionChanged(HashSet<IDtuDeviceItem> selectedDeviceItems);
    }
}
