/*
 * Pairs a key string with a list of Magazine entries, each an id, a year, a records text and a
 * cover image URL. The value list has a getter but no setter in this class.
 */
package com.melrivex.zgsc.rxhttp.entity;

import java.util.List;

public class MagazineEntity {
    private String key;
    /**
     * This class never assigns the list, so it stays null until something outside these setters
     * fills it.
     */
    private List<Magazine> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<Magazine> getValue() {
        return value;
    }

    /**
     * Non-static inner class, so outside code can create one only as outer.new Magazine() with an
     * enclosing MagazineEntity.
     */
    public class Magazine {
        /**
         * particularRecords : 内容
         * imageUrl : 杂志封面
         */

        private String id;
        /**
         * The year is kept as a String, so sorting or comparing entries by it is text-based unless
         * the caller parses it first.
         */
        private String particularYear;
        private String particularRecords;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParticularYear() {
            return particularYear;
        }

        public void setParticularYear(String particularYear) {
            this.particularYear = particularYear;
        }

        public String getParticularRecords() {
            return particularRecords;
        }

        public void setParticularRecords(String particularRecords) {
            this.particularRecords = particularRecords;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
