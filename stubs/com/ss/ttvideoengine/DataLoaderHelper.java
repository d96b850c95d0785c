// Stand-in for TTVideoEngine's data loader types.
package com.ss.ttvideoengine;

public final class DataLoaderHelper {
    public static class DataLoaderTaskProgressInfo {
        public String mKey, mVideoId, mLocalFilePath;
        public long mMediaSize, mCacheSizeFromZero;
    }
}
