/*
 * Grouped entry for the image linkage list: either a header holding its text, or an item wrapping
 * an ItemInfo, built through BaseGroupedItem's two constructors.
 */
package com.melrivex.zgsc.fragment.expands.linkage.image;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class ImageGroupedItem extends BaseGroupedItem<ImageGroupedItem.ItemInfo> {

    public ImageGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ImageGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        /**
         * Protected, so only this package and subclasses can create one. Both base fields start as
         * null.
         */
        protected ItemInfo() {
            super(null, null);
        }

    }
}
