// Stand-in for TTVideoEngine's event log listener.
package com.ss.ttvideoengine.log;

public interface VideoEventListener {
    void onEvent();
    void onEventV2(String event);
}
