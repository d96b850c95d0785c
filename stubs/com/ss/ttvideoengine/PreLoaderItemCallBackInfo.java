// Stand-in for TTVideoEngine's preload callback info (2 success, 3 failed, 4 model fetched, 5 canceled).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

public class PreLoaderItemCallBackInfo {
    private final int key;
    public VideoModel fetchVideoModel;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;

    public PreLoaderItemCallBackInfo(int key) { this.key = key; }

    public int getKey() { return key; }
}
