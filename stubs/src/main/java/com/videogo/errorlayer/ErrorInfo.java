package com.videogo.errorlayer;

/**
 * Stand-in for the Ezviz SDK's error record (camera service not served here): the code and text
 * of a failed play, handed to the player's handler.
 */
public class ErrorInfo {

    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", description='" + description + "'}";
    }
}
