package com.melrivex.zgsc.rxhttp.entity;

/**
 * The answer to a login.
 */
public class LoginResultEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
