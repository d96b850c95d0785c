/*
 * Applies a like or unlike to a live feed item optimistically. It marks the item pending in
 * LiveCacheManager, caches the new liked state and dispatches a LiveStatusUpdater with it, then
 * sends the request through DataApi. On success only the pending mark is cleared. On error the
 * cached state is reversed and a retry toast is shown. A second update is then dispatched with the
 * opposite state and the like count moved back by one. The pending mark blocks further actions on
 * the same item until its request answers.
 */
package app.draw.ad.holder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import api.endpoints.DataApi;
import app.feed.item.FeedItem;
import app.sdk.content.core.feature.net.RequestCallback;
import app.model2.LiveStreamResponse;
import app.sdk.content.core.feature.update.LiveStatusUpdater;
import sdk.content.internal.core.feed.util.LiveCacheManager;
import sdk.content.internal.core.feed.util.LiveToastHelper;

/**
 * Handles like / unlike interactions for live stream items.
 * Applies optimistic UI updates and rolls back on network failure.
 */
public class LiveActionHelper {

    // ==================== Public API ====================

    /** Submit a like action. */
    public static void submitLike(FeedItem feed, String scene) {
        submitAction(true, feed, scene);
    }

    /** Submit an unlike action. */
    public static void submitUnlike(FeedItem feed, String scene) {
        submitAction(false, feed, scene);
    }

    // ==================== Core Logic ====================

    public static void submitAction(final boolean liked,
                                    final FeedItem feed,
                                    String scene) {
        // A null item or a group id of zero or below is ignored, with no cache change, update or
        // request.
        if (feed == null || feed.getGroupId() <= 0) {
            return;
        }

        // A second tap while a request is in flight does nothing; the mark set next stays until
        // one of the request callbacks clears it.
        if (isPending(feed.getGroupId())) {
            return;
        }
        LiveCacheManager.getInstance().markPending(feed.getGroupId());

        // Optimistic update
        if (liked) {
            LiveCacheManager.getInstance().markLiked(feed.getGroupId());
        } else {
            LiveCacheManager.getInstance().markUnliked(feed.getGroupId());
        }

        // Build and dispatch state update
        LiveStatusUpdater updater = new LiveStatusUpdater(feed);
        updater.setFeedId(feed.getGroupId());
        updater.setLiked(liked);
        // The count is passed on as the item currently holds it; this method does not add or
        // subtract for the optimistic update.
        updater.setLikeCount(feed.getLikeCount());
        updater.dispatch();

        // Send network request
        if (liked) {
            // Likes go through requestRefreshTip and unlikes through requestUserAction, each with
            // its own success and rollback handling.
            DataApi.getInstance().requestRefreshTip(scene, feed.getGroupId(), new RequestCallback<LiveStreamResponse>() {
                @Override
                public void onSuccess(LiveStreamResponse videoResponse) {
                    LiveCacheManager.getInstance().clearPending(feed.getGroupId());
                }

                @Override
                public void onError(int code, String msg, @Nullable LiveStreamResponse videoResponse) {
                    // The pending mark is cleared before rolling back so the user can retry at
                    // once.
                    LiveCacheManager.getInstance().clearPending(feed.getGroupId());
                    // Rollback
                    LiveCacheManager.getInstance().markUnliked(feed.getGroupId());
                    // A null context makes the toast fall back to InnerManager's context.
                    notifyFailure(null, true);
                    LiveStatusUpdater rollbackUpdater = new LiveStatusUpdater(feed);
                    rollbackUpdater.setFeedId(feed.getGroupId());
                    rollbackUpdater.setLiked(false);
                    // Example: with a like count of 10, the rollback dispatches liked false with a
                    // count of 9.
                    rollbackUpdater.setLikeCount(feed.getLikeCount() - 1);
                    rollbackUpdater.dispatch();
                }
            });
        } else {
            DataApi.getInstance().requestUserAction(scene, feed.getGroupId(), new RequestCallback<LiveStreamResponse>() {
                @Override
                public void onSuccess(LiveStreamResponse videoResponse) {
                    LiveCacheManager.getInstance().clearPending(feed.getGroupId());
                }

                @Override
                public void onError(int code, String msg, @Nullable LiveStreamResponse videoResponse) {
                    LiveCacheManager.getInstance().clearPending(feed.getGroupId());
                    // Rollback
                    LiveCacheManager.getInstance().markLiked(feed.getGroupId());
                    notifyFailure(null, false);
                    LiveStatusUpdater rollbackUpdater = new LiveStatusUpdater(feed);
                    rollbackUpdater.setFeedId(feed.getGroupId());
                    rollbackUpdater.setLiked(true);
                    // Example: with a like count of 10, the rollback dispatches liked true with a
                    // count of 11.
                    rollbackUpdater.setLikeCount(feed.getLikeCount() + 1);
                    rollbackUpdater.dispatch();
                }
            });
        }
    }

    // ==================== Query Helpers ====================

    public static boolean isPending(long feedId) {
        return LiveCacheManager.getInstance().hasPending(feedId);
    }

    public static boolean isSettled(long feedId) {
        return LiveCacheManager.getInstance().hasSettled(feedId);
    }

    // ==================== Toast Feedback ====================

    public static boolean showRetryIfOffline(@Nullable Context ctx, boolean success) {
        // Returns false with no toast when the network is active. Otherwise it shows the retry
        // toast and returns true.
        if (NetworkUtils.isActive(InnerManager.getContext())) {
            return false;
        }
        showRetryToast(ctx, success);
        return true;
    }

    public static void notifyFailure(Context ctx, boolean wasLiked) {
        // The flag is passed on, but showRetryToast shows the same text for both values.
        showRetryToast(ctx, wasLiked);
    }

    public static void showRetryToast(Context ctx, boolean wasLiked) {
        String msg = "操作失败，请重试";
        // A null context falls back to InnerManager.getContext().
        LiveToastHelper.showToast(ctx == null ? InnerManager.getContext() : ctx, msg);
    }
}
