// Stand-in for TTVideoEngine: a player that plays nothing. It keeps its options and reports its
// playback states (prepared, playing, paused, stopped, completion) to its listener; the data loader
// caches nothing, so preloads report failure.
package com.ss.ttvideoengine;

import android.content.Context;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.net.TTVNetClient;

import java.util.HashMap;
import java.util.Map;

/**
 * getDuration and getCurrentPlaybackTime always give 0 and the data loader does nothing, where the
 * real engine reports the source's length and position and downloads into its cache.
 */
public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0, PLAYBACK_STATE_PLAYING = 1, PLAYBACK_STATE_PAUSED = 2, PLAYBACK_STATE_ERROR = 3;
    private static final Map<Integer, Object> GLOBAL = new HashMap<>();

    private final Context context;
    private final Map<Integer, Integer> options = new HashMap<>();
    private VideoEngineListener listener;
    private Resolution resolution = Resolution.Standard;
    private boolean looping, prepared;
    private int state = PLAYBACK_STATE_STOPPED;
    private String subTag;
    private TTVNetClient netClient;

    public TTVideoEngine(Context context, int type) { this.context = context; }

    public static String getEngineVersion() { return "0.0.0-standin"; }
    public static void setAppInfo(Context context, Map info) { GLOBAL.put(-1, info); }
    public static void setStringValue(int key, String value) { GLOBAL.put(key, value); }
    public static void setIntValue(int key, int value) { GLOBAL.put(key, value); }
    public static void startDataLoader(Context context) {}
    public static void addTask(String key, String videoId, String url, long size) {}

    public static void addTask(PreloaderVideoModelItem item) {
        if (item != null && item.listener != null) item.listener.preloadItemInfo(new PreLoaderItemCallBackInfo(3));
    }

    public static Resolution findDefaultResolution(VideoModel model, Resolution def) { return def; }
    public static long getCacheFileSize(VideoModel model, Resolution resolution) { return 0L; }

    public void configResolution(Resolution r) { resolution = r; }
    public void setIntOption(int key, int value) { options.put(key, value); }
    public void setLooping(boolean loop) { looping = loop; }
    public void setNetworkClient(TTVNetClient client) { netClient = client; }
    public void setSubTag(String tag) { subTag = tag; }
    public void setListener(VideoEngineListener l) { listener = l; }
    public int getPlaybackState() { return state; }
    public boolean isLooping() { return looping; }

    public void play() {
        if (!prepared) { prepared = true; if (listener != null) listener.onPrepared(this); }
        setState(PLAYBACK_STATE_PLAYING);
        // nothing to play: the empty source completes at once, unless it loops
        if (!looping) {
            setState(PLAYBACK_STATE_STOPPED);
            if (listener != null) listener.onCompletion(this);
        }
    }

    public void pause() { if (state == PLAYBACK_STATE_PLAYING) setState(PLAYBACK_STATE_PAUSED); }
    public void stop() { setState(PLAYBACK_STATE_STOPPED); }
    public void release() { stop(); prepared = false; listener = null; }
    public int getCurrentPlaybackTime() { return 0; }
    public int getDuration() { return 0; }

    private void setState(int s) {
        if (state == s) return;
        state = s;
        if (listener != null) listener.onPlaybackStateChanged(this, s);
    }
}
