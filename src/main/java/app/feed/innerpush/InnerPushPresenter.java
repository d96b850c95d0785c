/*
 * Loads one in-app push card and reports the request's progress to the host's listener. load calls
 * loadInternal, which raises the requesting flag, posts an AdSlot2 built from params and source,
 * and waits for the RequestCallback. On success the valid items are filtered, the first becomes an
 * InnerPushCard for the caller, and every child of the page is sent to params.mListener through
 * dispatchResult. An empty filtered list or a request error goes to callback.onError and
 * dispatchFail instead. init must run before load, since loadInternal reads params fields without
 * a null check.
 */
package app.feed.innerpush;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.endpoints.DataApi;
import api.mix.request.AdSlot2;
import api.net.ErrorMessages;
import api.net.RequestCallback;
import app.feed.item.FeedItem;
import app.model2.PageResult;

public class InnerPushPresenter {

    /**
     * Holds the host listener and display settings; it is passed on unchanged to each
     * InnerPushCard.
     */
    public DPWidgetInnerPushParams params;
    /**
     * True while a request is in flight; every success and error path resets it before calling the
     * caller's callback.
     */
    public boolean requesting = false;
    public String source;

    public void init(DPWidgetInnerPushParams params, String source) {
        this.params = params;
        this.source = source;
    }

    /**
     * Turns each child of the page into a map of its fields plus the page's req_id. Both a null
     * page and an empty or null child list are reported as failure code -3. Nothing is sent when
     * params or its listener is null.
     */
    public final void dispatchResult(PageResult pageResult) {
        if (params != null && params.mListener != null) {
            if (pageResult == null) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
                return;
            }
            List<FeedItem> list = pageResult.getChildren();
            if (list != null && !list.isEmpty()) {
                List<Map<String, Object>> mapList = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                for (FeedItem feedItem : list) {
                    map.put("req_id", pageResult.getRequestId());
                    map.put("group_id", feedItem.getGroupId());
                    map.put("title", feedItem.getTitle());
                    map.put("video_duration", feedItem.getVideoDuration());
                    map.put("video_size", feedItem.getVideoSize());
                    map.put("category", feedItem.getCategory());
                    // When the author is null, the author_name key is left out rather than stored
                    // as null.
                    if (feedItem.getAuthor() != null) {
                        map.put("author_name", feedItem.getAuthor().getName());
                    }
                    map.put("content_type", feedItem.getContentType());
                    map.put("is_stick", feedItem.isStick());
                    map.put("cover_list", feedItem.getCoverList());
                    mapList.add(map);
                    // A new map is started after each add, so each list entry holds one item's
                    // values; reusing the map would fill the list with copies of the last item.
                    map = new HashMap<>();
                }
                // The listener receives all children, including those filterValidItems dropped,
                // while the card shows only the first valid one.
                params.mListener.onDPRequestSuccess(mapList);
                for (int i = 0; i < mapList.size(); i++) {
                    LG.d("PushPresenter", "onDPRequestSuccess i = " + i + ", map = " + mapList.get(i).toString());
                }
                return;
            }
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
        }
    }

    public void load(IDPWidgetFactory.Callback callback) {
        loadInternal(true, callback);
    }

    public final void loadInternal(boolean isLoadOrLoadMore, final IDPWidgetFactory.Callback callback) {
        if (callback == null) {
            LG.d("PushPresenter", "InnerPushPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        // A second load during a request returns without calling the callback at all.
        if (requesting) {
            return;
        }

        requesting = true;
        // onDPRequestStart fires before the network call, so the host sees start, then success or
        // fail.
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("PushPresenter", "onDPRequestStart");
        }
        DataApi dataApi = DataApi.getInstance();
        final RequestCallback<PageResult> requestCallback = new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult data) {
                List<FeedItem> feedItems = filterValidItems(data.getChildren());
                LG.d("PushPresenter", "banner response: " + feedItems.size());
                // With no valid item the request ends as a failure.
                if (feedItems.size() == 0) {
                    // The flag is cleared before the callbacks run, so a callback may start a new
                    // load at once.
                    requesting = false;
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    dispatchFail(-3, ErrorMessages.getMessage(-3), data);
                    return;
                }
                requesting = false;
                // Only the first valid item becomes the card.
                callback.onSuccess(new InnerPushCard(feedItems.get(0), params, source));
                dispatchResult(data);
            }

            @Override
            public void onError(int code, String msg, @Nullable PageResult result) {
                LG.d("PushPresenter", "video single card error: " + code + ", " + msg);
                requesting = false;
                callback.onError(code, msg);
                dispatchFail(code, msg, result);
            }
        };


        // The slot takes scene and article level from params; a null params fails here even though
        // the listener check above tolerates it.
        AdSlot2 adSlot = AdSlot2.builder();
        adSlot.setSource(source);
        adSlot.setTag("video_inner_push");
        adSlot.setScene(params.mScene);
        adSlot.setArticleLevel(params.mArticleLevel.getLevel());

        dataApi.requestPost(requestCallback, adSlot, null);
    }

    /**
     * When a page came back, its req_id is attached so the host can match the failure to the
     * request.
     */
    public final void dispatchFail(int code, String msg, PageResult pageResult) {
        if (params != null && params.mListener != null) {
            if (pageResult == null) {
                params.mListener.onDPRequestFail(code, msg, null);
                LG.d("PushPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", pageResult.getRequestId());
            params.mListener.onDPRequestFail(code, msg, map);
            LG.d("PushPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
        }
    }

    /**
     * Keeps the valid items in their original order in a new list; an empty input gives an empty
     * list.
     */
    public final List<FeedItem> filterValidItems(List<FeedItem> items) {
        List<FeedItem> validItems = new ArrayList<>();
        for (FeedItem item : items) {
            if (item.isValid()) {
                validItems.add(item);
            }
        }
        return validItems;
    }
}
