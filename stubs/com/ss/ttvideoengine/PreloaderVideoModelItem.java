// Stand-in for TTVideoEngine's video-model preload item.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

public class PreloaderVideoModelItem {
    public final VideoModel videoModel;
    public Resolution mResolution;
    public final long preloadSize;
    IPreLoaderItemCallBackListener listener;

    /**
     * Ignores isDash, which the SDK's item keeps for DASH preloading.
     */
    public PreloaderVideoModelItem(VideoModel model, Resolution resolution, long size, boolean isDash) {
        this.videoModel = model;
        this.mResolution = resolution;
        this.preloadSize = size;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener l) { listener = l; }
}
