/*
 * Static helpers: create returns a new ContextEngine built on the given Context, and
 * getEngineVersion passes through TTVideoEngine's version string.
 */
package app.player.engine.listener;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public class EngineUtils {

    public static PlayerEngine create(Context context) {
        return new ContextEngine(context);
    }

    public static String getEngineVersion() {
        return TTVideoEngine.getEngineVersion();
    }
}
