/*
 * Holds five dictionary categories, each a list of label/value pairs, in one object. The nested
 * KVEntity also carries a selection flag. Callers can set that flag on an entry to mark a choice
 * without changing the label or value.
 */
package com.melrivex.zgsc.rxhttp.entity;

import java.util.List;

public class DicsEntity {

    /**
     * Each list starts null until set, so callers must check before iterating; toString prints
     * null for an unset list.
     */
    private List<KVEntity> classAllType;
    private List<KVEntity> publishStatusType;
    private List<KVEntity> userAllNature;
    private List<KVEntity> breedingAllModel;
    private List<KVEntity> breedingAllType;

    /**
     * Prints all five lists through KVEntity.toString, which leaves out the selection flag.
     */
    @Override
    public String toString() {
        return "DicsEntity{" +
                "classAllType=" + classAllType +
                ", publishStatusType=" + publishStatusType +
                ", userAllNature=" + userAllNature +
                ", breedingAllModel=" + breedingAllModel +
                ", breedingAllType=" + breedingAllType +
                '}';
    }

    public List<KVEntity> getClassAllType() {
        return classAllType;
    }

    public void setClassAllType(List<KVEntity> classAllType) {
        this.classAllType = classAllType;
    }

    public List<KVEntity> getPublishStatusType() {
        return publishStatusType;
    }

    public void setPublishStatusType(List<KVEntity> publishStatusType) {
        this.publishStatusType = publishStatusType;
    }

    public List<KVEntity> getUserAllNature() {
        return userAllNature;
    }

    public void setUserAllNature(List<KVEntity> userAllNature) {
        this.userAllNature = userAllNature;
    }

    public List<KVEntity> getBreedingAllModel() {
        return breedingAllModel;
    }

    public void setBreedingAllModel(List<KVEntity> breedingAllModel) {
        this.breedingAllModel = breedingAllModel;
    }

    public List<KVEntity> getBreedingAllType() {
        return breedingAllType;
    }

    public void setBreedingAllType(List<KVEntity> breedingAllType) {
        this.breedingAllType = breedingAllType;
    }

    /**
     * A non-static inner class, so code outside DicsEntity must construct it as outer.new
     * KVEntity() with an enclosing DicsEntity instance.
     */
    public class KVEntity{

        private String label;
        private String value;
        /**
         * Local state for a choice list; it is in neither toString, and nothing in this class sets
         * it apart from setSelect.
         */
        private boolean isSelect;

        /**
         * The field and getter share the name isSelect, while the setter is setSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public KVEntity() {
        }

        /**
         * Prints label and value only, so two entries that differ only in isSelect print alike.
         */
        @Override
        public String toString() {
            return "KVEntity{" +
                    "label='" + label + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

}
