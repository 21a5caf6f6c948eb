package com.melrivex.zgsc.base.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A breed of the server's flat breed list (diagnose/api/fish/sysBreeds/all), stored in the local
 * "breed" table: headers (isHeader) are followed by their children (groupName = header's name).
 */
@DatabaseTable(tableName = "breed")
public class Breed implements Parcelable {
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField
    private int breedsId;
    @DatabaseField
    private String breedsName;
    @DatabaseField
    private int parentId;
    @DatabaseField
    private String ancestors;
    @DatabaseField
    private boolean isHeader;
    @DatabaseField
    private String groupName;

    public Breed() {
    }

    protected Breed(Parcel in) {
        breedsId = in.readInt();
        breedsName = in.readString();
        parentId = in.readInt();
        ancestors = in.readString();
        isHeader = in.readByte() != 0;
        groupName = in.readString();
    }

    public static final Creator<Breed> CREATOR = new Creator<Breed>() {
        @Override
        public Breed createFromParcel(Parcel in) {
            return new Breed(in);
        }

        @Override
        public Breed[] newArray(int size) {
            return new Breed[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(breedsId);
        dest.writeString(breedsName);
        dest.writeInt(parentId);
        dest.writeString(ancestors);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBreedsId() {
        return breedsId;
    }

    public String getBreedsName() {
        return breedsName;
    }

    public Breed setBreedsName(String breedsName) {
        this.breedsName = breedsName;
        return this;
    }

    public int getParentId() {
        return parentId;
    }

    public String getAncestors() {
        return ancestors;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public Breed setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public Breed setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }
}
