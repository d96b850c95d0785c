/*
 * Builds endpoint strings for the content service by appending fixed paths to a base host. Every
 * path getter goes through getBaseUrl, and none caches its result, so a host change in HostConfig
 * takes effect on the next getter call. getRelatedUrl returns a format pattern with two %s slots
 * for the caller to fill. getCommentPageTemplate returns a complete template that ignores the
 * configured host. appendStartTime is a separate helper that stamps a request string with the
 * current time unless a startTime parameter already appears.
 */
package api.endpoints;

import android.net.Uri;

import androidx.annotation.NonNull;

import sdk.content.core.internal.feed.config.HostConfig;

public class ApiUrls {

    @NonNull
    public static String getTabUrl() {
        return getBaseUrl() + "/data/stream/user/tab/v3";
    }

    @NonNull
    public static String getBaseUrl() {
        // The configured host is used exactly as stored, so a host ending in a slash yields a
        // double slash once a path is added: host H/ with /data/stream/v3/ gives
        // H//data/stream/v3/.
        String baseUrl = HostConfig.instance.getHost();
        if (baseUrl != null && baseUrl.length() > 0) {
            return baseUrl;
        }
        // A null or empty configured host falls back to this built-in default.
        return "https://mercury-sdk.snssdk.com";
    }

    @NonNull
    public static String getVideoModelUrl() {
        return getBaseUrl() + "/data/video/model/v1/";
    }

    public static String getBlockUrl() {
        return getBaseUrl() + "/relation/sdk/action/block/v1/";
    }

    @NonNull
    public static String getStreamUrl() {
        return getBaseUrl() + "/data/stream/v3/";
    }

    public static String getFollowingListUrl() {
        return getBaseUrl() + "/relation/sdk/list/following/v1/";
    }

    @NonNull
    public static String getUnfollowUrl() {
        return getBaseUrl() + "/relation/sdk/action/unfollow/v3/";
    }

    @NonNull
    public static String getArticleInfoUrl() {
        return getBaseUrl() + "/data/stream/article/info/v4/";
    }

    @NonNull
    public static String getRefreshTipUrl() {
        return getBaseUrl() + "/article/refresh_tip/v3/";
    }

    public static String getUnblockUrl() {
        return getBaseUrl() + "/relation/sdk/action/unblock/v1/";
    }

    public static String getCommentCreateUrl() {
        return getBaseUrl() + "/comment/sdk/create/v1/";
    }

    @NonNull
    public static String getFollowUrl() {
        return getBaseUrl() + "/relation/sdk/action/follow/v3/";
    }

    public static String getBatchUnlikeUrl() {
        return getBaseUrl() + "/data/stream/sdk/batch_unlike/v3/";
    }

    @NonNull
    public static String getRelatedUrl() {
        // Both %s slots must be filled with String.format by the caller; used unformatted, the
        // literal %s text stays in the path.
        return getBaseUrl() + "/data/stream/related/v1/%s/%s/";
    }

    public static String getCommentDeleteUrl() {
        return getBaseUrl() + "/comment/sdk/delete/v1/";
    }

    @NonNull
    public static String appendStartTime(String url) {
        // The string is round-tripped through android.net.Uri even when no parameter is added, so
        // the returned text is Uri's rendering of it.
        Uri uri = Uri.parse(url);
        // This is a plain substring test over the whole string, so any occurrence counts, even in
        // the path or in a parameter name ending in startTime.
        if (!uri.toString().contains("startTime=")) {
            // Example: "a?b=1" becomes "a?b=1&startTime=" followed by the current epoch time in
            // milliseconds, with Uri doing the query encoding.
            uri = uri.buildUpon()
                    .appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis()))
                    .build();
        }
        return uri.toString();
    }

    @NonNull
    public static String getArticleFollowUrl() {
        return getBaseUrl() + "/article/follow/v3/";
    }

    @NonNull
    public static String getReportUrl() {
        return getBaseUrl() + "/feedback/report/commit";
    }

    @NonNull
    public static String getSearchSuggestUrl() {
        return getBaseUrl() + "/data/stream/article/search_suggest_words/v2/";
    }

    public static String getShortenUrl() {
        return getBaseUrl() + "/shorten/";
    }

    public static String getNickNameUrl() {
        return getBaseUrl() + "/data/stream/user/nick_name";
    }

    public static String getLikeListUrl(){
        return getBaseUrl() + "/data/stream/user/sdk/like/list/v3";
    }

    @NonNull
    public static String getItemActionUrl() {
        return getBaseUrl() + "/data/stream/item_action/v1/";
    }

    @NonNull
    public static String getUserActionLogUrl() {
        return getBaseUrl() + "/user/action/log/sdk/v1/";
    }

    @NonNull
    public static String getUserVideoListUrl() {
        return getBaseUrl() + "/data/stream/user/video/list/v3/";

    }

    @NonNull
    public static String getCommentPageTemplate() {
        // HTTPS template; first %s is inserted after "a" in the path, second is the
        // utm_source value.
        return "https://open.toutiao.com/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s";
    }
}
