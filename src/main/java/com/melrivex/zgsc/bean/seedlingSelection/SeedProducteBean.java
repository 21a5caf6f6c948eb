/*
 * Holds two lists of value and label pairs, one of product types and one of product kinds. Only
 * ProductTypeBean is Serializable, so product type entries can be serialized alone, while
 * Producted entries and the outer bean cannot.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import java.io.Serializable;
import java.util.List;

/**
 * The dictionaries of the seedling trade.
 */
public class SeedProducteBean {
    private List<ProductTypeBean> productType;
    private List<Producted> producted;

    public List<ProductTypeBean> getProductType() {
        return productType;
    }

    public List<Producted> getProducted() {
        return producted;
    }

    public static class ProductTypeBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Same shape as ProductTypeBean but not Serializable, so an entry of this type cannot be
     * written where a serializable type entry is expected.
     */
    public static class Producted {
        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
