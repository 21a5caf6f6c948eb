package com.melrivex.zgsc.bean.user;

/**
 * Event: the list of ponds changed.
 */
public class ConfigureTankListRefresh {
    private String message;

    public ConfigureTankListRefresh(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
