/*
 * Wraps two form-encoded network calls on a user's liked videos: one fetches a page of the like
 * list, the other posts a batch of group ids to the batch-unlike endpoint. Each call merges its
 * own params with the shared common params, adds a random Salt header, enqueues the request, and
 * on load parses the body into a result object. That result goes to the caller's callback as
 * success or error. Parse time is reported to Monitor under a per-call key. A null callback means
 * responses are ignored.
 */
package api.mix.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import content.sdk.core.internal.app.base.ErrorMessages;
import content.sdk.core.internal.app.base.RequestCallback;
import ad.load.callback.LoadCallback;
import api.endpoints.ApiUrls;
import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;
import sdk.content.internal.core.feed.request.RequestImpl;
import app.feed.item.FeedItem;
import app.model2.PageResult2;
import app.model2.SubmitResult;
import content.sdk.core.internal.app.net.Monitor;
import sdk.internal.lib.core.net.task.TaskManager;
import app.tnc.util.HashUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteApi {
    /**
     * count and cursor are sent as decimal strings; the response's cursor field is stored as the
     * parsed page's index.
     */
    public static void requestFavoriteVideos(int count, int cursor, final RequestCallback<PageResult2> callback) {
        RequestImpl request = TaskManager.create()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", HashUtils.randomShortId())
                .setUrl(ApiUrls.getLikeListUrl())
                .setParams(buildFavoriteParams(count, cursor));

        request.enqueue(new LoadCallback<String>() {
            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                if (callback != null) {
                    try {
                        // Timing starts only after the response arrives, so the reported value
                        // covers JSON building and parsing, not the network round trip.
                        long startRsp = SystemClock.elapsedRealtime();
                        JSONObject json = JSON.build(result.body);
                        PageResult2 parsedResult = parseFavoriteListPage(json);
                        long endRsp = SystemClock.elapsedRealtime();
                        Monitor.report("FavoriteVideoRsp", endRsp - startRsp);

                        if (parsedResult.isSuccess()) {
                            callback.onSuccess(parsedResult);
                        } else {
                            int errorCode = parsedResult.getErrorCode();
                            String errorMsg = parsedResult.getErrorMessage();
                            // An empty server message falls back to the shared message table for
                            // the same error code.
                            if (TextUtils.isEmpty(errorMsg)) {
                                errorMsg = ErrorMessages.getMessage(errorCode);
                            }
                            callback.onError(errorCode, errorMsg, parsedResult);
                        }
                    } catch (Throwable throwable) {
                        callback.onError(-2, ErrorMessages.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onError(LoadRequest request, int code, String error, Throwable throwable) {
                if (callback != null) {
                    callback.onError(code, error, null);
                }
            }
        });
    }

    public static Map<String, String> buildFavoriteParams(int count, int cursor) {
        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(count));
        params.put("cursor", String.valueOf(cursor));
        // Common params are merged after count and cursor, so a common param with the same key
        // would overwrite them.
        params.putAll(ActivityTracker.addCommonParams(FeedRequestBuilder.commonParams()));
        return params;
    }

    public static PageResult2 parseFavoriteList(JSONObject json) {
        PageResult2 result = new PageResult2();
        result.setRawJson(json);
        result.setTotal(JSON.getInt(json, "total"));
        result.setPageIndex(JSON.getInt(json, "cursor"));
        result.setHasMore(JSON.getBoolean(json, "has_more"));
        result.setData(parseFavoriteItems(JSON.getJsonArray(json, "data")));
        return result;
    }

    /**
     * Delegates unchanged to parseFavoriteList; the request callback goes through this method.
     */
    public static PageResult2 parseFavoriteListPage(JSONObject json) {
        return parseFavoriteList(json);
    }

    public static List<FeedItem> parseFavoriteItems(JSONArray arr) {
        List<FeedItem> items = new ArrayList<>();
        // A null array gives an empty list, not null. Entries that are not JSON objects are
        // skipped, so the list can be shorter than the array.
        if (arr == null) return items;
        int n = arr.length();
        for (int i = 0; i < n; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) items.add(ActivityTracker.parseFeedItem(obj));
        }
        return items;
    }

    public static void sendInvalidFavorites(List<FeedItem> items, final RequestCallback<SubmitResult> callback) {
        Map<String, String> params = new HashMap<>(ActivityTracker.addCommonParams(FeedRequestBuilder.commonParams()));
        StringBuilder sb = new StringBuilder();
        // cnt counts only non-null items, so nulls don't use up the 100 slots; for example, 150
        // items with 10 nulls among the first 110 send the first 100 non-null ids.
        int cnt = 0;
        // at most 100 group ids are sent in one request
        for (FeedItem it : items) {
            if (cnt >= 100) break;
            if (it != null) {
                cnt++;
                // Every id is followed by a comma, so ids 5 and 9 give "5,9,". An empty or
                // all-null list sends an empty string.
                sb.append(it.getGroupId()).append(",");
            }
        }
        params.put("group_ids", sb.toString());

        RequestImpl request = TaskManager.create()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", HashUtils.randomShortId())
                .setUrl(ApiUrls.getBatchUnlikeUrl())
                .setParams(params);

        request.enqueue(new LoadCallback<String>() {
            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                if (callback != null) {
                    try {
                        // As in the list call, the timed span covers only body parsing, here
                        // including the failed-id loop.
                        long startRsp = SystemClock.elapsedRealtime();
                        JSONObject json = JSON.build(result.body);
                        SubmitResult parsedResult = new SubmitResult();
                        parsedResult.setRawJson(json);
                        parsedResult.setFailCount(JSON.getInt(json, "fail_count"));
                        parsedResult.setCleanCount(JSON.getInt(json, "clean_count"));
                        JSONArray arr = JSON.getJsonArray(json, "fail_group_ids");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                // Each id is parsed on its own, so an entry that is not a valid
                                // long is dropped without failing the whole response.
                                try {
                                    parsedResult.addFailGroupId(Long.valueOf(arr.getString(i)));
                                } catch (Throwable ignored) {}
                            }
                        }
                        long endRsp = SystemClock.elapsedRealtime();
                        Monitor.report("FavoriteInvalidRsp", endRsp - startRsp);

                        if (parsedResult.isSuccess()) {
                            callback.onSuccess(parsedResult);
                        } else {
                            int errorCode = parsedResult.getErrorCode();
                            String errorMsg = parsedResult.getErrorMessage();
                            if (TextUtils.isEmpty(errorMsg)) {
                                errorMsg = ErrorMessages.getMessage(errorCode);
                            }
                            callback.onError(errorCode, errorMsg, parsedResult);
                        }
                    } catch (Throwable throwable) {
                        callback.onError(-2, ErrorMessages.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onError(LoadRequest request, int code, String error, Throwable throwable) {
                // Network-level errors skip parsing entirely and hand the caller a null result.
                if (callback != null) {
                    callback.onError(code, error, null);
                }
            }
        });
    }
}
