/*
 * One disease entry, an int id and a name, that can be parceled. It is package-private and serves
 * as the element type of ExpertCountryEntity's disease list, which parcels it through
 * writeTypedList and readTypedList with this CREATOR.
 */
package com.melrivex.zgsc.rxhttp.entity;

import android.os.Parcel;
import android.os.Parcelable;

class FishDiseaseInfo implements Parcelable {
    /**
     * diseaseinfoName : 病害信息
     */

    private int diseaseinfoId;
    private String diseaseinfoName;

    public int getDiseaseinfoId() {
        return diseaseinfoId;
    }

    public void setDiseaseinfoId(int diseaseinfoId) {
        this.diseaseinfoId = diseaseinfoId;
    }

    public String getDiseaseinfoName() {
        return diseaseinfoName;
    }

    public void setDiseaseinfoName(String diseaseinfoName) {
        this.diseaseinfoName = diseaseinfoName;
    }

    /**
     * Reads the int id first and then the name, the same order writeToParcel writes them; swapping
     * either side would mix up the two values.
     */
    protected FishDiseaseInfo(Parcel in) {
        diseaseinfoId = in.readInt();
        diseaseinfoName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(diseaseinfoId);
        dest.writeString(diseaseinfoName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to readTypedList by ExpertCountryEntity to rebuild each list element; the only
     * constructor takes a Parcel, so this is how instances are made outside the class.
     */
    public static final Creator<FishDiseaseInfo> CREATOR = new Creator<FishDiseaseInfo>() {
        @Override
        public FishDiseaseInfo createFromParcel(Parcel in) {
            return new FishDiseaseInfo(in);
        }

        @Override
        public FishDiseaseInfo[] newArray(int size) {
            return new FishDiseaseInfo[size];
        }
    };
}
