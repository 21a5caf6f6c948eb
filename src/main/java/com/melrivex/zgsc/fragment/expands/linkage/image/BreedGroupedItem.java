package com.melrivex.zgsc.fragment.expands.linkage.image;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A breed of the breed picker: header items carry the kind's label, content items an ItemInfo with
 * the breed's name, ids and picture.
 */
public class BreedGroupedItem extends BaseGroupedItem<BreedGroupedItem.ItemInfo> {

    /**
     * The kind's id and label are given by the callers; only the label is shown, as the header.
     */
    public BreedGroupedItem(boolean isHeader, String header, int id, String label) {
        super(isHeader, header);
    }

    public BreedGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private final int breedId;
        private final int kindId;
        private final String imgUrl;

        public ItemInfo(String title, String group, int breedId, int kindId, String img, String imgUrl) {
            super(title, group);
            this.breedId = breedId;
            this.kindId = kindId;
            this.imgUrl = imgUrl;
        }

        public int getBreedId() {
            return breedId;
        }

        public int getKindId() {
            return kindId;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
