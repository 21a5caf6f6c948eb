/*
 * Holds three totals for reads, likes and collects as plain int fields with paired getters and
 * setters, plus a toString that prints all three; nothing validates them, so any int is stored as
 * given.
 */
package com.melrivex.zgsc.bean.consulting;

public class ConsultTotalNumBean {
    //阅读总数
    private int readsTotal;
    //点赞总数
    private int likesTotal;
    //收藏总数
    private int collectsTotal;

    public int getReadsTotal() {
        return readsTotal;
    }

    public void setReadsTotal(int readsTotal) {
        this.readsTotal = readsTotal;
    }

    public int getLikesTotal() {
        return likesTotal;
    }

    public void setLikesTotal(int likesTotal) {
        this.likesTotal = likesTotal;
    }

    public int getCollectsTotal() {
        return collectsTotal;
    }

    public void setCollectsTotal(int collectsTotal) {
        this.collectsTotal = collectsTotal;
    }

    @Override
    public String toString() {
        // For totals 5, 2 and 1 this yields ConsultTotalNumBean{readsTotal=5, likesTotal=2,
        // collectsTotal=1}.
        return "ConsultTotalNumBean{" +
                "readsTotal=" + readsTotal +
                ", likesTotal=" + likesTotal +
                ", collectsTotal=" + collectsTotal +
                '}';
    }
}
