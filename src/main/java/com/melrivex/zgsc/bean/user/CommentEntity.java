/*
 * Pairs a name and a toName with a payload of any type T, all protected so subclasses can reach
 * the fields directly.
 */
package com.melrivex.zgsc.bean.user;

/**
 * 我收到的评论列表项
 */

public class CommentEntity<T> {

    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public T getPost() {
        return post;
    }

    public void setPost(T post) {
        this.post = post;
    }

    protected String toName;

    public CommentEntity(String name, String toName, T post) {
        this.name = name;
        this.toName = toName;
        this.post = post;
    }

    /**
     * Leaves post null until setPost is called; toString then prints post=null.
     */
    public CommentEntity(String name, String toName) {
        this.name = name;
        this.toName = toName;
    }

    @Override
    public String toString() {
        return "CommentEntity{" +
                "name='" + name + '\'' +
                ", toName='" + toName + '\'' +
                ", post=" + post +
                '}';
    }

    /**
     * toString prints this through T's own toString.
     */
    protected T post;


}
