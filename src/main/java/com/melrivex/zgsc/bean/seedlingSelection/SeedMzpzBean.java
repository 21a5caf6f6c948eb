/*
 * Holds one seedling kind by name with its child varieties. Each child carries an id, its own
 * name, its parent kind's name and a unit, all read-only. No setters exist, so every value comes
 * from deserialization, and an absent list reads as null.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import java.util.List;

/**
 * A seedling kind with its varieties.
 */
public class SeedMzpzBean {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private String id;
        private String name;
        private String parentName;
        private String unit;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentName() {
            return parentName;
        }

        public String getUnit() {
            return unit;
        }
    }
}
