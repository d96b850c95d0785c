// Stand-in for TTVideoEngine's log switch.
package com.ss.ttvideoengine.utils;

public final class TTVideoEngineLog {
    public static void turnOn(int level, int on) {}
}
