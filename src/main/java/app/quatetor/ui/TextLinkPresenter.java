/*
 * Fetches text-chain feed items and delivers them in two directions: the filtered link items go to
 * the QuateTorElement view and the widget callback, and a per-item summary of the raw response
 * goes to the params' listener. setParams and setView must run before a request, because params
 * and view are both dereferenced without a null check. A requesting flag drops calls made while a
 * request is in flight. The flag is cleared on success, on error and on an empty result, and
 * always before any callback runs.
 */
package app.quatetor.ui;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.endpoints.DataApi;
import api.mix.request.FeedRequestBuilder;
import app.feed.item.FeedItem;
import app.model2.PageResult;
import app.net.ErrorMessages;
import app.net.RequestCallback;

/**
 * 图文链 presenter
 *
 */

public class TextLinkPresenter {

    public DPWidgetTextChainParams params;

    public QuateTorElement view;

    /**
     * Guard against overlapping requests; it stays true until the network callback runs.
     */
    public boolean requesting = false;

    public void setParams(DPWidgetTextChainParams params) {
        this.params = params;
    }

    /**
     * Notifies onDPRequestStart, posts the "open_sv_daoliu_card" feed request, and handles the
     * reply in the anonymous callback.
     */
    public final void requestData(final boolean refresh, @Nullable final IDPWidgetFactory.Callback callback) {
        if (requesting) return;
        requesting = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("TextLinkPresenter", "onDPRequestStart");
        }
        // A reply with children but no link items is reported to the callback as error -3. The
        // listener gets no call in this case, because dispatchResult is not reached.
        RequestCallback<PageResult> requestCallback = new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult pageResult) {
                List<FeedItem> items = filterItems(pageResult.getChildren());
                LG.d("TextLinkPresenter", "text chain response: " + items.size());
                if (items.size() == 0) {
                    requesting = false;
                    if (callback != null) {
                        callback.onError(-3, ErrorMessages.getMessage(-3));
                    }
                    return;
                }
                requesting = false;
                // Only link items reach the view. dispatchResult below still receives the full
                // response, so a reply with 3 children of which 2 are link items shows 2 items but
                // sends 3 maps to the listener.
                view.setItems(items);
                if (callback != null) {
                    callback.onSuccess(view);
                }
                dispatchResult(pageResult);
            }

            @Override
            public void onError(int code, String msg, @Nullable PageResult pageResult) {
                LG.d("TextLinkPresenter", "text chain error: " + code + ", " + msg);
                requesting = false;
                if (callback != null) {
                    callback.onError(code, msg);
                }
                // The callback gets only the code and message; the listener also gets the request
                // id when a PageResult came back.
                dispatchError(code, msg, pageResult);
            }
        };

        FeedRequestBuilder requestBuilder = FeedRequestBuilder.builder();
        requestBuilder.setAction("open_sv_daoliu_card");
        requestBuilder.setSource("video_text_chain");
        // params is read here without a check, so setParams must have been called with non-null
        // params first.
        requestBuilder.setScene(params.mScene);
        requestBuilder.setLevel(params.mArticleLevel.getLevel());

        DataApi.getInstance().requestPost(requestCallback, requestBuilder, null);
    }

    /**
     * Keeps the order of the input and returns a new list; an empty input yields an empty list.
     */
    public final List<FeedItem> filterItems(List<FeedItem> all) {
        List<FeedItem> canShow = new ArrayList<>();
        for (FeedItem item : all) {
            if (item.isLinkItem())
                canShow.add(item);
        }
        return canShow;
    }

    /**
     * Always starts a refresh request.
     */
    public void loadData(IDPWidgetFactory.Callback callback) {
        requestData(true, callback);
    }

    /**
     * Sends the listener one map per raw child, before filtering, using the keys below. An empty
     * or null children list, or a null result, is reported as failure -3.
     */
    public final void dispatchResult(PageResult pageResult) {
        if (params == null || params.mListener == null) return;
        if (pageResult == null) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("TextLinkPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
            return;
        }
        List<FeedItem> originItems = pageResult.getChildren();
        if (originItems != null && !originItems.isEmpty()) {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            for (FeedItem feedItem : originItems) {
                // req_id is the same for every entry because it comes from the page, not from the
                // item.
                map.put("req_id", pageResult.getRequestId());
                map.put("group_id", feedItem.getGroupId());
                map.put("title", feedItem.getTitle());
                map.put("video_duration", feedItem.getVideoDuration());
                map.put("video_size", feedItem.getVideoSize());
                map.put("category", feedItem.getCategory());
                // author_name is left out, not set to null, when the item has no author.
                if (feedItem.getAuthor() != null) {
                    map.put("author_name", feedItem.getAuthor().getName());
                }
                map.put("content_type", feedItem.getContentType());
                map.put("is_stick", feedItem.isStick());
                map.put("cover_list", feedItem.getCoverList());
                list.add(map);
                // A fresh map for each item keeps the entries in the list independent.
                map = new HashMap<>();
            }

            params.mListener.onDPRequestSuccess(list);
            for (int i = 0; i < list.size(); i++) {
                LG.d("TextLinkPresenter", "onDPRequestSuccess i = " + i + ", map = " +  list.get(i).toString());
            }
        } else {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("TextLinkPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
        }
    }

    /**
     * Passes the error through to the listener. The extra map holds only req_id, and is null when
     * there was no PageResult.
     */
    public final void dispatchError(int code, String msg, PageResult pageResult) {
        if (params == null || params.mListener == null) return;
        if (pageResult == null) {
            params.mListener.onDPRequestFail(code, msg, null);
            LG.d("TextLinkPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("req_id", pageResult.getRequestId());
        params.mListener.onDPRequestFail(code, msg, map);
        LG.d("TextLinkPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
    }

    public void setView(QuateTorElement view) {
        this.view = view;
    }
}
