/*
 * Requests one page of feed items for the universal card and sends the outcome two ways: to the
 * per-request IDPWidgetFactory.Callback and to the IDPDrawListener held in params. A
 * UniversalWidget must be bound and params set before load. The success path writes the filtered
 * items into that widget, and the request reads the scene and article level from params. The
 * requesting flag is shared between the call and its asynchronous callbacks so that overlapping
 * requests are dropped. On success the widget callback sees only valid items, while the listener
 * gets one map per raw child item.
 */
package app.universal.card;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPDrawListener;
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
import app.sdk.core.internal.feature.net.ErrorMessages;
import app.sdk.core.internal.feature.net.RequestCallback;

/**
 * 通用接口卡片的数据请求
 */
public class UniversalPresenter {

    public UniversalWidget widget;
    public DPWidgetUniversalParams params;

    /**
     * True from a request's start until either result callback clears it; while it is set, further
     * requestData calls return at once and notify nobody.
     */
    public boolean requesting = false;

    public void setParams(DPWidgetUniversalParams params) {
        this.params = params;
    }

    public final void requestData(boolean cache, @Nullable IDPWidgetFactory.Callback nativeCallback) {
        // This check runs before the flag is set, so a null callback never blocks a later request.
        if (nativeCallback == null) {
            LG.d("UniversalPresenter", "UniversalPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        if (requesting) {
            return;
        }
        this.requesting = true;

        // 先回调 listener
        if (params != null) {
            IDPDrawListener listener = params.mListener;
            if (listener != null) {
                // The listener hears of the start before the request is sent, with a null
                // argument.
                listener.onDPRequestStart(null);
                LG.d("UniversalPresenter", "onDPRequestStart");
            }
        }

        // 请求结果的回调
        RequestCallback<PageResult> callback = new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult data) {
                List<FeedItem> items = data.getChildren();
                // filterValid returns a new list, so data.getChildren() stays unfiltered for
                // dispatchSuccess below.
                items = filterValid(items);

                // 先打印日志，记录获取到的结果。
                LG.d("UniversalPresenter", "universal interface response: " + items.size());

                // 这里数据需要多做一层校验
                if (items.size() == 0) {
                    UniversalPresenter.this.requesting = false;
                    if (nativeCallback != null) {
                        nativeCallback.onError(-3, ErrorMessages.getMessage(-3));
                    }

                    return;
                }

                // The flag is cleared before the callbacks run, so a callback that calls load
                // again starts a new request instead of being dropped.
                UniversalPresenter.this.requesting = false;
                widget.setItems(items);
                if (nativeCallback != null) {
                    nativeCallback.onSuccess(widget);
                }
                // dispatchSuccess reads the unfiltered page, so the listener's maps can include
                // items that the widget does not hold.
                dispatchSuccess(data);
            }

            @Override
            public void onError(int code, String message, @Nullable PageResult data) {
                // 先记录报错
                LG.d("UniversalPresenter", "universal interface error: " + code + ", " + message);

                // Cleared before notifying, for the same reason as on success.
                UniversalPresenter.this.requesting = false;

                if (nativeCallback != null) {
                    nativeCallback.onError(code, message);
                }
                dispatchError(code,  message, data);
            }
        };
        DataApi dataApi = DataApi.getInstance();

        // Category and tag are fixed. Scene and article level come from params, which must be
        // non-null by this point.
        FeedRequestBuilder builder = FeedRequestBuilder.create();
        builder.setCategory("open_sv_daoliu_card");
        builder.setTag("video_universal_interface");
        builder.setScene(params.mScene);
        builder.setArticleLevel(params.mArticleLevel.getLevel());
        dataApi.requestPost(callback, builder, null);
    }

    /**
     * 重新加载数据
     */
    public void load(IDPWidgetFactory.Callback callback) {
        requestData(true, callback);
    }

    /**
     * 请求成功的时候的回调接口
     */
    public final void dispatchSuccess(PageResult pageResult) {
        // Nothing is dispatched without params or a listener. A null page, or one with no
        // children, is reported to the listener as failure -3 instead of success.
        if (params != null && params.mListener != null) {
            if (pageResult == null) {
                params.mListener.onDPRequestFail(-3,
                        ErrorMessages.getMessage(-3), null);
                LG.d("UniversalPresenter", "onDPRequestFail: code = " + (-3)
                        + ", msg = " + ErrorMessages.getMessage(-3));
                return;
            }

            List<FeedItem> items = pageResult.getChildren();
            if (items == null || items.isEmpty()) {
                params.mListener.onDPRequestFail(-3,
                        ErrorMessages.getMessage(-3), null);
                LG.d("UniversalPresenter", "onDPRequestFail: code = " + (-3)
                        + ", msg = " + ErrorMessages.getMessage(-3));
                return;
            }

            // One map per child, in page order; every map repeats the page's request id under
            // req_id.
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            for (FeedItem item : items) {
                map.put("req_id", pageResult.getRequestId());
                map.put("group_id", item.getGroupId());
                map.put("title", item.getTitle());
                map.put("video_duration", item.getVideoDuration());
                map.put("video_size", item.getVideoSize());
                map.put("category", item.getCategory());
                // When an item has no author, author_name is left out of its map rather than set
                // to null.
                if (item.getAuthor() != null) {
                    map.put("author_name", item.getAuthor().getName());
                }
                map.put("content_type", item.getContentType());
                map.put("is_stick", item.isStick());
                map.put("cover_list", item.getCoverList());

                list.add(map);
                // A fresh map after each add keeps the list entries from sharing one map object.
                map = new HashMap<>();
            }
            params.mListener.onDPRequestSuccess(list);
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> videoData = list.get(i);
                LG.d("UniversalPresenter", "onDPRequestSuccess i = " + i
                        + ", map = " + videoData.toString());
            }
        }
    }

    /**
     * 通知上层请求失败
     */
    public final void dispatchError(int code, String message, PageResult pageResult) {
        if (params != null && params.mListener != null) {
            // Without a page the failure carries a null map; with one, the map holds only the
            // page's request id.
            if (pageResult == null) {
                params.mListener.onDPRequestFail(code, message, null);
                LG.d("UniversalPresenter", "onDPRequestFail: code = " + code + ", msg = "
                        + message);
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("req_id", pageResult.getRequestId());
            params.mListener.onDPRequestFail(code, message, map);
            LG.d("UniversalPresenter", "onDPRequestFail: code = " + code + ", msg = "
                    + message + ", map = " + map.toString());
        }
    }

    public void bindWidget(UniversalWidget widget) {
        this.widget = widget;
    }

    /**
     * Keeps, in their original order, the items whose isValid is true, in a new list. Both the
     * list and its elements must be non-null, since each element is dereferenced.
     */
    public final List<FeedItem> filterValid(List<FeedItem> items) {
        List<FeedItem> result = new ArrayList<>();
        for (FeedItem i : items) {
            if (i.isValid()) {
                result.add(i);
            }
        }
        return result;
    }
}
