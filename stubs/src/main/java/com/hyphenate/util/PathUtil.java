package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

/** Stand-in for the Hyphenate chat SDK's storage paths: a folder per account under the app's files. */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        File dir = new File(EMClient.getInstance().getContext().getFilesDir(),
                "chat/" + EMClient.getInstance().getCurrentUser() + "/image");
        dir.mkdirs();
        return dir;
    }
}
