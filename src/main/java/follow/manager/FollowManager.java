/*
 * Keeps follow and unfollow requests for the same target from overlapping and mirrors their
 * outcome locally. Each public entry method rejects a target already in flight, marks it in
 * followingStates and changes the target's BitFlagRegistry flag before the answer arrives. It then
 * sends a BaseCheck through DataApi.requestAction. Both response paths clear the in-flight mark
 * and post a FollowEvent. Success caches the returned ItemDetail; failure restores the flag and
 * sets the item's followed value back. sendFollowRequest reports to a StatusCallback, while
 * sendUnfollowRequest shows a toast on failure instead.
 */
package follow.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api.endpoints.DataApi;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.event.FollowEvent;
import sdk.content.internal.core.feed.util.BitFlagRegistry;
import sdk.content.internal.core.feed.util.LiveToastHelper;
import app.feed.item.ItemDetail;
import sdk.content.core.internal.feed.item.RouteWrapper;
import sdk.content.core.internal.feed.model.AdTask;
import sdk.content.core.internal.feed.request.BaseCheck;

public class FollowManager {

    public static volatile FollowManager instance;
    /**
     * In-flight marks keyed by target id; only true is stored and clearPending removes the key, so
     * a key's presence means its request has not yet answered.
     */
    public final Map<String, Boolean> followingStates = new ConcurrentHashMap<>();
    /**
     * Last ItemDetail seen per item id; getCachedItem looks up by target id, so a hit needs the
     * item id to equal the target id, and a later item with the same id replaces the earlier one.
     */
    public final Map<String, ItemDetail> pendingActions = new ConcurrentHashMap<>();

    /**
     * Reads the flag the entry methods set or clear before sending, so during a request it shows
     * the value assumed before the answer.
     */
    public boolean isFollowBlocked(String feedGroupId) {
        return BitFlagRegistry.getInstance().isFlagSet(feedGroupId);
    }

    public static FollowManager getInstance() {
        if (instance == null) {
            synchronized (FollowManager.class) {
                if (instance == null) {
                    instance = new FollowManager();
                }
            }
        }
        return instance;
    }

    public final void showToast(Context context, boolean isFollow) {
        String msg = isFollow ? "关注失败，请重试" : "取关失败，请重试";
        // A null context falls back to the application context, so response callbacks without a
        // view can still show the toast; isFollow only picks which of two failure messages
        // appears.
        LiveToastHelper.show(context == null ? InnerManager.getContext() : context, msg);
    }

    public boolean checkNetworkError(@Nullable Context context, boolean isFollow) {
        // Connectivity is checked on the application context whatever context is passed; the
        // passed one serves only the toast, and true means offline.
        if (!NetworkUtils.isActive(InnerManager.getContext())) {
            showToast(context, isFollow);
            return true;
        }
        return false;
    }

    public void cacheItem(ItemDetail item) {
        // Null items and items without an id are skipped, which lets the error paths pass a
        // possibly null lookup result straight in.
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            pendingActions.put(item.getId(), item);
        }
    }

    public void followAction(long userId, String targetId, int type, String source) {
        // A second call while the target's request is unanswered returns silently; an empty target
        // id never counts as pending, so it is never held back.
        if (isPending(targetId)) return;
        markPending(targetId);
        // Cleared before sending; sendUnfollowRequest's error path sets it again because it runs
        // with isFollowing false.
        BitFlagRegistry.getInstance().clearFlag(targetId);

        BaseCheck baseCheck = BaseCheck.create();
        baseCheck.setSource(source);
        baseCheck.setUserId(userId);
        baseCheck.setTargetId(targetId);
        baseCheck.setType(type);
        // Sent with direction false and no StatusCallback, so a failure surfaces only as the toast
        // and the failure FollowEvent.
        sendUnfollowRequest(false, baseCheck);
    }

    public final void sendFollowRequest(final boolean isFollowing, final BaseCheck baseCheck, final StatusCallback callback) {
        DataApi.requestAction(isFollowing, baseCheck, new RequestCallback<AdTask>() {
            @Override
            public void onSuccess(AdTask adTask) {
                // Cleared first so the next action on this target is accepted; without it
                // isPending would keep rejecting that target.
                clearPending(baseCheck.targetId);
                RouteWrapper adLiveRespResult = adTask.getData();
                ItemDetail itemDetail = adLiveRespResult.getItem();
                cacheItem(itemDetail);
                if (callback != null) {
                    callback.onFailure(adTask.getCode());
                }

                // Looked up after caching the response item, so when that item's id equals the
                // target id, it is the item updated here.
                ItemDetail itemDetail2 = getCachedItem(baseCheck.targetId);
                if (itemDetail2 != null) {
                    itemDetail2.setFollowed(isFollowing);
                }

                FollowEvent userActionLog = new FollowEvent();
                userActionLog.setSuccess(true);
                userActionLog.setUnfollow(!isFollowing);
                userActionLog.setTargetId(baseCheck.targetId);
                userActionLog.setItem(itemDetail2);
                userActionLog.post();
            }

            @Override
            public void onError(int errorCode, String errorMsg, @Nullable AdTask adTask) {
                clearPending(baseCheck.targetId);
                // Revert the local state set before the request
                if (isFollowing) {
                    // Example: unfollowAction set the flag and sent true, so it is cleared here;
                    // followAction cleared it and sent false, so the matching path sets it again.
                    BitFlagRegistry.getInstance().clearFlag(baseCheck.targetId);
                } else {
                    BitFlagRegistry.getInstance().setFlag(baseCheck.targetId);
                }
                if (errorCode == 11) {
                    if (callback != null) {
                        callback.onFailure(11);
                    }

                } else {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }

                }

                // The item from the error response is preferred, then the cached one; it gets
                // followed set to the opposite direction and is cached again, and cacheItem
                // ignores null.
                ItemDetail targetItemDetail = null;
                if (adTask != null && adTask.getData() != null) {
                    targetItemDetail = adTask.getData().getItem();
                }
                if (targetItemDetail == null) {
                    targetItemDetail = getCachedItem(baseCheck.targetId);
                }
                if (targetItemDetail != null) {
                    targetItemDetail.setFollowed(!isFollowing);
                }
                cacheItem(targetItemDetail);

                FollowEvent userActionLog = new FollowEvent();
                userActionLog.setSuccess(false);
                userActionLog.setUnfollow(!isFollowing);
                userActionLog.setTargetId(baseCheck.targetId);
                userActionLog.setItem(targetItemDetail);
                userActionLog.post();
            }
        });
    }


    public void markPending(String targetId) {
        // Empty ids are ignored here and in isPending and clearPending, so they never mark or
        // block a target.
        if (TextUtils.isEmpty(targetId)) return;
        followingStates.put(targetId, true);
    }

    @Nullable
    public ItemDetail getCachedItem(String targetId) {
        // Returns null for an empty id or when nothing is cached under it.
        if (!TextUtils.isEmpty(targetId)) return pendingActions.get(targetId);
        return null;
    }

    /**
     * Unlike followAction, this sets the flag, sends direction true through sendFollowRequest and
     * passes callback, which may be null.
     */
    public void unfollowAction(long userId, String targetId, int type, String source, StatusCallback callback) {
        if (isPending(targetId)) return;

        markPending(targetId);
        BitFlagRegistry.getInstance().setFlag(targetId);
        BaseCheck baseCheck = BaseCheck.create();
        baseCheck.setSource(source);
        baseCheck.setUserId(userId);
        baseCheck.setTargetId(targetId);
        baseCheck.setType(type);
        sendFollowRequest(true, baseCheck, callback);
    }


    public boolean isPending(String targetId) {
        if (TextUtils.isEmpty(targetId)) return false;
        Boolean state = followingStates.get(targetId);
        // A missing key gives null, which counts as not pending rather than being unboxed.
        return state != null && state;
    }

    public final void sendUnfollowRequest(final boolean isFollowing, final BaseCheck baseCheck) {

        // Sends the same request as sendFollowRequest but takes no StatusCallback, and success
        // only caches the response item without setting followed.
        DataApi.requestAction(isFollowing, baseCheck, new RequestCallback<AdTask>() {
            @Override
            public void onSuccess(AdTask adTask) {
                clearPending(baseCheck.targetId);
                RouteWrapper adLiveRespResult = adTask.getData();
                ItemDetail itemDetail = adLiveRespResult.getItem();
                cacheItem(itemDetail);
                FollowEvent userActionLog = new FollowEvent();
                userActionLog.setSuccess(true);
                userActionLog.setUnfollow(!isFollowing);
                userActionLog.setTargetId(baseCheck.targetId);
                userActionLog.setItem(getCachedItem(baseCheck.targetId));
                userActionLog.post();
            }

            @Override
            public void onError(int errorCode, String errorMsg, @Nullable AdTask adTask) {
                clearPending(baseCheck.targetId);
                // Revert the local state set before the request
                if (isFollowing) {
                    BitFlagRegistry.getInstance().clearFlag(baseCheck.targetId);
                } else {
                    BitFlagRegistry.getInstance().setFlag(baseCheck.targetId);
                }
                // Passing a null context makes showToast use the application context.
                showFollowError(FollowManager.this, null, isFollowing);

                ItemDetail targetItemDetail = null;
                if (adTask != null && adTask.getData() != null) {
                    targetItemDetail = adTask.getData().getItem();
                }
                if (targetItemDetail == null) {
                    targetItemDetail = getCachedItem(baseCheck.targetId);
                }
                if (targetItemDetail != null) {
                    targetItemDetail.setFollowed(!isFollowing);
                }
                cacheItem(targetItemDetail);
                FollowEvent userActionLog = new FollowEvent();
                userActionLog.setSuccess(false);
                userActionLog.setUnfollow(!isFollowing);
                userActionLog.setTargetId(baseCheck.targetId);
                userActionLog.setItem(targetItemDetail);
                userActionLog.post();
            }
        });
    }

    public static void showFollowError(FollowManager followManager, Context context, boolean isFollow) {
        followManager.showToast(context, isFollow);
    }


    public void clearPending(String targetId) {
        if (TextUtils.isEmpty(targetId)) return;
        followingStates.remove(targetId);
    }

    /**
     * Same steps as unfollowAction, but the request goes through sendUnfollowRequest, so a failure
     * shows a toast instead of reaching a callback.
     */
    public void unfollowQuick(long userId, String targetId, int type, String source) {
        if (isPending(targetId)) return;

        markPending(targetId);
        BitFlagRegistry.getInstance().setFlag(targetId);
        BaseCheck baseCheck = BaseCheck.create();
        baseCheck.setSource(source);
        baseCheck.setUserId(userId);
        baseCheck.setTargetId(targetId);
        baseCheck.setType(type);
        sendUnfollowRequest(true, baseCheck);
    }
}
