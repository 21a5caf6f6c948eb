/*
 * Holds the set of selected device items and reports changes through java.util.Observable. Every
 * add and remove method calls notifyObservers, but observers are reached only when setChanged ran,
 * that is when the set really changed. setSelectedItems keeps the given set itself without
 * notifying, so later changes made here also show in the caller's set.
 */
package com.melrivex.zgsc.fragment.igcontrol;

import com.melrivex.zgsc.bean.IDtuDeviceItem;

import java.util.HashSet;
import java.util.List;
import java.util.Observable;

public class SelectedItemObservable extends Observable {
    private HashSet<IDtuDeviceItem> selectedItems = new HashSet<>();

    public void setSelectedItems(HashSet<IDtuDeviceItem> items) {
        selectedItems = items;
    }

    public HashSet<IDtuDeviceItem> getSelectedItems() {
        return selectedItems;
    }

    public void addItems(List<IDtuDeviceItem> items) {
        // With a selection of {a}, adding [a, b] adds b and notifies, while adding [a] changes
        // nothing and reaches no observer.
        if (!selectedItems.containsAll(items)) {
            selectedItems.addAll(items);
            setChanged();
        }
        notifyObservers();
    }

    public void removeItems(List<IDtuDeviceItem> items) {
        if (selectedItems.removeAll(items)) {
            setChanged();
        }
        notifyObservers();
    }

    public void addItem(IDtuDeviceItem items) {
        if (selectedItems.contains(items) == false) {
            selectedItems.add(items);
            setChanged();
        }
        notifyObservers();
    }

    public void removeItem(IDtuDeviceItem item) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
            setChanged();
        }
        notifyObservers();
    }

    public boolean isSelected(IDtuDeviceItem item) {
        return selectedItems.contains(item);
    }
}
