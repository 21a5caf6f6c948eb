/*
 * A Serializable holder for the expert's nickname only.
 */
package com.melrivex.zgsc.bean;

import java.io.Serializable;

/**
 * The expert of a case.
 */
public class SpeciaUser implements Serializable {
    private static final long serialVersionUID = 1L;
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
