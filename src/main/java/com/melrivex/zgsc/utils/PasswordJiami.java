/*
 * Hashes a password with MD5 over its UTF-8 bytes and returns the 16-byte digest as 32 lowercase
 * hex characters.
 */
package com.melrivex.zgsc.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录密码加密：MD5，32位小写十六进制
 */
public final class PasswordJiami {
    private PasswordJiami() {
    }

    public static String encrypt(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero of small bytes and prints negative bytes as their
                // unsigned value, so each byte yields exactly two characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
