/*
 * Carries one video lecture (title, thumbnail, video, update time, breed id) between Android
 * components as a Parcelable, plus a transition flag, which is the only field with a setter. The
 * Parcel constructor and writeToParcel must use the same field order. Android calls CREATOR to
 * rebuild the object from a parcel.
 */
package com.melrivex.zgsc.rxhttp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video lecture of an expert; transition marks an opening with the shared-element animation.
 */
public class ExpertClassRoomEntity implements Parcelable {
    private String title;
    private String thumbnail;
    private String video;
    private String updateTime;
    private int breedsId;
    private boolean transition;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side would shift every later read.
     */
    protected ExpertClassRoomEntity(Parcel in) {
        title = in.readString();
        thumbnail = in.readString();
        video = in.readString();
        updateTime = in.readString();
        breedsId = in.readInt();
        // The flag travels as a byte, and any nonzero byte means true, matching the 1 or 0 written
        // below.
        transition = in.readByte() != 0;
    }

    public static final Creator<ExpertClassRoomEntity> CREATOR = new Creator<ExpertClassRoomEntity>() {
        @Override
        public ExpertClassRoomEntity createFromParcel(Parcel in) {
            return new ExpertClassRoomEntity(in);
        }

        @Override
        public ExpertClassRoomEntity[] newArray(int size) {
            return new ExpertClassRoomEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(video);
        dest.writeString(updateTime);
        dest.writeInt(breedsId);
        dest.writeByte((byte) (transition ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getBreedsId() {
        return breedsId;
    }

    public boolean isTransition() {
        return transition;
    }

    public void setTransition(boolean transition) {
        this.transition = transition;
    }
}
