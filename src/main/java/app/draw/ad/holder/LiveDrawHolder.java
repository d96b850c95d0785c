/*
 * Holds a live stream item in a feed list and reports how long it stayed visible. onViewCreated
 * finds the container. bindData creates a LiveViewController once, gets its LiveView under a
 * category chosen from sceneType and the item's category, adds the view to the container and loads
 * the stream. onShow and onEnd start playback and stamp a start time. onPause and onStart pause
 * playback and report the time since whichever stamp is set, then clear it. onUnbind releases the
 * controller and empties the container.
 */
package app.draw.ad.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

import app.feed.item.FeedItem;
import app.sdk.content.core.feature.live.LiveView;
import app.sdk.content.core.feature.live.LiveViewCallback;
import sdk.content.internal.core.feed.event.EventBuilder;
import app.res.ids.AppResources;

/**
 * View holder that shows a live stream item in the draw feed
 * and reports how long it was watched.
 */
public class LiveDrawHolder extends BaseDrawListener<FeedItem> {
    public FeedItem feedItem;
    public BrightnessHelper.DrawAdController drawListener;
    public FrameLayout container;
    public int sceneType = 0;
    /**
     * Nonzero while a visible period that began in onShow is still open; it is zeroed once
     * reported so each period is sent once.
     */
    public long showStartTime = 0;
    /**
     * Same role as showStartTime for periods that began in onEnd.
     */
    public long resumeStartTime = 0;
    public String pageName, sourceId;
    public Map<String, Object> extraParams;
    public LiveViewController livePresenter;

    public LiveDrawHolder(int sceneType, BrightnessHelper.DrawAdController listener,
                          DPWidgetDrawParams params, int index,
                          String category, String tag, Map<String, Object> map) {
        // The category becomes pageName and the tag becomes sourceId; both, with the map, go into
        // every reported watch event.
        this.sceneType = sceneType;
        this.drawListener = listener;
        this.pageName = category;
        this.sourceId = tag;
        this.extraParams = map;
    }

    @Override
    public void onUnbind() {
        if (livePresenter != null) {
            // Released before the reference is dropped, so the view is paused and the controller
            // lets go of its context and view.
            livePresenter.release();
            livePresenter = null;
        }
        if (container != null) {
            // Removes the LiveView added in bindData, so a later bind does not stack a second
            // view.
            container.removeAllViews();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (livePresenter != null) {
            livePresenter.play();
            if (drawListener != null) {
                // The listener is told only when a controller exists; the timestamp below is set
                // either way.
                drawListener.onAdShown(feedItem);
            }
        }
        showStartTime = System.currentTimeMillis();
        LG.d("DrawHolderLive", "show");
    }

    @Override
    public Object createView() {
        // Returns a layout resource id, not an inflated View.
        return AppResources.LayoutResources.draw_live_holder;
    }

    public final void ensurePresenter(Context ctx, FeedItem item) {
        // A controller is kept across binds until onUnbind clears it, so it stays tied to the item
        // it was created with.
        if (livePresenter == null) {
            livePresenter = LiveViewController.create(ctx, item);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void bindData(boolean b, FeedItem entry, int index, @NonNull View view) {
        this.feedItem = entry;
        Context viewContext = view.getContext();
        ensurePresenter(viewContext, feedItem);
        if (livePresenter != null) {
            LiveView liveView = null;
            // Scene type 100 uses the live_channel category. Otherwise the category is
            // homepage_hot_task if the item's own category matches it, else homepage_hot. The
            // channel type is live_cell in both cases.
            if (sceneType == 100) {
                LG.d("DrawHolderLive", "from live entrance: live_channel");
                liveView = livePresenter.getLiveView("live_channel", "live_cell");
            } else {
                String category = feedItem.getCategory();
                String defaultCategory = "homepage_hot_task".equals(category) ? "homepage_hot_task" : "homepage_hot";
                "live_cell".equals(feedItem.getChannelType());
                LG.d("DrawHolderLive", "from default: " + defaultCategory + ", live_cell");
                liveView = livePresenter.getLiveView(defaultCategory, "live_cell"); // not through the live entrance
            }
            if (liveView != null) {
                liveView.setCallback(new LiveViewCallback<Void>() {

                });

                // Needs onViewCreated to have run first, since container is only set there.
                container.addView(liveView.getView());
                // Sets the stream URL now; later play calls skip this until a pause clears the
                // loaded flag.
                livePresenter.loadStream();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (livePresenter != null) {
            livePresenter.pause();
        }
        // The show stamp wins over the resume stamp. Example: shown at 1000 and stopped at 4000,
        // the holder reports 3000 ms.
        if (showStartTime != 0) {
            reportWatchDuration(System.currentTimeMillis() - showStartTime);
            showStartTime = 0;
        } else if (resumeStartTime != 0) {
            reportWatchDuration(System.currentTimeMillis() - resumeStartTime);
            resumeStartTime = 0;
        }
        LG.d("DrawHolderLive", "stop");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (livePresenter != null) {
            livePresenter.pause();
        }
        if (showStartTime != 0) {
            reportWatchDuration(System.currentTimeMillis() - showStartTime);
            showStartTime = 0;
        } else if (resumeStartTime != 0) {
            reportWatchDuration(System.currentTimeMillis() - resumeStartTime);
            resumeStartTime = 0;
        }
        LG.d("DrawHolderLive", "pause");
    }

    @Override
    public void onViewCreated(FeedItem entry, int index, @NonNull View view) {
        this.feedItem = entry;
        container = view.findViewById(AppResources.ViewIds.live_container);
    }

    // Reports the watch duration in milliseconds; durations under 10 ms are skipped
    public final void reportWatchDuration(long duration) {
        // Example: a 5 ms visit reports nothing, and 10 ms is reported.
        if (duration < 10) {
            return;
        }
        EventBuilder builder = EventBuilder.create(sourceId, "live_preview_over", pageName, extraParams);
        builder.put("duration", String.valueOf(duration));
        // The scene name follows the same sceneType 100 test that picked the live view category.
        String sceneName = sceneType == 100 ? "live_preview_feed" : "live_video_feed";
        builder.put("show_scene", sceneName);
        builder.put("category_server", feedItem.getCategoryServer());
        builder.report();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (livePresenter != null) {
            livePresenter.play();
        }
        // Starts a new period measured by the next onPause or onStart.
        resumeStartTime = System.currentTimeMillis();
        LG.d("DrawHolderLive", "resume");
    }
}
