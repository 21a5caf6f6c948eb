/*
 * Entry of a grouped linkage list, either a header built from a title or an item carrying
 * ItemInfo, plus a checked flag that starts as false.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class CustomGroupedItem extends BaseGroupedItem<CustomGroupedItem.ItemInfo> {

    /**
     * Boxed Boolean, so setChecked can store null, and getChecked then returns null.
     */
    private Boolean isChecked = false;

    public CustomGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CustomGroupedItem(ItemInfo info) {
        super(info);
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    /**
     * Adds a content string to the title and subtitle kept by the base ItemInfo.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo{
        private String content;//二级列表

        public ItemInfo(String title, String subtitle, String content) {
            super(title, subtitle);
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    @Override
    public String toString() {
        // Prints only the checked flag and the header; the item info is left out.
        return "CustomGroupedItem{" +
                "isChecked=" + isChecked +
                ", header='" + header + '\'' +
                '}';
    }

}
