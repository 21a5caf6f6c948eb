/*
 * Holds one question and its answers as fields with getters only. With no setters or constructor,
 * the values come from whatever fills the fields directly, and a field the source leaves out stays
 * 0 or null.
 */
package com.melrivex.zgsc.rxhttp.entity;

import java.util.List;

/**
 * A question with its answers.
 */
public class AQEntity {
    private int askId;
    private String title;
    private String content;
    private String createTime;
    /**
     * The answer count is kept as text, so a caller has to parse it before using it as a number.
     */
    private String answerSum;
    private List<FishAnswer> fishAnswer;

    public int getAskId() {
        return askId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAnswerSum() {
        return answerSum;
    }

    public List<FishAnswer> getFishAnswer() {
        return fishAnswer;
    }

    public static class FishAnswer {
        private String content;
        private int isSelected;
        private String createTime;

        public String getContent() {
            return content;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
