/*
 * A forum post summary that Android can pass between components as a Parcelable. The public
 * constructor sets four of the seven fields. diseaseinfo, videoUrl and transition are set through
 * setters; the videoUrl and transition setters return the object, so calls can be chained. Reading
 * from and writing to the Parcel must use the same field order, because values in a Parcel carry
 * no names.
 */
package com.melrivex.zgsc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ForumEntity implements Parcelable {
    private String imgUrl;
    private String title;
    private String breed;
    private String diseaseinfo;
    private String date;
    private String videoUrl;
    private boolean transition;

    /**
     * diseaseinfo and videoUrl start as null and transition as false until they are set.
     */
    public ForumEntity(String imgUrl, String title, String breed, String date) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.breed = breed;
        this.date = date;
    }

    @Override
    public String toString() {
        // Prints every field. A null string field shows as null inside the quotes.
        return "ForumEntity{" +
                "imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", breed='" + breed + '\'' +
                ", diseaseinfo='" + diseaseinfo + '\'' +
                ", date='" + date + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", transition=" + transition +
                '}';
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDiseaseinfo() {
        return diseaseinfo;
    }

    public void setDiseaseinfo(String diseaseinfo) {
        this.diseaseinfo = diseaseinfo;
    }

    public ForumEntity setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public boolean isTransition() {
        return transition;
    }

    public ForumEntity setTransition(boolean transition) {
        this.transition = transition;
        return this;
    }

    /**
     * Reads in exactly the order writeToParcel writes: imgUrl, title, breed, diseaseinfo, date,
     * videoUrl, then the flag. A new field has to go at the same position in both methods;
     * otherwise every later value shifts by one.
     */
    protected ForumEntity(Parcel in) {
        imgUrl = in.readString();
        title = in.readString();
        breed = in.readString();
        diseaseinfo = in.readString();
        date = in.readString();
        videoUrl = in.readString();
        // The boolean is stored as a single byte. Any non-zero byte reads back as true, matching
        // the 1 or 0 written below.
        transition = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(title);
        dest.writeString(breed);
        dest.writeString(diseaseinfo);
        dest.writeString(date);
        dest.writeString(videoUrl);
        dest.writeByte((byte) (transition ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a Parcel. newArray only
     * allocates an array of the given size, filled with nulls.
     */
    public static final Creator<ForumEntity> CREATOR = new Creator<ForumEntity>() {
        @Override
        public ForumEntity createFromParcel(Parcel in) {
            return new ForumEntity(in);
        }

        @Override
        public ForumEntity[] newArray(int size) {
            return new ForumEntity[size];
        }
    };

}
