/*
 * Sends a "dislike" action for one article item to the user-action-log endpoint and reports the
 * outcome through a RequestCallback. sendDislike builds a JSON request with signed parameters from
 * buildDislikeParams and executes it. The response body is turned into an ApiMessage by fromJson,
 * which goes through parseResponse. A successful ApiMessage goes to onSuccess. A failure or any
 * exception goes to onError with a code and a message, and every path first checks that the
 * callback is non-null.
 */
package api.mix.request;

import android.text.TextUtils;

import api.endpoints.ApiUrls;
import app.sdk.host.core.feature.entity.ApiMessage;
import sdk.content.internal.core.feed.partner.PartnerConfig;
import app.tnc.util.HashUtils;
import app.tnc.util.Clock;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import sdk.content.internal.core.feed.account.InfoRegistry;
import app.sdk.host.core.feature.task.TaskManager;
import ad.load.callback.LoadCallback;
import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;
import app.sdk.host.core.feature.http.JsonRequest;
import app.sdk.host.core.feature.api.ErrorMessages;
import app.sdk.host.core.feature.api.RequestCallback;

public class DislikeApi {
    public static ApiMessage fromJson(JSONObject json) {
        return parseResponse(json);
    }

    /**
     * The request from TaskManager.create must really be a JsonRequest, since every step after
     * setUrl casts to it. Parameters are built fresh on each call, so each request carries its own
     * nonce, timestamp and signature.
     */
    public static void sendDislike(final String category, long ArticleId, long itemId, final RequestCallback<ApiMessage> callback) {
        LoadRequest request = TaskManager.create();
        request.setUrl(ApiUrls.getUserActionLogUrl());
        ((JsonRequest) request).addHeader("Content-Type", "application/json");
        ((JsonRequest) request).addHeader("Salt", HashUtils.randomShortId());
        ((JsonRequest) request).setParams(buildDislikeParams(category, ArticleId, itemId));
        ((JsonRequest) request).execute(new LoadCallback<String>() {

            @Override
            public void onError(LoadRequest request, int code, String message, Throwable throwable) {
                if (callback != null) {
                    callback.onError(code, message, null);
                }
            }

            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> response) {
                try {
                    JSONObject json = JSON.build(response.data);
                    ApiMessage messageEntity = DislikeApi.fromJson(json);
                    // Whether a reply counts as success is decided by ApiMessage.isSuccess from
                    // the parsed ret field.
                    if (messageEntity.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(messageEntity);
                        }
                    } else {
                        int errorCode = messageEntity.getRet();
                        String errorMessage = messageEntity.getMsg();
                        // An empty or null server msg is replaced by the ErrorMessages text for
                        // the same ret code, so onError always receives some text for a
                        // server-side failure.
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = ErrorMessages.messageFor(errorCode);
                        }
                        if (callback != null) {
                            callback.onError(errorCode, errorMessage, messageEntity);
                        }
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onError(-2, ErrorMessages.messageFor(-2), null);
                    }
                }
            }
        });
    }


    public static Map<String, String> buildDislikeParams(String category, long articleId, long itemId) {
        String nonce = HashUtils.shortUuid();
        // The timestamp is in whole seconds, e.g. 12345678 ms / 1000 gives "12345".
        String timestamp = String.valueOf(Clock.getInstance().currentTimeMillis() / 1000L);
        // The signature uses the same nonce and timestamp strings that are put in the map below.
        // Changing how either is made must keep the signed and the sent values identical.
        String signature = HashUtils.sha1OfSorted(nonce, DevInfo.sSecureKey, timestamp);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("signature", signature);
        mapParams.put("timestamp", timestamp);
        mapParams.put("nonce", nonce);
        mapParams.put("partner", PartnerConfig.getPartner(category));
        mapParams.put("access_token", InfoRegistry.getInstance().getAccessToken());
        mapParams.put("sdk_version", "3.6.0.0");
        mapParams.put("action", "dislike");
        mapParams.put("category", category);
        mapParams.put("type", "1");
        mapParams.put("id", String.valueOf(articleId));
        mapParams.put("item_id", String.valueOf(itemId));
        return mapParams;
    }

    /**
     * Copies only ret, msg and req_id from the JSON; any other fields in the reply are dropped.
     */
    public static ApiMessage parseResponse(JSONObject json) {
        ApiMessage ApiMessageEntity = new ApiMessage();
        ApiMessageEntity.setRet(JSON.getInt(json, "ret"));
        ApiMessageEntity.setMsg(JSON.getString(json, "msg"));
        ApiMessageEntity.setReqId(JSON.getString(json, "req_id"));
        return ApiMessageEntity;
    }
}
