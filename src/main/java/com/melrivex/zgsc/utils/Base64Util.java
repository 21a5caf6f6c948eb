/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes it back, using two lookup
 * tables that the static block fills once. encode takes the input three bytes at a time, writing
 * four characters per group, then pads a one- or two-byte tail. decode first strips whitespace in
 * place and demands a multiple of four characters. It decodes every block but the last, and
 * accepts padding only in that last block. Bad input makes decode return null rather than throw.
 */
package com.melrivex.zgsc.utils;

/**
 * base64加解密
 */
public class Base64Util {
    /**
     * Indexed by character code below 128; entries left at 0xff mark characters outside the
     * alphabet, '=' included.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    private static final char[] ENCODE_TABLE = new char[64];

    static {
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = (byte) 0xff;
        }

        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 0, j = 26; i <= 25; i++, j++) {
            ENCODE_TABLE[j] = (char) ('a' + i);
        }

        for (int i = 0, j = 52; i <= 9; i++, j++) {
            ENCODE_TABLE[j] = (char) ('0' + i);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 判断是否为base64编码
     */
    private static boolean isValidBase64Char(char ch) {
        // The ch < 128 test runs first, so the 128-entry table is never indexed out of range.
        return ((ch < 128) && DECODE_TABLE[ch] != (byte) 0xff);
    }

    /**
     * 将原始数据data编码为base64字符串
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        char[] out;
        int len;
        int blockLen;
        // Sizes are worked out in bits: modulus is 0, 8 or 16 for zero, one or two leftover bytes,
        // and each started group takes four characters, so 4 bytes give 32 bits, one triplet,
        // modulus 8 and 8 characters.
        len = data.length * 8;
        if (len == 0) {
            return "";
        }
        int modulus = len % 24;
        int numTriplets = len / 24;
        blockLen = (modulus != 0) ? (numTriplets + 1) * 4 : numTriplets * 4;
        out = new char[blockLen];

        byte d1, d2, d3;
        byte p1, p2;
        byte v1, v2, v3;
        int triplet = 0;
        int ip = 0;
        int op = 0;

        while (triplet < numTriplets) {
            d1 = data[ip++];
            d2 = data[ip++];
            d3 = data[ip++];

            p1 = (byte) (d2 & 0xf);
            p2 = (byte) (d1 & 3);

            // 负数右移时清除符号扩展带来的高位
            v1 = (byte) ((d1 & ~0x7f) == 0 ? d1 >> 2 : (d1 >> 2) ^ 0xc0);
            // For d2 = (byte)0xFF, d2 >> 4 is -1 and XOR 0xf0 leaves 0x0F, index 15; v1 and v3 do
            // the same with 0xc0 and 0xfc.
            v2 = (byte) ((d2 & ~0x7f) == 0 ? d2 >> 4 : (d2 >> 4) ^ 0xf0);
            v3 = (byte) ((d3 & ~0x7f) == 0 ? d3 >> 6 : (d3 >> 6) ^ 0xfc);

            // For "Man" (77, 97, 110) the indexes are 19, then 6 | 1 << 4 = 22, then 1 << 2 | 1 =
            // 5, then 110 & 0x3f = 46, giving "TWFu".
            out[op++] = ENCODE_TABLE[v1];
            out[op++] = ENCODE_TABLE[v2 | (p2 << 4)];
            out[op++] = ENCODE_TABLE[(p1 << 2) | v3];
            out[op++] = ENCODE_TABLE[d3 & 0x3f];
            triplet++;
        }
        // One leftover byte gives its top six bits, then its low two bits at the top of a second
        // character, then "==".
        if (modulus == 8) {
            d1 = data[ip];
            p2 = (byte) (d1 & 3);
            v1 = (byte) ((d1 & ~0x7f) == 0 ? d1 >> 2 : (d1 >> 2) ^ 0xc0);
            out[op++] = ENCODE_TABLE[v1];
            out[op++] = ENCODE_TABLE[(p2 << 4)];
            out[op++] = '=';
            out[op] = '=';
        } else if (modulus == 16) {
            d1 = data[ip];
            d2 = data[ip + 1];
            p1 = (byte) (d2 & 0xf);
            p2 = (byte) (d1 & 3);
            v1 = (byte) ((d1 & ~0x7f) == 0 ? d1 >> 2 : (d1 >> 2) ^ 0xc0);
            v2 = (byte) ((d2 & ~0x7f) == 0 ? d2 >> 4 : (d2 >> 4) ^ 0xf0);
            out[op++] = ENCODE_TABLE[v1];
            out[op++] = ENCODE_TABLE[v2 | (p2 << 4)];
            out[op++] = ENCODE_TABLE[(p1 << 2)];
            out[op] = '=';
        }

        return new String(out);
    }

    /**
     * 将base64字符串编码data解码为原始字节
     */
    public static byte[] decode(String encoded) {
        byte[] out;
        char[] domain_base64 = null;
        if (encoded == null) {
            return null;
        }
        len: {
            domain_base64 = encoded.toCharArray();
            // Only the first len characters of the compacted array are read below, so "TW Fu\n"
            // decodes the same as "TWFu".
            int len = removeWhitespace(domain_base64);

            // A count that is not a multiple of four gives null; empty or all-whitespace input
            // gives an empty array.
            if (len % 4 != 0) {
                return null;
            }

            int numBlocks = len / 4;

            if (numBlocks == 0) {
                return new byte[0];
            }

            out = new byte[numBlocks * 3];

            byte b1, b3, b4;
            char c1, c2, c3, c4;
            int i, j;

            // '=' fails isValidBase64Char, so padding in any block before the last makes the
            // decode return null.
            for (i = 0, j = 0; i < numBlocks - 1; i++) {
                c1 = domain_base64[j++];
                c2 = domain_base64[j++];
                c3 = domain_base64[j++];
                c4 = domain_base64[j++];

                if (!isValidBase64Char(c1) ||
                        !isValidBase64Char(c2) ||
                        !isValidBase64Char(c3) ||
                        !isValidBase64Char(c4)) {
                    return null;
                }

                b1 = DECODE_TABLE[c1];
                b3 = DECODE_TABLE[c3];
                b4 = DECODE_TABLE[c4];

                out[i * 3] = (byte) (b1 << 2 | (DECODE_TABLE[c2] >> 4));
                out[i * 3 + 1] = (byte) ((DECODE_TABLE[c2] & 0xf) << 4 | ((b3 >> 2) & 0xf));
                out[i * 3 + 2] = (byte) (b3 << 6 | b4);
            }

            c1 = domain_base64[j++];
            c2 = domain_base64[j++];

            if (!isValidBase64Char(c1) || !isValidBase64Char(c2)) {
                return null;
            }

            b1 = DECODE_TABLE[c1];
            byte b2 = DECODE_TABLE[c2];
            c3 = domain_base64[j++];
            c4 = domain_base64[j];
            if (isValidBase64Char(c3) && isValidBase64Char(c4)) {
                b3 = DECODE_TABLE[c3];
                b4 = DECODE_TABLE[c4];

                out[i * 3] = (byte) (b1 << 2 | b2 >> 4);
                out[i * 3 + 1] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
                out[i * 3 + 2] = (byte) (b3 << 6 | b4);
            } else if (isPadding(c3) && isPadding(c4)) {
                // "xx==" yields one byte and requires the low four bits of the second character to
                // be zero; "TQ==" decodes to the byte 77.
                if ((b2 & 0xf) != 0) {
                    return null;
                }

                byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(out, 0, tmp, 0, i * 3);
                tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);
                out = tmp;
            } else if (isValidBase64Char(c3) && isPadding(c4)) {
                b3 = DECODE_TABLE[c3];

                // "xxx=" yields two bytes and requires the low two bits of the third character to
                // be zero; "TWE=" gives 77 and 97.
                if ((b3 & 3) != 0) {
                    return null;
                }

                byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(out, 0, tmp, 0, i * 3);
                tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);
                tmp[i * 3 + 1] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
                out = tmp;
            } else {
                return null;
            }
            break len;
        }
        return out;
    }

    /**
     * 移除被编码字符中的空格，换行，表格等
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        // Kept characters are copied left over removed ones, overwriting the caller's array; only
        // space, CR, LF and tab are dropped.
        int newSize = 0;
        int len = data.length;

        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    /**
     * 是否含有空格
     */
    private static boolean isWhitespace(char ch) {
        return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
    }

    /**
     * 是否为被填充的
     */
    private static boolean isPadding(char octect) {
        return octect == '=';
    }
}
