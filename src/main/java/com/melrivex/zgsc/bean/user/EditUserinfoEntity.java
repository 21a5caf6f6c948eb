/*
 * Holds the settings for one row of an editable list. All three constructors take typeId, title,
 * the required, input and ending flags, rightText and endText, and they differ only in whether
 * they also fill breeds or type. Whatever a constructor leaves out stays null until its setter is
 * called.
 */
package com.melrivex.zgsc.bean.user;

import java.util.List;

/**
 * 个人信息编辑列表类
 */

public class EditUserinfoEntity {

    /**
     * Holds the very list that was passed in, not a copy, so later changes made by the caller show
     * up here. It is null unless the second constructor or setBreeds supplies it.
     */
    private List<String> breeds;

    public List<String> getBreeds() {
        return breeds;
    }

    public void setBreeds(List<String> breeds) {
        this.breeds = breeds;
    }

    private String endText;

    public String getEndText() {
        return endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    /**
     * Leaves both breeds and type null.
     */
    public EditUserinfoEntity(int typeId, String title, boolean isRequired, String rightText, boolean isInput, boolean isEnding, String endText) {
        this.typeId = typeId;
        this.title = title;
        this.isRequired = isRequired;
        this.rightText = rightText;
        this.isInput = isInput;
        this.isEnding = isEnding;
        this.endText = endText;
    }

    /**
     * Same as the seven-argument constructor plus breeds; type stays null.
     */
    public EditUserinfoEntity(int typeId, String title, boolean isRequired, String rightText, boolean isInput, boolean isEnding, String endText, List<String> breeds) {
        this.typeId = typeId;
        this.title = title;
        this.isRequired = isRequired;
        this.rightText = rightText;
        this.isInput = isInput;
        this.isEnding = isEnding;
        this.endText = endText;
        this.breeds = breeds;
    }

    /**
     * Takes type first, ahead of typeId, and leaves breeds null, so no constructor sets both type
     * and breeds.
     */
    public EditUserinfoEntity(String type, int typeId, String title, boolean isRequired, String rightText, boolean isInput, boolean isEnding, String endText) {
        this.type = type;
        this.typeId = typeId;
        this.title = title;
        this.isRequired = isRequired;
        this.rightText = rightText;
        this.isInput = isInput;
        this.isEnding = isEnding;
        this.endText = endText;
    }

    /**
     * 类型
     */
    private int typeId;
    /**
     * title
     */
    private String title;
    /**
     * 是否必填
     */
    private boolean isRequired;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The boolean accessors keep the is prefix only on the getters: setRequired, setInput and
     * setEnding pair with isRequired, isInput and isEnding.
     */
    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
    }

    public boolean isEnding() {
        return isEnding;
    }

    public void setEnding(boolean ending) {
        isEnding = ending;
    }

    /**
     * 右侧文字
     */
    private String rightText;
    /**
     * 此布局是否可输入
     */
    private boolean isInput;
    /**
     * 是否上下端点布局
     */
    private boolean isEnding;

}
