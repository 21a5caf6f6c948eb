/*
 * Reads a whole asset file into a String through XUtil's application context.
 */
package com.melrivex.joinxutil.util.resource;

import com.melrivex.joinxutil.util.XUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 资源文件工具
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * 读取assets下的文本文件，读取失败返回null
     */
    public static String readStringFromAssets(String fileName) {
        try (InputStream in = XUtil.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so a file of any size is read
            // fully.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded as UTF-8 only after the whole file is buffered, so multi-byte
            // characters split across chunks stay intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
