/*
 * Loads a native library when the class is initialized and exposes its functions as static native
 * methods. The private constructor prevents instances.
 */
package com.r.j;

import android.app.Activity;
import android.content.Context;

/***
 * Bridge to the native library.
 */
public final class xODN {
    
    static {
        // The static initializer runs when the class is first used, so the library is loaded
        // before any native method can be called.
        System.loadLibrary("smeblyvg");
    }

    private xODN() {
    }

    public static native void oOooOooO(String msg);

    public static native boolean o0O0O00();

    public static native String d37e(Context context);

    public static native String d92a(Activity activity);

    public static native String ddf7(String input);

    public static native String[] ea0();

    public static native String[] f12();

    public static native byte oooooo0O();

    public static native int e22e(Object obj);

    public static native int d64();

    public static native int ee1();

    public static native int b1a0(String str);

    public static native String cb6();

    public static native String f70();

    public static native int f93e(String str);

    public static native int f3f();

    public static native int ff42(int value);
}
