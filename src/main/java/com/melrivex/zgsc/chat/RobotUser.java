/*
 * Builds an EaseUser whose name is the given username in lower case; a null username throws.
 */
package com.melrivex.zgsc.chat;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username){
        super(username.toLowerCase());
    }
}
