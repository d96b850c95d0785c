// Stand-in for the content SDK's draw-video player page: without the SDK there is no player page to open.
package com.bytedance.sdk.dp.host.act;

public final class DPDrawPlayActivity {
    public static void o000O0o(Object... args) {}
    public static void oOO0OO0(Object... args) {}
    public static void OOO0O0(Object... args) {}
    public static void o00Oo0O0(Object... args) {}
    public static void oOO0Oo0(Object... args) {}
    public static void oooOOooO(Object... args) {}
    public static void oOO0o0o(Object... args) {}
    public static void o000oooO(Object... args) {}
    public static void oooO0O0O(Object... args) {}
    public static void oOooOOoo(Object... args) {}
    public static void ooo0oOo(Object... args) {}
}
