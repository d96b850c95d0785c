/*
 * Sends digg and undigg actions for a work as signed, form-encoded POSTs to the item action URL
 * and reports the parsed LiveStreamResponse through a RequestCallback. digg and undigg differ only
 * in the action string they pass to sendDiggRequest. That method builds parameters with
 * buildDiggParams, adds a random Salt header and enqueues the request. The reply body is read by
 * parseDiggResult into fields such as ret, digg_count and bury_count. Success goes to onSuccess
 * and anything else to onError, with a fallback message from ErrorMessages.
 */
package api.mix.request;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ad.load.callback.LoadCallback;
import sdk.internal.lib.core.net.task.TaskManager;
import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;
import api.endpoints.ApiUrls;
import sdk.internal.lib.core.net.http.HttpPostRequest;
import api.mix.response.ApiResponse;
import api.mix.response.ErrorMessages;
import api.mix.response.RequestCallback;
import sdk.content.internal.core.feed.partner.PartnerConfig;
import app.model2.LiveStreamResponse;
import sdk.content.internal.core.feed.account.InfoRegistry;
import app.tnc.util.Clock;
import app.tnc.util.HashUtils;

/**
 * 点赞、取消点赞接口封装
 */
public class DiggApi {
    /**
     * Each field is copied straight from the top-level JSON object through JSON's getters; unlike
     * CommentApi, there is no nested data object and no parseJson call.
     */
    public static LiveStreamResponse parseDiggResult(JSONObject jsonObject) {
        LiveStreamResponse result = new LiveStreamResponse();
        result.setRet(JSON.getInt(jsonObject, "ret"));
        result.setMsg(JSON.getString(jsonObject,"msg"));
        result.setReqId(JSON.getString(jsonObject,"req_id"));
        // action_exist is kept as a string rather than turned into a boolean.
        result.setActionExist(JSON.getString(jsonObject,"action_exist"));
        result.setDiggCount(JSON.getInt(jsonObject,"digg_count"));
        result.setBuryCount(JSON.getInt(jsonObject,"bury_count"));
        return result;
    }

    /**
     * Despite its name, it delegates to parseDiggResult, and sendDiggRequest uses it for every
     * reply.
     */
    public static LiveStreamResponse parseCommentResponse(JSONObject data) {
        return parseDiggResult(data);
    }

    /**
     * 生成点赞/取消点赞的请求参数
     * @param dPartner  用于获取 partner 的参数
     * @param action    点赞/取消点赞动作（digg/undigg）
     * @param groupId   作品id
     * @return          请求参数Map
     */
    public static Map<String, String> buildDiggParams(String dPartner, String action, long groupId) {
        // Repeats the signing steps of CommentApi.buildCommonParams: a fresh nonce, the time in
        // whole seconds, and a signature over both with DevInfo.sSecureKey, so each call yields a
        // new signature.
        String nonce = HashUtils.shortUuid();
        String timestamp = String.valueOf(Clock.getInstance().currentTimeMillis() / 1000L);
        String signature = HashUtils.sha1OfSorted(nonce, DevInfo.sSecureKey, timestamp);

        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", "3.6.0.0");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        // The caller's dPartner is handed to PartnerConfig, which resolves the partner value that
        // is sent.
        params.put("partner", PartnerConfig.getPartner(dPartner));
        params.put("access_token", InfoRegistry.getInstance().getAccessToken());
        // groupId is a primitive long here, so a value such as 7 is sent as "7" and no null check
        // is needed.
        params.put("group_id", String.valueOf(groupId));
        params.put("action", action);
        return params;
    }

    /**
     * 点赞
     */
    public static void digg(String dPartner, long groupId,
                            RequestCallback<LiveStreamResponse> callback) {
        sendDiggRequest(dPartner, "digg", groupId, callback);
    }

    /**
     * 取消点赞
     */
    public static void undigg(String dPartner, long groupId,
                              RequestCallback<LiveStreamResponse> callback) {
        sendDiggRequest(dPartner, "undigg", groupId, callback);
    }

    /**
     * 发送点赞/取消点赞请求
     */
    public static void sendDiggRequest(String dPartner, String action, long groupId,
                                        RequestCallback<LiveStreamResponse> callback) {
        LoadRequest loadRequest = TaskManager.newRequest();
        // The URL is set through the LoadRequest type before the casts, while the header and
        // params calls go through the HttpPostRequest view.
        loadRequest.setUrl(ApiUrls.getItemActionUrl());

        ((HttpPostRequest)loadRequest).addHeader("Content-Type", "application/x-www-form-urlencoded");
        ((HttpPostRequest)loadRequest).addHeader("Salt", HashUtils.randomShortId());
        ((HttpPostRequest)loadRequest).setParams(buildDiggParams(dPartner, action, groupId));

        ((HttpPostRequest)loadRequest).enqueue(new LoadCallback<String>() {
            @Override
            public void onError(LoadRequest request, int errorCode, String errorMsg, Throwable t) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg, null);
                }
            }

            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                // Unlike CommentApi, the body is parsed even when no callback is given, and each
                // callback call is null-checked on its own.
                try {
                    JSONObject jsonObject = JSON.build(result.body);
                    LiveStreamResponse diggResult = parseCommentResponse(jsonObject);
                    LiveStreamResponse response = diggResult;

                    if (response.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    } else {
                        int code = response.getErrorCode();
                        String msg = response.getErrorMessage();
                        // Falls back to the ErrorMessages text for the code when the response
                        // carries no message.
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrorMessages.getMessage(code);
                        }
                        if (callback != null) {
                            callback.onError(code, msg, response);
                        }
                    }
                } catch (Throwable t) {
                    // JSON or parse failures, and exceptions from onSuccess or onError, end here
                    // as code -2 without a model.
                    if (callback != null) {
                        callback.onError(-2,
                                ErrorMessages.getMessage(-2), null);
                    }
                }
            }
        });
    }


}
