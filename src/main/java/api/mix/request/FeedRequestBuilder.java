/*
 * Collects feed request parameters in insertion order under the server's key names; each setter
 * stores its value under one fixed key and returns the builder for chaining. toParams turns every
 * value into text with String.valueOf. A null value removes the key instead of sending it, and
 * setting a key again keeps its first position. Each static factory returns a new, empty builder,
 * and normalize lets callers pass null.
 */
package api.mix.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one feed request (category, source, scene, paging and so on), kept in the
 * order they were set; toParams gives them as request form values.
 */
public class FeedRequestBuilder {
    /**
     * Values are kept as objects and become text only in toParams; replacing a value keeps the
     * key's original position in the order.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static FeedRequestBuilder create() {
        return new FeedRequestBuilder();
    }

    public static FeedRequestBuilder obtain() {
        return new FeedRequestBuilder();
    }

    public static FeedRequestBuilder builder() {
        return new FeedRequestBuilder();
    }

    /**
     * Like the other factories, this returns a new builder on every call, not a shared one.
     */
    public static FeedRequestBuilder getInstance() {
        return new FeedRequestBuilder();
    }

    /** The given builder, or an empty one for null. */
    public static FeedRequestBuilder normalize(FeedRequestBuilder builder) {
        // Lets a caller pass null and still chain setters on a real, empty builder.
        return builder == null ? create() : builder;
    }

    /** The parameters every feed request starts from (none beyond what the request adds). */
    public static Map<String, String> commonParams() {
        // A fresh empty map on each call, so callers can add to it without affecting anyone
        // else's.
        return new LinkedHashMap<>();
    }

    /** Sets a value; null removes it. */
    public FeedRequestBuilder put(String key, Object value) {
        // Because null removes the key, toParams never produces the text "null" for a value; for
        // example, setCursor(5) then setCursor(null) leaves no cursor at all.
        if (value == null) values.remove(key);
        else values.put(key, value);
        return this;
    }

    public Object get(String key) {
        // Returns the stored object, not its text; null means the key is absent, since put never
        // stores null.
        return values.get(key);
    }

    public Map<String, String> toParams() {
        Map<String, String> params = new LinkedHashMap<>();
        // Each value's own toString decides the text; for example, put("page", 2) and
        // put("auto_play", true) give "page"="2" and "auto_play"="true".
        for (Map.Entry<String, Object> e : values.entrySet()) params.put(e.getKey(), String.valueOf(e.getValue()));
        // A new map on each call, so changing it does not change the builder.
        return params;
    }

    public FeedRequestBuilder setAction(Object value) {
        return put("action", value);
    }

    public FeedRequestBuilder setAdKey(Object value) {
        return put("ad_key", value);
    }

    public FeedRequestBuilder setAdTag(Object value) {
        return put("ad_tag", value);
    }

    public FeedRequestBuilder setAdType(Object value) {
        return put("ad_type", value);
    }

    public FeedRequestBuilder setArticleLevel(Object value) {
        // AdSlot2 adds an int overload that writes the same key.
        return put("article_level", value);
    }

    public FeedRequestBuilder setCategory(Object value) {
        return put("category", value);
    }

    public FeedRequestBuilder setChannel(Object value) {
        return put("channel", value);
    }

    public FeedRequestBuilder setCoverHeight(Object value) {
        return put("cover_height", value);
    }

    public FeedRequestBuilder setCoverWidth(Object value) {
        return put("cover_width", value);
    }

    public FeedRequestBuilder setCursor(Object value) {
        return put("cursor", value);
    }

    public FeedRequestBuilder setEnabled(Object value) {
        return put("enabled", value);
    }

    public FeedRequestBuilder setKeyword(Object value) {
        return put("keyword", value);
    }

    public FeedRequestBuilder setLevel(Object value) {
        return put("level", value);
    }

    public FeedRequestBuilder setListType(Object value) {
        return put("list_type", value);
    }

    public FeedRequestBuilder setLoadType(Object value) {
        return put("load_type", value);
    }

    public FeedRequestBuilder setName(Object value) {
        return put("name", value);
    }

    public FeedRequestBuilder setPage(Object value) {
        return put("page", value);
    }

    public FeedRequestBuilder setPageTag(Object value) {
        return put("page_tag", value);
    }

    public FeedRequestBuilder setScene(Object value) {
        return put("scene", value);
    }

    public FeedRequestBuilder setSceneId(Object value) {
        return put("scene_id", value);
    }

    public FeedRequestBuilder setSceneName(Object value) {
        return put("scene_name", value);
    }

    public FeedRequestBuilder setSlot(Object value) {
        return put("slot", value);
    }

    public FeedRequestBuilder setSource(Object value) {
        return put("source", value);
    }

    public FeedRequestBuilder setTag(Object value) {
        return put("tag", value);
    }

    public FeedRequestBuilder setUserAction(Object value) {
        return put("user_action", value);
    }

    public FeedRequestBuilder setAdInfo(Object value) {
        return put("ad_info", value);
    }

    public FeedRequestBuilder setAutoPlay(Object value) {
        return put("auto_play", value);
    }

    public FeedRequestBuilder setBottomAdInfo(Object value) {
        return put("bottom_ad_info", value);
    }

    public FeedRequestBuilder setCategoryId(Object value) {
        return put("category_id", value);
    }

    public FeedRequestBuilder setCellIndex(Object value) {
        return put("cell_index", value);
    }

    public FeedRequestBuilder setChannelId(Object value) {
        return put("channel_id", value);
    }

    public FeedRequestBuilder setCount(Object value) {
        return put("count", value);
    }

    public FeedRequestBuilder setDrawContentType(Object value) {
        return put("draw_content_type", value);
    }

    public FeedRequestBuilder setFollowFeed(Object value) {
        return put("follow_feed", value);
    }

    public FeedRequestBuilder setHasRole(Object value) {
        return put("has_role", value);
    }

    public FeedRequestBuilder setItemId(Object value) {
        return put("item_id", value);
    }

    public FeedRequestBuilder setLastRequestTime(Object value) {
        return put("last_request_time", value);
    }

    public FeedRequestBuilder setLayoutType(Object value) {
        return put("layout_type", value);
    }

    public FeedRequestBuilder setLiveFeed(Object value) {
        return put("live_feed", value);
    }

    public FeedRequestBuilder setMiddleAdInfo(Object value) {
        return put("middle_ad_info", value);
    }

    public FeedRequestBuilder setNearbyFeed(Object value) {
        return put("nearby_feed", value);
    }

    public FeedRequestBuilder setOffset(Object value) {
        return put("offset", value);
    }

    public FeedRequestBuilder setPendingJson(Object value) {
        return put("pending_json", value);
    }

    public FeedRequestBuilder setReachedEnd(Object value) {
        return put("reached_end", value);
    }

    public FeedRequestBuilder setRequestIndex(Object value) {
        return put("request_index", value);
    }

    public FeedRequestBuilder setSessionId(Object value) {
        return put("session_id", value);
    }

    public FeedRequestBuilder setTopAdInfo(Object value) {
        return put("top_ad_info", value);
    }

    /**
     * Both arguments are primitives and can never be null, so both keys are always set; on first
     * insertion request_interval comes before loaded_count.
     */
    public FeedRequestBuilder setIntervalAndCount(long interval, int count) {
        put("request_interval", interval);
        return put("loaded_count", count);
    }

    public FeedRequestBuilder setRequestParams(RequestParams params) {
        // Null leaves the builder unchanged, keeping any paging keys set earlier.
        if (params == null) return this;
        // pageIndex and itemCount are ints and are always sent, while a null requestKey or
        // liveIndexes removes its key through put.
        put("page_index", params.pageIndex);
        put("request_key", params.requestKey);
        put("item_count", params.itemCount);
        return put("live_indexes", params.liveIndexes);
    }

    /** The draw feed's paging state sent with each request. */
    public static final class RequestParams {
        public final int pageIndex;
        public final String requestKey;
        public final int itemCount;
        public final String liveIndexes;

        /**
         * Stores the values as given with no checks; null strings are allowed and later drop their
         * keys in setRequestParams.
         */
        public RequestParams(int pageIndex, String requestKey, int itemCount, String liveIndexes) {
            this.pageIndex = pageIndex;
            this.requestKey = requestKey;
            this.itemCount = itemCount;
            this.liveIndexes = liveIndexes;
        }
    }
}
