/*
 * Lazily builds a LiveView through LiveService and gives it the item's stream URL once per load
 * cycle. streamLoaded is set by loadStream and cleared by pause, by a fresh getLiveView creation
 * and by release, so a play after a pause sends the URL again before playing. release pauses and
 * drops the context, the item and the view.
 */
package app.draw.ad.holder;

import android.content.Context;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import app.feed.item.FeedItem;
import app.sdk.content.core.feature.live.LiveService;
import app.sdk.content.core.feature.live.LiveView;

/**
 * Creates the live view of a feed item and controls its stream playback.
 */
public class LiveViewController {
    public Context context;
    public FeedItem feedItem;
    public LiveView liveView;
    public boolean streamLoaded = false;

    public LiveViewController(Context context, FeedItem feedItem) {
        this.context = context;
        this.feedItem = feedItem;
    }

    private Context getContext() {
        // Falls back to InnerManager's context once release has set the field to null.
        return context != null ? context : InnerManager.getContext();
    }

    public static LiveViewController create(Context context, FeedItem feedItem) {
        return new LiveViewController(context, feedItem);
    }

    public void play() {
        // Ensures the view has a URL before playing; with no view, loadStream logs and play does
        // nothing.
        loadStream();
        if (liveView != null) {
            liveView.play();
        }
    }

    public void pause() {
        if (liveView != null) {
            liveView.pause();
        }
        // Clearing the flag makes the next play or loadStream set the URL again.
        streamLoaded = false;
    }

    public LiveView getLiveView(String category, String channelType) {
        // Created once; later calls return the same view and ignore their category and channel
        // type arguments.
        if (liveView == null) {
            streamLoaded = false;
            liveView = createLiveView(category, channelType);
        }
        return liveView;
    }

    public final LiveView createLiveView(String category, String channelType) {
        return ServiceManager.getInstance()
                .getService(LiveService.class)
                .createView(getContext(), category, channelType);
    }

    public void release() {
        // Pauses first, while liveView is still set, so the view is stopped before its reference
        // is dropped.
        pause();
        context = null;
        feedItem = null;
        streamLoaded = false;
        liveView = null;
    }

    public void loadStream() {
        if (streamLoaded) {
            return;
        }
        LiveView view = liveView;
        if (view == null) {
            LG.e("DrawLiveHelper", "stream() failed, mLiveView is null");
            return;
        }
        // A null stream URL is passed to the view as an empty string.
        String streamUrl = feedItem.getStreamUrl() != null ? feedItem.getStreamUrl().toString() : "";
        view.setStreamUrl(streamUrl);
        streamLoaded = true;
    }
}
