/*
 * Holds one breed both as an ORMLite row and as a Parcelable. The parcel constructor and
 * writeToParcel must read and write the same six fields in the same order, or the values land in
 * the wrong fields.
 */
package com.melrivex.zgsc.base.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A farmed breed, as the server lists it and the local "breed" table keeps it; isHeader and
 * groupName group the breeds under their parents.
 */
@DatabaseTable(tableName = "breed")
public class Breed implements Parcelable {
    /**
     * The database generates this row key. It is not written to the parcel, so a Breed rebuilt
     * from a parcel has id 0.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "breedsId")
    private int breedsId;
    @DatabaseField
    private int parentId;
    @DatabaseField
    private String ancestors;
    @DatabaseField
    private String breedsName;
    @DatabaseField
    private boolean isHeader;
    @DatabaseField
    private String groupName;

    /**
     * ORMLite needs this no-argument constructor to build objects from query results.
     */
    public Breed() {
    }

    protected Breed(Parcel in) {
        breedsId = in.readInt();
        parentId = in.readInt();
        ancestors = in.readString();
        breedsName = in.readString();
        isHeader = in.readByte() != 0;
        groupName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Breed objects and arrays from a
     * parcel.
     */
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
        dest.writeInt(parentId);
        dest.writeString(ancestors);
        dest.writeString(breedsName);
        // The boolean travels as one byte, 1 or 0, and the parcel constructor reads any nonzero
        // byte back as true.
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(groupName);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    public int getBreedsId() {
        return breedsId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getAncestors() {
        return ancestors;
    }

    public String getBreedsName() {
        return breedsName;
    }

    /**
     * The setters return this so calls can be chained, as in new
     * Breed().setBreedsName(n).setIsHeader(true).setGroupName(g).
     */
    public Breed setBreedsName(String breedsName) {
        this.breedsName = breedsName;
        return this;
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
