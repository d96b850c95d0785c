/*
 * Requests a page of feed content for a single video card and hands its first item to the factory
 * callback as a VideoSingleCardItem. setParams supplies the card type, params and source. Without
 * it, the type stays 0 and params stay null, so listener notifications and the scene and cover
 * settings are skipped. The requesting flag blocks overlapping requests until success or failure
 * clears it. After the callback runs, the outcome is also forwarded to the params listener as maps
 * of item fields, or as a failure with an optional request-id map.
 */
package app.video.singlecard;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model2.PageResult;
import api.mix.request.FeedRequestBuilder;
import api.endpoints.DataApi;
import app.feed.item.FeedItem;
import solvevik.content.impl.internal.core.net.ErrorMessages;
import solvevik.content.impl.internal.core.net.RequestCallback;

public class VideoSingleCardPresenter {
    private static final String TAG = "VideoSingleCardPresenter";
    public DPWidgetVideoSingleCardParams params;
    public String source;
    public boolean requesting = false;
    public int cardType = 0;

    public void setParams(int i, DPWidgetVideoSingleCardParams dPWidgetVideoSingleCardParams, String str) {
        this.cardType = i;
        this.params = dPWidgetVideoSingleCardParams;
        this.source = str;
    }

    public void loadCards(IDPWidgetFactory.Callback callback) {
        requestCards(true, callback);
    }

    public final void requestCards(boolean z, final IDPWidgetFactory.Callback callback) {
        // A null callback returns before the flag is set, so it never blocks later requests.
        if (callback == null) {
            LG.d(TAG, "VideoSingleCardPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        // A call made while another request is in flight is dropped, and its callback is never
        // invoked.
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        if (this.params != null && this.params.mListener != null) {
            this.params.mListener.onDPRequestStart(null);
            LG.d(TAG, "onDPRequestStart");
        }
        // Card type 0 requests the "video_pop" page tag and any other type requests
        // "video_single_card", matching the tag VideoSingleCardItem reports.
        String str = this.cardType == 0 ? "video_pop" : "video_single_card";
        FeedRequestBuilder builder = FeedRequestBuilder.getInstance();
        builder.setPageTag(str);
        builder.setSource(this.source);
        // Scene and cover size are taken from params only when params is present.
        if (this.params != null) {
            builder.setScene(this.params.mScene);
            builder.setCoverWidth(this.params.mCoverWidth);
            builder.setCoverHeight(this.params.mCoverHeight);
        }
        DataApi.getInstance().requestPost(new RequestCallback<PageResult>() {
            @Override
            public void onFail(int i, String str2, @Nullable PageResult pageResult) {
                LG.d(VideoSingleCardPresenter.TAG, "video single card error: " + i + ", " + str2);
                // The flag is cleared before the callbacks run, so a callback can start a new
                // request right away.
                VideoSingleCardPresenter.this.requesting = false;
                callback.onError(i, str2);
                VideoSingleCardPresenter.this.deliverError(i, str2, pageResult);
            }

            @Override
            public void onSuccess(PageResult pageResult) {
                // Only the first child becomes the card, but deliverResult reports all children to
                // the listener.
                List<FeedItem> children = pageResult.getChildren();
                LG.d(VideoSingleCardPresenter.TAG, "video single card response: " + children.size());
                // An empty page ends the request as error -3.
                if (children.size() == 0) {
                    VideoSingleCardPresenter.this.requesting = false;
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    VideoSingleCardPresenter.this.deliverError(-3, ErrorMessages.getMessage(-3), pageResult);
                    return;
                }
                VideoSingleCardPresenter.this.requesting = false;
                // The card gets its own copy of type, params and source as they stand now. A later
                // setParams does not affect cards already created.
                callback.onSuccess(new VideoSingleCardItem(VideoSingleCardPresenter.this.cardType, children.get(0), VideoSingleCardPresenter.this.params, VideoSingleCardPresenter.this.source));
                VideoSingleCardPresenter.this.deliverResult(pageResult);
            }
        }, builder, null);
    }

    public final void deliverResult(PageResult pageResult) {
        if (this.params != null && this.params.mListener != null) {
            // A null page is reported as failure -3 with no map.
            if (pageResult == null) {
                this.params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                LG.d(TAG, "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
                return;
            }
            List<FeedItem> children = pageResult.getChildren();
            if (children != null && !children.isEmpty()) {
                // Each child gets one map with the same req_id. For two children, the listener
                // receives two maps that differ in group_id, title, duration and the other item
                // fields.
                List arrayList = new ArrayList();
                HashMap hashMap = new HashMap();
                for (FeedItem feedItem : children) {
                    hashMap.put("req_id", pageResult.getRequestId());
                    hashMap.put("group_id", feedItem.getGroupId());
                    hashMap.put("title", feedItem.getTitle());
                    hashMap.put("video_duration", feedItem.getDuration());
                    hashMap.put("video_size", feedItem.getSize());
                    hashMap.put("category", feedItem.getCategory());
                    // author_name is left out when the item has no author, rather than stored as
                    // null.
                    if (feedItem.getAuthor() != null) {
                        hashMap.put("author_name", feedItem.getAuthor().getName());
                    }
                    hashMap.put("content_type", feedItem.getContentType());
                    hashMap.put("is_stick", feedItem.isStick());
                    hashMap.put("cover_list", feedItem.getCoverList());
                    arrayList.add(hashMap);
                    // A fresh map is allocated after each add, so the next item does not overwrite
                    // the map already in the list.
                    hashMap = new HashMap();
                }
                this.params.mListener.onDPRequestSuccess(arrayList);
                for (int i = 0; i < arrayList.size(); i++) {
                    LG.d(TAG, "onDPRequestSuccess i = " + i + ", map = " + ((Map) arrayList.get(i)).toString());
                }
                return;
            }
            // A null or empty child list ends here as failure -3.
            this.params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d(TAG, "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
        }
    }

    public final void deliverError(int i, String str, PageResult pageResult) {
        if (this.params != null && this.params.mListener != null) {
            // Without a page, the listener gets a null map. With one, the map holds only req_id.
            if (pageResult == null) {
                this.params.mListener.onDPRequestFail(i, str, null);
                LG.d(TAG, "onDPRequestFail: code = " + i + ", msg = " + str);
                return;
            }
            Map hashMap = new HashMap();
            hashMap.put("req_id", pageResult.getRequestId());
            this.params.mListener.onDPRequestFail(i, str, hashMap);
            LG.d(TAG, "onDPRequestFail: code = " + i + ", msg = " + str + ", map = " + hashMap.toString());
        }
    }
}
