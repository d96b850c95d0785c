/*
 * Requests native feed data from DataApi and hands the results to a DPNativeDataListener as
 * IDPNativeData items. Video requests use a fixed category and a source chosen from the channel.
 * News requests use the host's category and carry an end_type extra. A shared loading flag lets
 * only one request per presenter run at a time, and it is cleared in both callbacks.
 */
package app.dp.data.nativead;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.endpoints.DataApi;
import api.mix.request.FeedRequestBuilder;
import app.common.util.DensityUtils;
import app.feed.item.FeedItem;
import app.model2.PageResult;
import app.net.ErrorMessages;
import app.net.RequestCallback;

public class NativePresenter {

    /**
     * Set when a request starts and cleared in onSuccess or onError; while set, further load calls
     * return at once.
     */
    public boolean loading = false;

    public void loadVideoNative(final IDPNativeData.DPNativeDataListener listener, DPWidgetVideoParams params) {
        if (listener == null || params == null) {
            LG.d("NativePresenter", "NativeDataListener is null or params is null");
            return;
        }
        if (TextUtils.isEmpty(params.mChannel)) {
            LG.d("NativePresenter", "channel is null");
            return;
        }

        // A call made while a request is running is dropped without calling the listener.
        if (loading) {
            return;
        }

        loading = true;

        DataApi api = DataApi.getInstance();
        // Maps the channel to the request source: for example, "channel_banner" becomes
        // "video_banner".
        String type = null;
        switch (params.mChannel) {
            case "channel_text_chain":
                type = "video_text_chain";
                break;
            case "channel_inner_push":
                type = "video_inner_push";
                break;
            case "channel_banner":
                type = "video_banner";
                break;
            default:
                break;
        }
        // An unknown channel is only logged; the request still goes out with a null source.
        if (type == null) {
            LG.d("NativePresenter", "channel is illegal");
        }
        FeedRequestBuilder builder = FeedRequestBuilder.create();
        builder.setCategory("open_sv_daoliu_card");
        builder.setSource(type);
        builder.setScene(params.mScene);
        builder.setArticleLevel(params.mArticleLevel.getLevel());
        api.requestPost(new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                List<FeedItem> list = result.getChildren();
                LG.d("NativePresenter", "native data response: " + list.size());
                // loading is cleared before the empty check, so an empty result still allows the
                // next load.
                loading = false;
                // An empty list is reported as error -3 with its matching message, never as an
                // empty load.
                if (list.size() == 0) {
                    listener.onDPError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                List<IDPNativeData> dataList = new ArrayList<>(list.size());
                for (FeedItem item : list) {
                    // Every video item is wrapped with the fixed category as its ad source.
                    dataList.add(new BaseNativeData(item, "open_sv_daoliu_card"));
                }
                listener.onDPNativeDataLoad(dataList);
            }

            @Override
            public void onError(int code, String message, @Nullable PageResult result) {
                LG.d("NativePresenter", "native data error: " + code + ", " + message);
                loading = false;
                listener.onDPError(code, message);
            }
        }, builder, null);
    }

    public void loadNewsNative(final IDPNativeData.DPNativeDataListener listener, DPWidgetNewsParams newsParams) {
        if (listener == null || newsParams == null) {
            LG.d("NativePresenter", "NativeDataListener is null or params is null");
            return;
        }

        if (loading) {
            return;
        }

        loading = true;

        Map<String, Object> extras = new HashMap<>();
        // Sent as request extras; mIsOutside selects "outside", otherwise "inside".
        extras.put("end_type", newsParams.mIsOutside ? "outside" : "inside");

        DataApi api = DataApi.getInstance();
        FeedRequestBuilder builder = FeedRequestBuilder.create();
        builder.setCategory(newsParams.mChannelCategory);
        builder.setSource("sdk_api");
        builder.setScene(newsParams.mScene);
        api.requestPost(new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                List<FeedItem> list = result.getChildren();
                LG.d("NativePresenter", "native data response: " + list.size());
                loading = false;
                if (list.size() == 0) {
                    listener.onDPError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                List<IDPNativeData> dataList = new ArrayList<>(list.size());
                for (FeedItem item : list) {
                    // Each item keeps newsParams, so a later enterDetail on it can open pages with
                    // the host's ad ids and listeners.
                    dataList.add(createNativeData(item, newsParams.mChannelCategory, newsParams));
                }
                listener.onDPNativeDataLoad(dataList);
            }

            @Override
            public void onError(int code, String message, @Nullable PageResult result) {
                LG.d("NativePresenter", "native data error: " + code + ", " + message);
                loading = false;
                listener.onDPError(code, message);
            }
        }, builder, extras);
    }

    /**
     * Returns a NewsNativeData, whose enterDetail chooses a news detail page or a draw-video page.
     */
    public final IDPNativeData createNativeData(FeedItem feed, String adSource, DPWidgetNewsParams params) {
        return new NewsNativeData(feed, adSource, params);
    }
}
