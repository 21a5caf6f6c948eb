/*
 * A read-only nickname and phone number. Being Serializable, it can travel in a Bundle or an
 * Intent extra.
 */
package com.melrivex.zgsc.bean;

import java.io.Serializable;

/**
 * The farmer of a case.
 */
public class CommonUser implements Serializable {
    private static final long serialVersionUID = 1L;
    private String nickName;
    private String phonenumber;

    public String getNickName() {
        return nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
