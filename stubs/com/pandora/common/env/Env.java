// Stand-in for the player SDK's environment setup (keeps the host's context env).
package com.pandora.common.env;

import android.content.Context;

public final class Env {
    private static SdkContextEnv env;

    public static void setupSDKEnv(SdkContextEnv e) { env = e; }

    public static SdkContextEnv getSdkContextEnv() { return env; }

    public interface SdkContextEnv {
        String getAppID();
        String getAppName();
        Context getApplicationContext();
        Thread.UncaughtExceptionHandler getUncaughtExceptionHandler();
        String getAppRegion();
        String getLicenseDir();
        String getLicenseFileName();
    }
}
