/*
 * Title and value pair for one detail row, each with its own text colour as a colour resource id.
 */
package com.melrivex.zgsc.bean.seedlingSelection;

import com.melrivex.zgsc.R;

//详情的bean

public class SeedDetailsBean {
    private String title;
    private String value;
    /**
     * Holds an R.color resource id, not a colour value, so the caller must resolve it before use;
     * both colours default to text_color_title when the two-argument constructor is used.
     */
    private int titleFondColor = R.color.text_color_title;
    private int valueFondColor = R.color.text_color_title;

    public SeedDetailsBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public SeedDetailsBean(String title, String value, int titleFondColor, int valueFondColor) {
        this.title = title;
        this.value = value;
        this.titleFondColor = titleFondColor;
        this.valueFondColor = valueFondColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getTitleFondColor() {
        return titleFondColor;
    }

    public void setTitleFondColor(int titleFondColor) {
        this.titleFondColor = titleFondColor;
    }

    public int getValueFondColor() {
        return valueFondColor;
    }

    public void setValueFondColor(int valueFondColor) {
        this.valueFondColor = valueFondColor;
    }
}
