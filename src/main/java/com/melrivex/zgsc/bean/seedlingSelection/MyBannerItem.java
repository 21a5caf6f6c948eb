/*
 * Serializable home-page banner list whose entries each carry an object id, file address, title
 * and link URL. FrontFile is a non-static inner class, so each entry holds a reference to its
 * enclosing MyBannerItem, and serializing an entry writes that item too.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播列表
 */
public class MyBannerItem implements Serializable {

    public List<FrontFile> frontFileList;

    @Override
    public String toString() {
        return "MyBannerItem{" +
                "frontFileList=" + frontFileList +
                '}';
    }

    /**
     * linkUrl has a getter but no setter, so in this code it is only filled by whatever fills
     * fields without setters.
     */
    public class FrontFile implements Serializable{
        private String objId;
        private String fileAddress;
        private String title;
        private String linkUrl;

        @Override
        public String toString() {
            return "FrontFile{" +
                    "objId='" + objId + '\'' +
                    ", fileAddress='" + fileAddress + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public String getFileAddress() {
            return fileAddress;
        }

        public void setFileAddress(String fileAddress) {
            this.fileAddress = fileAddress;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

    }
}
