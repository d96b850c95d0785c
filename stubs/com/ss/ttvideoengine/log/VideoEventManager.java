// Stand-in for TTVideoEngine's event log queue (no engine, so no events).
package com.ss.ttvideoengine.log;

import org.json.JSONArray;

public final class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();
    private VideoEventListener listener;

    public void setListener(VideoEventListener l) { listener = l; }

    public JSONArray popAllEvents() { return new JSONArray(); }
}
