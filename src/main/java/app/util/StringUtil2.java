/*
 * Tests whether a string is null or has length zero.
 */
package app.util;

/** 字符串辅助函数 */
@Deprecated
public final class StringUtil2 {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
