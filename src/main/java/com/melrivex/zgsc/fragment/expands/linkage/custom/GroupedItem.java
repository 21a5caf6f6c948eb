/*
 * Rows of the disease library for the linkage list library: a header row made from a group name,
 * or a content row made from an ItemInfo. ItemInfo adds the description text and the disease id to
 * the base title and group. It implements Parcelable so a disease can travel in a page's
 * arguments.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A disease of the library: header items carry a group name, content items an ItemInfo with the
 * text and the disease id. ItemInfo is handed to the disease detail page as a Parcelable.
 */
public class GroupedItem extends BaseGroupedItem<GroupedItem.ItemInfo> {

    public GroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public GroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo implements Parcelable {
        private final String content;
        private final String id;

        public ItemInfo(String title, String subtitle, String content, String id) {
            super(title, subtitle);
            this.content = content;
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order of title, group, content and id must match the read order in
            // createFromParcel, because the constructor takes its four strings by position.
            dest.writeString(getTitle());
            dest.writeString(getGroup());
            dest.writeString(content);
            dest.writeString(id);
        }

        public static final Creator<ItemInfo> CREATOR = new Creator<ItemInfo>() {
            @Override
            public ItemInfo createFromParcel(Parcel in) {
                // Reads the four strings back in write order, into title, group, content and id.
                return new ItemInfo(in.readString(), in.readString(), in.readString(), in.readString());
            }

            @Override
            public ItemInfo[] newArray(int size) {
                return new ItemInfo[size];
            }
        };
    }
}
