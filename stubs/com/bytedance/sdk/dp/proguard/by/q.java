// Stand-in for the content SDK's config-text unwrapping: the stand-in config is plain JSON, passed through.
package com.bytedance.sdk.dp.proguard.by;

public final class q {
    public static String a(String s) { return s; }
}
