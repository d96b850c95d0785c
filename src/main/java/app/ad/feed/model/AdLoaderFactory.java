package app.ad.feed.model;

import com.bytedance.sdk.dp.IDPAdListener;

/** Makes the loader for an ad style of the content feeds. */
public interface AdLoaderFactory {
    AdLoadCallbacks createLoader(boolean isLoadOb, int adStyle, AdDrawSession drawSession, IDPAdListener adListener);
}
