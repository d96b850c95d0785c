// Stand-in for an obfuscated content SDK state holder (its group id; none without the SDK).
package com.bytedance.sdk.dp.proguard.k;

public final class f {
    public static final f a = new f();
    public String d;
}
