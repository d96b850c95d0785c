// Stand-in for the content SDK's config assertions.
package com.bytedance.sdk.dp.utils;

import android.text.TextUtils;

public final class AssertHelper {
    public static void throwNull(Object o, String msg) { if (o == null) throw new IllegalArgumentException(msg); }
    public static void throwEmpty(String s, String msg) { if (TextUtils.isEmpty(s)) throw new IllegalArgumentException(msg); }
    public static void throwNow(String msg) { throw new IllegalArgumentException(msg); }
}
