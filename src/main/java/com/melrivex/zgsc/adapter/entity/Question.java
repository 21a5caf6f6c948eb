/*
 * Holds a question as an int id, a title and a list of answers, each answer having its own id and
 * text. Question has getters and setters for all three fields. Outside its package, an Answer can
 * get values only through its two-argument constructor.
 */
package com.melrivex.zgsc.adapter.entity;

import java.util.List;

public class Question {
    int id;
    String title;
    /**
     * Null until it is assigned, and getAnswers returns this same list.
     */
    List<Answer> answers;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public static class Answer {
        int id;
        String text;

        /**
         * With this constructor, id stays 0 and text stays null.
         */
        public Answer() {
        }

        public Answer(int id, String text) {
            this.id = id;
            this.text = text;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
