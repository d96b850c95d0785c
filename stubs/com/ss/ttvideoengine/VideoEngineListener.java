// Stand-in for TTVideoEngine's playback listener.
package com.ss.ttvideoengine;

public interface VideoEngineListener {
    default void onPrepared(TTVideoEngine engine) {}
    default void onPlaybackStateChanged(TTVideoEngine engine, int state) {}
    default void onCompletion(TTVideoEngine engine) {}
    default void onError(int code, String message) {}
}
