/*
 * A video item with an id, title, video URL, cover image URL, play time, play count and messages,
 * all kept as Strings. It is Parcelable, so it can be moved between Android components. The Parcel
 * constructor and writeToParcel must keep the same field order. toString prints every field for
 * logging.
 */
package com.melrivex.zgsc.rxhttp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FishNewsEntity implements Parcelable {

    /**
     * fishingVideoName : 标题
     * fishingVideoUrl : 视频地址
     * imgUrl : 封面地址
     * videoPlayTime : 播放时间
     * videoPlayNum : 播放次数
     * fishingMessages : 备注
     */

    private String fishingId;
    /**
     * Every field is a String, including play time and play count, so callers must parse those
     * before doing any arithmetic or sorting by number.
     */
    private String fishingVideoName;
    private String fishingVideoUrl;
    /**
     * Stored as imageUrl but read and written through getImgUrl and setImgUrl, and labeled imgUrl
     * in toString; a mapper that works from field names uses imageUrl.
     */
    private String imageUrl;
    private String videoPlayTime;
    private String videoPlayNum;
    private String fishingMessages;

    public String getFishingId() {
        return fishingId;
    }

    public void setFishingId(String fishingId) {
        this.fishingId = fishingId;
    }

    public String getFishingVideoName() {
        return fishingVideoName;
    }

    public void setFishingVideoName(String fishingVideoName) {
        this.fishingVideoName = fishingVideoName;
    }

    public String getFishingVideoUrl() {
        return fishingVideoUrl;
    }

    public void setFishingVideoUrl(String fishingVideoUrl) {
        this.fishingVideoUrl = fishingVideoUrl;
    }

    public String getImgUrl() {
        return imageUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imageUrl = imgUrl;
    }

    public String getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(String videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public String getVideoPlayNum() {
        return videoPlayNum;
    }

    public void setVideoPlayNum(String videoPlayNum) {
        this.videoPlayNum = videoPlayNum;
    }

    public String getFishingMessages() {
        return fishingMessages;
    }

    public void setFishingMessages(String fishingMessages) {
        this.fishingMessages = fishingMessages;
    }

    /**
     * Reads seven strings in the order writeToParcel writes them; a field added later has to go at
     * the same position on both sides.
     */
    protected FishNewsEntity(Parcel in) {
        fishingId = in.readString();
        fishingVideoName = in.readString();
        fishingVideoUrl = in.readString();
        imageUrl = in.readString();
        videoPlayTime = in.readString();
        videoPlayNum = in.readString();
        fishingMessages = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fixed: id, name, video URL, image URL, play time, play count,
        // messages.
        dest.writeString(fishingId);
        dest.writeString(fishingVideoName);
        dest.writeString(fishingVideoUrl);
        dest.writeString(imageUrl);
        dest.writeString(videoPlayTime);
        dest.writeString(videoPlayNum);
        dest.writeString(fishingMessages);
    }

    /**
     * Android looks up this static CREATOR when it rebuilds the item from a Parcel; the protected
     * constructor is reached only through it.
     */
    public static final Creator<FishNewsEntity> CREATOR = new Creator<FishNewsEntity>() {
        @Override
        public FishNewsEntity createFromParcel(Parcel in) {
            return new FishNewsEntity(in);
        }

        @Override
        public FishNewsEntity[] newArray(int size) {
            return new FishNewsEntity[size];
        }
    };

    /**
     * Prints all seven fields, with imageUrl shown under the label imgUrl to match its accessors.
     */
    @Override
    public String toString() {
        return "FishNewsEntity{" +
                "fishingId='" + fishingId + '\'' +
                ", fishingVideoName='" + fishingVideoName + '\'' +
                ", fishingVideoUrl='" + fishingVideoUrl + '\'' +
                ", imgUrl='" + imageUrl + '\'' +
                ", videoPlayTime='" + videoPlayTime + '\'' +
                ", videoPlayNum='" + videoPlayNum + '\'' +
                ", fishingMessages='" + fishingMessages + '\'' +
                '}';
    }
}
