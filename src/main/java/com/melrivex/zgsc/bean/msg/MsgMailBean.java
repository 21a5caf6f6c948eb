/*
 * Groups the friends listed under one address-book letter: key is the group label and value holds
 * the friends. It extends PinyinComparBean, and getField feeds that base class a sort field
 * derived from key through the inherited fieldOf.
 */
package com.melrivex.zgsc.bean.msg;

import com.melrivex.zgsc.utils.pinyin4j.PinyinComparBean;

import java.io.Serializable;
import java.util.List;

/**
 * A friend of the address book, under its letter.
 */
public class MsgMailBean extends PinyinComparBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private String field;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    /**
     * The field is computed on first call and cached. A key that changes later is not picked up,
     * and if fieldOf returns null the computation runs again on the next call.
     */
    @Override
    public String getField() {
        if (field == null) {
            field = fieldOf(key);
        }
        return field;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * One friend within the group. Like the outer bean it has getters only, so its values come
     * from deserialization.
     */
    public static class ValueBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String friendId;
        private String userId;
        private String fullName;
        private String head_image;
        private String state;

        public String getFriendId() {
            return friendId;
        }

        public String getUserId() {
            return userId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getState() {
            return state;
        }
    }
}
