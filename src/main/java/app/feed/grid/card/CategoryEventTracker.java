/*
 * Sends analytics events for a category grid through a single shared tracker: one for a
 * pull-to-refresh and one for an item's on-screen display. Each method checks its inputs and
 * returns early, without sending, when they are incomplete. Otherwise it fills an EventBuilder
 * with key/value pairs and calls send().
 */
package app.feed.grid.card;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.utils.LG;

import sdk.content.internal.core.feed.event.EventBuilder;
import app.feed.item.FeedItem;
import app.feed.report.DislikeReporter;

public class CategoryEventTracker {

    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked check also sees
     * a fully built tracker.
     */
    public static volatile CategoryEventTracker instance;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check inside it stops two threads from each creating a tracker.
     */
    public static CategoryEventTracker getInstance() {
        if (instance == null) {
            synchronized (CategoryEventTracker.class) {
                if (instance == null) {
                    instance = new CategoryEventTracker();
                }
            }
        }
        return instance;
    }

    public void reportPullRefresh(DPWidgetGridParams gridParams, String category) {
        if (gridParams == null) {
            return;
        }
        // Maps the grid's card style to a scene code before lookup: style 2 gives 11, style 1
        // gives 1, and any other style, such as 0, stays 0.
        int sceneStyle = 0;
        if (gridParams.mCardStyle == 2) {
            sceneStyle = 11;
        } else if (gridParams.mCardStyle == 1) {
            sceneStyle = 1;
        }
        EventBuilder builder = EventBuilder.create(category, "category_refresh_pull", gridParams.mScene, null);
        builder.put("category_name", category);
        builder.put("position", "detail");
        builder.put("scene_type", DislikeReporter.getSceneType(sceneStyle));
        builder.send();
    }

    public void reportClientShow(String category, FeedItem feedItem, long duration, long total, String popupToast) {
        // A group id of -1 is treated as "no group", so the event is logged as an exception and
        // not sent.
        if (TextUtils.isEmpty(category) || feedItem == null || feedItem.getGroupId() == -1) {
            LG.d("GridLog", "grid client show category or groupId exception");
            return;
        }
        // The third argument is the slot that reportPullRefresh fills with the grid's scene; here
        // the caller's popupToast string goes there.
        EventBuilder builder = EventBuilder.create(category, "client_show", popupToast, null);
        builder.put("category_name", category);
        builder.put("group_id", feedItem.getGroupId());
        builder.put("category_server", feedItem.getCategoryServer());
        builder.put("item_id", feedItem.getItemId());
        builder.put("group_source", feedItem.getGroupSource());
        builder.put("duration", duration);
        builder.put("max_duration", total);
        builder.send();
        LG.d("gridClientShow groupId = " + feedItem.getGroupId() + ", duration = " + duration + ", maxDuration = " + total);
    }
}
