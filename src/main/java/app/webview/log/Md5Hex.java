/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hex; md5Hex passes the digest to
 * encodeHex, which covers the whole array through encodeHexRange, turning each byte into two
 * HEX_DIGITS characters.
 */
package app.webview.log;

import java.security.MessageDigest;
import java.util.Objects;

public class Md5Hex {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Hex(String src) {
        try {
            // Null or empty input, and any exception, yield null instead of a hash.
            if (null != src && 0 != src.length()) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(src.getBytes("UTF-8"));
                byte[] bytes = digest.digest();
                return encodeHex(bytes);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String encodeHex(byte[] bytes) {
        Objects.requireNonNull(bytes, "bytes is null");
        return encodeHexRange(bytes, 0, bytes.length);
    }

    public static String encodeHexRange(byte[] bytes, int offset, int length) {
        Objects.requireNonNull(bytes, "bytes is null");
        // Rejects ranges that start before the array or run past its end.
        if (offset >= 0 && offset + length <= bytes.length) {
            char[] chars = new char[length * 2];
            int i = 0;
            int c = 0;

            while (true) {
                while (i < length) {
                    int b = bytes[i + offset] & 255;
                    // High nibble then low nibble: 0xAB is 171, 171>>4 is 10 giving 'a', and
                    // 171&15 is 11 giving 'b'.
                    chars[c++] = HEX_DIGITS[b >> 4];
                    chars[c++] = HEX_DIGITS[b & 15];
                    ++i;
                }

                return new String(chars, 0, chars.length);
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

}
