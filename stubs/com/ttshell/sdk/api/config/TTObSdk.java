// Stand-in for the ttshell wrapper of the Pangle SDK: com.ttshell.sdk.api.config.TTObSdk.
package com.ttshell.sdk.api.config;

import android.content.Context;
import com.ttshell.sdk.api.TTObNative;

public final class TTObSdk {
    public static final class Manager {
        public TTObNative createObNative(Context context) { return new TTObNative(context); }
    }

    private static final Manager MANAGER = new Manager();

    public static Manager getAdManager() { return MANAGER; }
}
