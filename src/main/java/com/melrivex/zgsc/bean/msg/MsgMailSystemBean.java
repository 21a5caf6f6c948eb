/*
 * List entry with type, image, title, count and follow data, sorted or grouped through the field
 * that getField returns for PinyinComparBean. Only the four-argument constructor derives that
 * field from the title; the other constructors leave it null until setField is called.
 */
package com.melrivex.zgsc.bean.msg;

import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.pinyin4j.ConvertPinyin;
import com.melrivex.zgsc.utils.pinyin4j.PinyinComparBean;

public class MsgMailSystemBean extends PinyinComparBean {
    private int typeID;//类型
    private int imgID; //图片
    private String title;//名称
    private int num;//数量
    /**
     * Group key: one letter A–Z or #.
     */
    private String field; //字段 （A-Z）,#
    private boolean isAddFollow; //是否添加关注
    private int followID;
    private int onClickID;

    public int getFollowID() {
        return followID;
    }

    public void setFollowID(int followID) {
        this.followID = followID;
    }

    public int getOnClickID() {
        return onClickID;
    }

    public void setOnClickID(int onClickID) {
        this.onClickID = onClickID;
    }

    public boolean isAddFollow() {
        return isAddFollow;
    }

    public void setAddFollow(boolean addFollow) {
        isAddFollow = addFollow;
    }

    @Override
    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public MsgMailSystemBean(int typeID, int imgID, String title, int num) {
        this.typeID = typeID;
        this.imgID = imgID;
        this.title = title;
        this.num = num;
        // A blank title gives #. Otherwise the first character is converted by ConvertPinyin, and
        // the field is set only if the whole result is one uppercase letter A–Z. A result of Z
        // gives Z, while a longer, lowercase or non-letter result gives #.
        if (StringUtils.isTrimEmpty(title)) {
            this.field = "#";
        } else {
            //就去汉字第一个字
            String item = title.substring(0, 1);
            //转拼音
            item = ConvertPinyin.getPinyin(item);
            if (item.matches("[A-Z]")) {
                this.field = item.toUpperCase();
            } else {
                this.field = "#";
            }
        }
    }

    /**
     * Besides onClickID, sets the same values as the four-argument form but does not derive field,
     * so getField returns null.
     */
    public MsgMailSystemBean(int onClickID, int typeID, int imgID, String title, int num) {
        this.onClickID = onClickID;
        this.typeID = typeID;
        this.imgID = imgID;
        this.title = title;
        this.num = num;
    }

    //是否关注用户
    public MsgMailSystemBean(int typeID, int imgID, String title, boolean isAddFollow, int followID) {
        this.typeID = typeID;
        this.imgID = imgID;
        this.title = title;
        this.isAddFollow = isAddFollow;
        this.followID = followID;
    }

    public MsgMailSystemBean(int typeID, int imgID, String title, boolean isAddFollow) {
        this.typeID = typeID;
        this.imgID = imgID;
        this.title = title;
        this.isAddFollow = isAddFollow;
    }
    public MsgMailSystemBean(int typeID, int imgID, String title, String subTitle, int followID) {
        this.typeID = typeID;
        this.imgID = imgID;
        this.title = title;
        this.followID = followID;
    }

    public Integer getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getImgID() {
        return imgID;
    }

    public void setImgID(int imgID) {
        this.imgID = imgID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "MsgMailBean{" +
                "field='" + field + '\'' +
                ", typeID=" + typeID +
                ", imgID=" + imgID +
                ", title='" + title + '\'' +
                ", num=" + num +
                '}';
    }
}
