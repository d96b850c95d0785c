/*
 * Persists one-time guide and video flags in the store from DpPrefs.guidePrefs(), behind a lazily
 * created singleton. The drawn-video flag is also cached in a field when the instance is built. As
 * a result, checkAndMarkVideoDrawn answers from memory and writes to the store at most once per
 * instance.
 */
package sdk.content.internal.core.feed.util;

import app.tnc.util.DpPrefs;
import app.tnc.util.KvStoreFactory;

import java.util.Set;

/**
 * 视频相关引导持久化
 */
public final class VideoGuidePrefs {
    public static volatile VideoGuidePrefs sInstance = null;

    public KvStoreFactory mPrefs;

    public boolean hasDrawnVideo = false;

    public static VideoGuidePrefs getInstance() {
        if (sInstance == null) {
            synchronized (VideoGuidePrefs.class) {
                if (sInstance == null) {
                    sInstance = new VideoGuidePrefs();
                }
            }
        }
        return sInstance;
    }


    public VideoGuidePrefs() {
        mPrefs = DpPrefs.guidePrefs();
        // Read from the store only here; later checks go through the field.
        hasDrawnVideo = mPrefs.getBoolean("has_draw_video", false);
    }

    public Set<String> getWatchedVideoSet() {
        return mPrefs.getStringSet("hadWatchedVideoSet", null);
    }

    public void markFollowGuideShown() {
        mPrefs.putBoolean("hadFollowGuideShown", true);
    }

    public boolean isLikeGuideShown() {
        return mPrefs.getBoolean("hadLikeGuideShown", false);
    }

    public boolean isFollowGuideShown() {
        return mPrefs.getBoolean("hadFollowGuideShown", false);
    }

    public void setWatchedVideoSet(Set<String> videoSet) {
        mPrefs.putStringSet("hadWatchedVideoSet", videoSet);
    }

    /**
     * Returns the value from before the call. It is false the first time the flag has ever been
     * set, since the flag persists in the store, and true afterwards.
     */
    public boolean checkAndMarkVideoDrawn() {
        boolean result = hasDrawnVideo;
        if (!hasDrawnVideo) {
            hasDrawnVideo = true;
            mPrefs.putBoolean("has_draw_video", true);
        }
        return result;
    }

    public void markLikeGuideShown() {
        mPrefs.putBoolean("hadLikeGuideShown", true);
    }

    public static boolean isSpecialAdType(int type) {
        // True only for the six listed type codes. Code 100 is also the type that
        // canShowCardForType rejects.
        boolean result = type == 100 || type == 2 || type == 16
                || type == 15 || type == 19 || type == 20;
        return result;
    }
}
