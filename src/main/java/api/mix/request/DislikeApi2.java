/*
 * Reports a dislike of one item as a signed form POST to the user-action-log endpoint and passes
 * the parsed generic ApiResponse to a RequestCallback. sendDislike takes its body from
 * buildDislikeParams. In the load callback it parses the reply and routes it to onSuccess or
 * onError, and a null callback is tolerated.
 */
package api.mix.request;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ad.load.callback.LoadCallback;
import api.endpoints.ApiUrls;
import app.feed.item.Comment;
import app.tnc.util.Clock;
import app.tnc.util.HashUtils;
import sdk.content.internal.core.feed.account.InfoRegistry;
import sdk.internal.lib.core.net.task.TaskManager;
import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;
import sdk.internal.lib.core.net.http.HttpPostRequest;
import sdk.internal.lib.core.net.response.ApiResponse;
import sdk.internal.lib.core.net.response.ErrorMessages;
import sdk.internal.lib.core.net.response.RequestCallback;
import sdk.content.internal.core.feed.partner.PartnerConfig;

public class DislikeApi2 {

    /**
     * The fixed fields mark the action as a dislike of type "1". filter_words is added only when
     * comment is non-null, as the JSON array text of its filter words; for example, words a and b
     * give ["a","b"].
     */
    public static Map<String, String> buildDislikeParams(String category, String param, String itemId, Comment comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "dislike");
        params.put("category", category);
        params.put("type", "1");
        // overwritten below by the clock's timestamp
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("item_id", itemId);
        if (comment != null) {
            params.put("filter_words", new org.json.JSONArray(comment.getFilterWords()).toString());
        }

        String nonce = HashUtils.shortUuid();
        String timestamp = String.valueOf(Clock.getInstance().currentTimeMillis() / 1000);
        String signature = HashUtils.sha1OfSorted(nonce, DevInfo.sSecureKey, timestamp);
        params.put("sdk_version", "3.6.0.0");
        params.put("nonce", nonce);
        // The signature is computed from exactly this nonce and this seconds timestamp, so the
        // values sent match what was signed.
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("partner", PartnerConfig.getPartner(""));
        params.put("access_token", InfoRegistry.getInstance().getAccessToken());
        return params;
    }

    public static void sendDislike(
        String category,
        String param,
        String itemId,
        Comment comment,
        final RequestCallback<ApiResponse<Object>> callback
    ) {
        LoadRequest request = TaskManager.newRequest();
        request.setUrl(ApiUrls.getUserActionLogUrl());
        // The cast assumes the request from TaskManager is an HttpPostRequest. Otherwise a
        // ClassCastException is thrown before the callback is attached, and the caller's callback
        // is never invoked.
        HttpPostRequest postRequest = (HttpPostRequest) request;
        postRequest.addHeader(
            "Content-Type", "application/x-www-form-urlencoded"
        );
        postRequest.addHeader(
            "Salt",
            HashUtils.randomShortId()
        );
        postRequest.setBody(
            buildDislikeParams(category, param, itemId, comment)
        );
        postRequest.setCallback(new LoadCallback<String>() {
            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                // Any Throwable during parsing or inside onSuccess ends in onError with code -2
                // and a null payload. A throwing onSuccess is therefore followed by an onError.
                try {
                    JSONObject json = JSON.build(result.data);
                    ApiResponse<Object> response = new ApiResponse<>();
                    response.parseJson(json);
                    if (response.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        // A non-success reply keeps the server message if it is non-empty, else
                        // falls back to the text for its code. It still hands over the parsed
                        // response.
                        int code = response.getCode();
                        String message = response.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = ErrorMessages.getMessage(code);
                        }
                        if (callback != null) {
                            callback.onError(code, message, response);
                        }
                    }
                } catch (Throwable th) {
                    if (callback != null) {
                        callback.onError(-2, ErrorMessages.getMessage(-2), null);
                    }
                }
            }

            @Override
            public void onError(
                LoadRequest request,
                int code,
                String message,
                Throwable error
            ) {
                // Loader errors pass through with their code and message, but the Throwable is not
                // forwarded.
                if (callback != null) {
                    callback.onError(code, message, null);
                }
            }
        });
    }
}
