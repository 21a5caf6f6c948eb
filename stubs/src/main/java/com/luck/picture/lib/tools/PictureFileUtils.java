package com.luck.picture.lib.tools;

/**
 * Stand-in for PictureSelector 2.x's PictureFileUtils (library not served here): the app name used
 * as the folder that taken pictures are saved under.
 */
public final class PictureFileUtils {

    private static String appName = "";

    private PictureFileUtils() {
    }

    public static void setAppName(String name) {
        appName = name;
    }
}
