/*
 * Builds signed request parameters and sends paged requests to the user video list and
 * related-items endpoints, then turns the JSON replies into page objects. fetchMixes and the first
 * fetchAuthorMixes enqueue a form-encoded request, parse the string body through parseFeedResponse
 * or parseAuthorMixRsp, and map the outcome onto the callback's onSuccess or onFailure. The other
 * fetchAuthorMixes and fetchRelated pass their map and a parser function to ContentRequest.send
 * instead. Every request starts from buildSignedParams, so each call gets a fresh nonce and
 * timestamp. Page parsing reads total, cursor, has_more and data, turning data entries into
 * MixInfo or FeedItem lists.
 */
package api.mix.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sdk.content.internal.core.feed.account.InfoRegistry;
import sdk.content.internal.core.feed.api.ApiResponse;
import sdk.content.internal.core.feed.api.ErrorMessages;
import sdk.content.internal.core.feed.api.RequestCallback;
import ad.load.callback.LoadCallback;
import api.endpoints.ApiUrls;
import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;
import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.model.MixInfo;
import sdk.content.internal.core.feed.page.MixPage;
import app.model2.PageState;
import sdk.content.internal.core.feed.partner.PartnerConfig;
import sdk.content.internal.core.feed.request.RequestImpl;
import sdk.content.internal.core.feed.support.PerfLogger;
import sdk.internal.lib.core.net.task.TaskManager;
import app.tnc.util.DeviceIdHelper;
import app.tnc.util.HashUtils;
import app.tnc.util.ScreenUtils2;
import sdk.content.internal.core.util.ServerClock;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorMixApi {
    /**
     * Returns a new mutable map on each call, so callers add their own keys to it without
     * affecting other requests.
     */
    public static Map<String, String> buildSignedParams() {
        Map<String, String> params = new HashMap<>();
        // Device ids are loaded before any value below is read.
        DeviceIdHelper.ensureLoaded();
        String nonce = HashUtils.shortUuid();
        // Server time is used rather than the device clock, in whole seconds: 1700000123456 ms
        // becomes "1700000123".
        String timestamp = String.valueOf(ServerClock.getInstance().currentTimeMillis() / 1000);
        // The signature is derived from this call's nonce, the secure key and the same timestamp
        // sent below, so all three must come from one call.
        String signature = HashUtils.sha1OfSorted(nonce, DevInfo.sSecureKey, timestamp);
        String accessToken = InfoRegistry.getInstance().getAccessToken();
        params.put("sdk_version", "3.6.0.0");
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerConfig.getPartner(null));
        params.put("access_token", accessToken);
        // The screen size string is built but not added to the params.
        String.format(Locale.getDefault(), "%d*%d", Integer.valueOf(ScreenUtils2.getScreenWidth(InnerManager.getContext())), Integer.valueOf(ScreenUtils2.getScreenHeight(InnerManager.getContext())));
        return params;
    }

    /**
     * mixId and userId are optional filters, and each is sent only when greater than zero. The
     * reply is parsed as a PageState of FeedItems, not as MixInfo entries.
     */
    public static void fetchMixes(long mixId, int cursor, int count, long userId, final RequestCallback<PageState> requestCallback) {
        LoadRequest newRequest = TaskManager.newRequest();
        // Both this method and fetchAuthorMixes target the same user video list URL and differ
        // only in platform_source, the optional filters and the parser.
        newRequest.setUrl(ApiUrls.getUserVideoListUrl());
        ((RequestImpl) newRequest).addHeader("Content-Type", "application/x-www-form-urlencoded");
        ((RequestImpl) newRequest).addHeader("Salt", HashUtils.randomShortId());
        ((RequestImpl) newRequest).setParams(buildSignedParams());
        ((RequestImpl) newRequest).addParam("platform_source", String.valueOf(2));
        ((RequestImpl) newRequest).addParam("cursor", String.valueOf(cursor));
        ((RequestImpl) newRequest).addParam("count", String.valueOf(count));
        // A userId of 0 or below leaves user_id out of the request entirely.
        if (userId > 0) {
            ((RequestImpl) newRequest).addParam("user_id", String.valueOf(userId));
        }
        if (mixId > 0) {
            ((RequestImpl) newRequest).addParam("mix_id", String.valueOf(mixId));
        }
        ((RequestImpl) newRequest).enqueue(new LoadCallback<String>() {
            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                try {
                    // PageState is stored as an ApiResponse here, so isSuccess, getCode and
                    // getMessage are read from the parsed page itself.
                    ApiResponse response = AuthorMixApi.parseFeedResponse(JSON.build(result.data));
                    if (response.isSuccess()) {
                        RequestCallback callback = requestCallback;
                        // A null callback makes the request fire-and-forget, and the result is
                        // dropped.
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(response);
                        return;
                    }
                    int code = response.getCode();
                    String message = response.getMessage();
                    // An empty server message falls back to the text ErrorMessages holds for that
                    // code.
                    if (TextUtils.isEmpty(message)) {
                        message = ErrorMessages.getMessage(code);
                    }
                    RequestCallback callback = requestCallback;
                    if (callback != null) {
                        callback.onFailure(code, message, response);
                    }
                } catch (Throwable e) {
                    RequestCallback callback = requestCallback;
                    if (callback != null) {
                        callback.onFailure(-2, ErrorMessages.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onError(LoadRequest request, int errorCode, String errorMessage, Throwable throwable) {
                RequestCallback callback = requestCallback;
                if (callback != null) {
                    callback.onFailure(errorCode, errorMessage, null);
                }
            }
        });
    }

    /**
     * A null array gives an empty list. Non-object entries are skipped, so the result can be
     * shorter than the array. Missing mix_id or total become -1.
     */
    public static List<MixInfo> parseMixInfos(JSONArray array) {
        List<MixInfo> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                MixInfo mixInfo = new MixInfo();
                mixInfo.setMixId(JSON.getLong(item, "mix_id", -1L));
                mixInfo.setMixName(JSON.getString(item, "mix_name"));
                mixInfo.setTotal(JSON.getInt(item, "total", -1));
                list.add(mixInfo);
            }
        }
        return list;
    }

    /**
     * user_id is always sent here, even when userId is null or empty, unlike fetchMixes.
     */
    public static void fetchAuthorMixes(String userId, int cursor, int count, final RequestCallback<MixPage> requestCallback) {
        LoadRequest newRequest = TaskManager.newRequest();
        newRequest.setUrl(ApiUrls.getUserVideoListUrl());
        ((RequestImpl) newRequest).addHeader("Content-Type", "application/x-www-form-urlencoded");
        ((RequestImpl) newRequest).addHeader("Salt", HashUtils.randomShortId());
        ((RequestImpl) newRequest).setParams(buildSignedParams());
        ((RequestImpl) newRequest).addParam("platform_source", String.valueOf(1));
        ((RequestImpl) newRequest).addParam("cursor", String.valueOf(cursor));
        ((RequestImpl) newRequest).addParam("count", String.valueOf(count));
        ((RequestImpl) newRequest).addParam("user_id", userId);
        ((RequestImpl) newRequest).enqueue(new LoadCallback<String>() {
            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                try {
                    // Only the parse is timed: the clock starts after the body has arrived, so
                    // network time is not in the logged value.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ApiResponse response = AuthorMixApi.parseAuthorMixRsp(JSON.build(result.data));
                    // The time is logged before the success check, so failed replies are timed
                    // too.
                    PerfLogger.logTime("AuthorMixRsp", SystemClock.elapsedRealtime() - elapsedRealtime);
                    if (response.isSuccess()) {
                        RequestCallback callback = requestCallback;
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(response);
                        return;
                    }
                    int code = response.getCode();
                    String message = response.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = ErrorMessages.getMessage(code);
                    }
                    RequestCallback callback = requestCallback;
                    if (callback != null) {
                        callback.onFailure(code, message, response);
                    }
                } catch (Throwable e) {
                    RequestCallback callback = requestCallback;
                    if (callback != null) {
                        callback.onFailure(-2, ErrorMessages.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onError(LoadRequest request, int errorCode, String errorMessage, Throwable throwable) {
                RequestCallback callback = requestCallback;
                if (callback != null) {
                    callback.onFailure(errorCode, errorMessage, null);
                }
            }
        });
    }

    /**
     * Each object entry is handed to ActivityTracker.parseFeedItem, and null or non-object entries
     * are skipped.
     */
    public static List<FeedItem> parseAuthors(JSONArray array) {
        List<FeedItem> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(ActivityTracker.parseFeedItem(item));
            }
        }
        return list;
    }

    /**
     * The same parser is used by fetchMixes and, through parseAuthorFeed, by the ContentRequest
     * overload, so both produce the same PageState shape.
     */
    public static PageState parseFeedResponse(JSONObject json) {
        return parseAuthorFeed(json);
    }

    public static MixPage parseAuthorMixRsp(JSONObject json) {
        return parseMixPage(json);
    }

    public static MixPage parseMixPage(JSONObject json) {
        MixPage mixPage = new MixPage();
        // The whole reply object is kept on the page alongside the parsed fields.
        mixPage.setRaw(json);
        mixPage.setTotal(JSON.getInt(json, "total"));
        mixPage.setCursor(JSON.getInt(json, "cursor"));
        mixPage.setHasMore(JSON.getBoolean(json, "has_more"));
        // The page's item list comes from the data array, and an absent data key gives an empty
        // list through parseMixInfos.
        mixPage.setItems(parseMixInfos(JSON.getJsonArray(json, "data")));
        return mixPage;
    }

    /**
     * Reads the same total, cursor, has_more and data keys as parseMixPage, but stores them
     * through PageState's own setters.
     */
    public static PageState parseAuthorFeed(JSONObject json) {
        // The items here are FeedItems from parseAuthors, not MixInfo entries.
        PageState pageState = new PageState();
        pageState.setRaw(json);
        pageState.setTotal(JSON.getInt(json, "total"));
        pageState.setCursor(JSON.getInt(json, "cursor"));
        pageState.setHasMore(JSON.getBoolean(json, "has_more"));
        pageState.setItems(parseAuthors(JSON.getJsonArray(json, "data")));
        return pageState;
    }

    /**
     * The author's videos from the cursor on, as a PageState (the same keys parseAuthorFeed reads),
     * for callers holding the plain content callback.
     */
    public static void fetchAuthorMixes(String userId, int cursor, int count,
                                        sdk.content.core.internal.feed.callback.RequestCallback<PageState> callback) {
        // Unlike the other fetchAuthorMixes, the extra keys go straight into the signed map, and
        // no Content-Type or Salt header is set in this method.
        Map<String, String> params = buildSignedParams();
        params.put("platform_source", String.valueOf(1));
        params.put("cursor", String.valueOf(cursor));
        params.put("count", String.valueOf(count));
        params.put("user_id", userId);
        sdk.content.core.internal.feed.request.ContentRequest.send(ApiUrls.getUserVideoListUrl(), params,
                AuthorMixApi::parseAuthorFeed, callback);
    }

    /** The items related to a group: the group and item ids fill the related URL's path. */
    public static void fetchRelated(long groupId, int type, int isFromHome, long itemId,
                                    sdk.content.core.internal.feed.callback.RequestCallback<sdk.content.core.internal.feed.model.AnalyticsHub> callback) {
        // Only type and is_from_home travel as parameters, and the ids go into the URL path
        // instead.
        Map<String, String> params = buildSignedParams();
        params.put("type", String.valueOf(type));
        params.put("is_from_home", String.valueOf(isFromHome));
        // groupId is formatted before itemId, so the related URL template must take its two
        // placeholders in that order. Locale.US keeps the digits ASCII whatever the device locale.
        sdk.content.core.internal.feed.request.ContentRequest.send(
                String.format(Locale.US, ApiUrls.getRelatedUrl(), groupId, itemId), params, json -> {
                    sdk.content.core.internal.feed.model.AnalyticsHub response = new sdk.content.core.internal.feed.model.AnalyticsHub();
                    // data entries are parsed with the same parseAuthors used for author feeds.
                    response.setData(parseAuthors(JSON.getJsonArray(json, "data")));
                    // optBoolean yields false when has_more is absent or not a boolean, so a
                    // missing key ends paging.
                    response.hasMore = json.optBoolean("has_more");
                    return response;
                }, callback);
    }
}
