package com.melrivex.zgsc.bean.seedlingSelection;

/**
 * A size grade of a seedling variety.
 */
public class SeedSelectMzggBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
