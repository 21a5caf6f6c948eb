/*
 * Two-level tree of disease labels: a group with an id and label holds child entries that have the
 * same two fields and no children of their own.
 */
package com.melrivex.zgsc.rxhttp.entity;

import java.util.List;

/**
 * A disease group with its diseases.
 */
public class DiseaseInfo {
    private String id;
    private String label;
    private List<Children> children;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<Children> getChildren() {
        return children;
    }

    public static class Children {
        private String id;
        private String label;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
