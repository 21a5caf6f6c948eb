package com.melrivex.zgsc.bean.user;

import java.util.List;

/**
 * The provinces, cities and counties of the region picker.
 */
public class RegionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        private String value;
        private List<ChildrenBeanX> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private String label;
            private String value;
            private List<ChildrenBean> children;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
