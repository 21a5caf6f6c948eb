/*
 * A read-mostly tree of breed categories, four levels deep: SysBreed holds WaterType children,
 * each WaterType holds FishType children, and each FishType holds Fish children. Most members are
 * getters. The parentId and isHeader setters on FishType and Fish are the only mutators. Child
 * lists are returned as stored, so a caller who changes one changes the tree itself, and a list
 * that is never filled stays null.
 */
package com.melrivex.zgsc.bean;

import java.util.List;

public class SysBreed {

    /**
     * id : 1
     * parentId : 0
     * label : 淡水
     * img : -
     * children : [{"id":1,"parentId":1,"label":"家鱼","img":"-","children":[{"id":1,"parentId":"1","label":"草鱼","children":[],"isHeader":false}],"isHeader":true}]
     */

    private int id;
    private int parentId;
    private String label;
    private String img;
    /**
     * Returned without a copy; it may be null when nothing filled it.
     */
    private List<WaterType> children;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getLabel() {
        return label;
    }

    public String getImg() {
        return img;
    }

    public List<WaterType> getChildren() {
        return children;
    }

    /**
     * A non-static inner class: each instance holds a reference to its enclosing SysBreed, so
     * creating one with new needs an outer instance. The same holds for FishType and Fish one
     * level further down.
     */
    public class WaterType{
        /**
         * id : 1
         * parentId : 1
         * label : 家鱼
         * img : -
         * children : [{"id":1,"parentId":"1","label":"草鱼","children":[],"isHeader":false}]
         * isHeader : true
         */

        private int id;
        private int parentId;
        private String label;
        private String img;
        private List<FishType> children;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getImg() {
            return img;
        }

        public int getParentId() {
            return parentId;
        }

        public List<FishType> getChildren() {
            return children;
        }

        public class FishType{
            /**
             * id : 1
             * parentId : 1
             * label : 草鱼
             * children : []
             * isHeader : false
             */

            private int id;
            /**
             * A String here, unlike the int parentId on the other levels, matching the quoted "1"
             * in the sample above. Comparing it with an int id needs a parse first.
             */
            private String parentId;
            private String label;
            private String img;
            private boolean isHeader;
            private List<Fish> children;

            public int getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getImg() {
                return img;
            }

            public List<Fish> getChildren() {
                return children;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public boolean isHeader() {
                return isHeader;
            }

            /**
             * With getter isHeader and setter setHeader, JavaBeans-based tools see this as a
             * boolean property named header, not isHeader. Fish uses the same pattern.
             */
            public void setHeader(boolean isHeader) {
                this.isHeader = isHeader;
            }



            /**
             * The leaf level: it has no children list, so the tree ends here.
             */
            public class Fish{
                /**
                 * id : 1
                 * parentId : 1
                 * label : 草鱼
                 * children : []
                 * isHeader : false
                 */

                private int id;
                /**
                 * An int again, unlike FishType's String parentId, so the two levels need
                 * different comparisons.
                 */
                private int parentId;
                private String label;
                private String img;
                private boolean isHeader;

                public int getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public String getImg() {
                    return img;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public boolean isHeader() {
                    return isHeader;
                }

                public void setHeader(boolean isHeader) {
                    this.isHeader = isHeader;
                }
            }
        }
    }
}
