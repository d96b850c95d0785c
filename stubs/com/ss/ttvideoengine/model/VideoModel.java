// Stand-in for TTVideoEngine's video model.
package com.ss.ttvideoengine.model;

public class VideoModel {
    private VideoRef ref;

    public void setVideoRef(VideoRef ref) { this.ref = ref; }

    public String getJsonInfo() { return ref == null || ref.json == null ? null : ref.json.toString(); }
}
