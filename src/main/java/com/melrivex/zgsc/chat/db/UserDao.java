package com.melrivex.zgsc.chat.db;

/** Handed to the contact listener, which keeps contact profiles through UserInfoCacheSvc instead. */
public class UserDao {
}
