/*
 * Holds one collection entry: an int typeID and six strings, all fixed together by the single
 * constructor, plus two selection flags that start false and change only through setSelect and
 * setSelectShow. Every field has a getter and setter, and nothing checks or copies the values, so
 * nulls and empty strings are stored exactly as given.
 */
package com.melrivex.zgsc.bean.user;

public class CollectionEntity {

    /**
     * Prints typeID and the six string fields, each string wrapped in single quotes; isSelect and
     * isSelectShow are left out, so two entries that differ only in their flags print the same. A
     * null string prints inside the quotes, e.g. collection_url='null'.
     */
    @Override
    public String toString() {
        return "CollectionEntity{" +
                "typeID=" + typeID +
                ", collection_videotime='" + collection_videotime + '\'' +
                ", collection_time='" + collection_time + '\'' +
                ", collection_url='" + collection_url + '\'' +
                ", collection_title='" + collection_title + '\'' +
                ", collection_title2='" + collection_title2 + '\'' +
                ", collection_name='" + collection_name + '\'' +
                '}';
    }

    /**
     * All seven values are required, and the two boolean flags are not parameters, so every new
     * entry begins with isSelect and isSelectShow both false.
     */
    public CollectionEntity(int typeID,
                            String collection_videotime,
                            String collection_time,
                            String collection_url, String collection_title,
                            String collection_title2,
                            String collection_name) {
        this.typeID = typeID;
        this.collection_videotime = collection_videotime;
        this.collection_time = collection_time;
        this.collection_url = collection_url;
        this.collection_title = collection_title;
        this.collection_title2 = collection_title2;
        this.collection_name = collection_name;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public String getCollection_videotime() {
        return collection_videotime;
    }

    public void setCollection_videotime(String collection_videotime) {
        this.collection_videotime = collection_videotime;
    }

    public String getCollection_time() {
        return collection_time;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public String getCollection_url() {
        return collection_url;
    }

    public void setCollection_url(String collection_url) {
        this.collection_url = collection_url;
    }

    public String getCollection_title() {
        return collection_title;
    }

    public void setCollection_title(String collection_title) {
        this.collection_title = collection_title;
    }

    public String getCollection_title2() {
        return collection_title2;
    }

    public void setCollection_title2(String collection_title2) {
        this.collection_title2 = collection_title2;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    private int typeID;
    private String collection_videotime;
    private String collection_time;
    private String collection_url;
    private String collection_title;
    private String collection_title2;
    private String collection_name;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Independent of isSelectShow: nothing in the class ties the two flags together, so any
     * combination of true and false can be set.
     */
    private boolean isSelect;


    public boolean isSelectShow() {
        return isSelectShow;
    }

    public void setSelectShow(boolean selectShow) {
        isSelectShow = selectShow;
    }

    private boolean isSelectShow;

}
