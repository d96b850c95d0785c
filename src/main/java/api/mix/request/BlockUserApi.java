/*
 * Sends a block or unblock request for one user as a signed form POST and turns the JSON reply
 * into a BlockInfo for the caller's RequestCallback. blockUser builds the request and takes its
 * body from buildBlockParams. In its load callback it parses the reply through toBlockResult,
 * which hands off to parseBlockInfo. Server failures, unparseable replies and transport errors all
 * reach the callback's onError, and a null callback is tolerated throughout.
 */
package api.mix.request;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;

import org.json.JSONObject;

import ad.load.callback.LoadCallback;
import api.endpoints.ApiUrls;
import sdk.internal.lib.core.net.item.UserInfo;
import sdk.internal.lib.core.net.model.BlockInfo;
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

/** 用户屏蔽相关api
 */
public class BlockUserApi {

    public static BlockInfo toBlockResult(JSONObject json) {
        return parseBlockInfo(json);
    }

    /**
     * The nonce and timestamp fed into the signature are the same values sent alongside it, so
     * they must stay paired. The timestamp is in whole seconds: a clock reading of 12345678 ms
     * becomes "12345".
     */
    public static HashMap<String, String> buildBlockParams(String userId) {
        HashMap<String, String> params = new HashMap<>();
        String nonce = HashUtils.shortUuid();
        String timestamp = String.valueOf(
            Clock.getInstance().currentTimeMillis() / 1000
        );
        String signature = HashUtils.sha1OfSorted(
            nonce,
            DevInfo.sSecureKey,
            timestamp
        );
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("user_id", userId);
        params.put("sdk_version", "3.6.0.0");
        params.put("partner", PartnerConfig.getPartner(null));
        params.put(
            "access_token",
            InfoRegistry.getInstance().getAccessToken()
        );
        return params;
    }

    /**
     * block selects the endpoint: true posts to the block URL, false to the unblock URL. The cast
     * assumes TaskManager.newRequest returns an HttpPostRequest; otherwise a ClassCastException is
     * thrown before any header or callback is set.
     */
    public static void blockUser(
        String userId,
        boolean block,
        final RequestCallback<BlockInfo> callback
    ) {
        LoadRequest request = TaskManager.newRequest();
        request.setUrl(block ? ApiUrls.getBlockUrl() : ApiUrls.getUnblockUrl());
        HttpPostRequest postRequest = (HttpPostRequest) request;
        postRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        postRequest.addHeader("Salt", HashUtils.randomShortId());
        postRequest.setBody(buildBlockParams(userId));
        postRequest.setCallback(new LoadCallback<String>() {
            @Override
            public void onLoaded(
                LoadRequest request,
                LoadResult<String> result
            ) {
                // Any Throwable here is reported as code -2 with a null payload. That includes a
                // malformed or null body and a throw from the caller's own onSuccess, so a
                // throwing onSuccess is followed by an onError.
                try {
                    BlockInfo info = toBlockResult(JSON.build(result.data));
                    if (info.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    } else {
                        // On a server-side failure the server's message is kept if it is
                        // non-empty; otherwise the text for the code is used. The parsed BlockInfo
                        // is still passed along.
                        int code = info.getCode();
                        String message = info.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = ErrorMessages.getMessage(code);
                        }
                        if (callback != null) {
                            callback.onError(code, message, info);
                        }
                    }
                } catch (Throwable th) {
                    if (callback != null) {
                        callback.onError(
                            -2,
                            ErrorMessages.getMessage(
                                -2
                            ),
                            null
                        );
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
                // Transport errors keep the loader's code and message, but the Throwable is
                // dropped and the payload is null.
                if (callback != null) {
                    callback.onError(code, message, null);
                }
            }
        });
    }

    /**
     * json must be non-null. The returned BlockInfo always carries a UserInfo, which is an empty
     * one when "data" is absent or not an object.
     */
    public static BlockInfo parseBlockInfo(JSONObject json) {
        BlockInfo result = new BlockInfo();
        result.parseJson(json);
        JSONObject jsonData = json.optJSONObject("data");
        UserInfo userInfo = new UserInfo();
        if (jsonData != null) {
            // the values are read but not stored in userInfo
            boolean create = jsonData.optBoolean("create");
            String description = jsonData.optString("description");
            boolean block = jsonData.optBoolean("block");
            String userId = jsonData.optString("user_id");
        }
        result.setUserInfo(userInfo);
        return result;
    }
}
