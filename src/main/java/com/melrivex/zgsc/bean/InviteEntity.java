package com.melrivex.zgsc.bean;

/**
 * The state of the invitation activity ("0" = open).
 */
public class InviteEntity {
    private String activityStatus;

    public String getActivityStatus() {
        return activityStatus;
    }
}
