/*
 * Sends signed, form-encoded POST requests that create or delete a comment, and turns the JSON
 * replies into CommentModel or ReplyModel results for a RequestCallback. Each request method
 * builds its parameters from buildCommonParams plus the fields for its action, adds a random Salt
 * header and enqueues the request through TaskManager. In the load callback the body goes through
 * parseCommentResponse or parseReplyResponse. The callback gets onSuccess when the parsed model
 * reports success, and otherwise onError with the model's code and message, using ErrorMessages
 * when the message is empty. Transport failures reach onError with a null model.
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
import app.model2.CommentModel;
import app.model2.ReplyModel;
import sdk.content.internal.core.feed.account.InfoRegistry;
import app.tnc.util.Clock;
import app.tnc.util.HashUtils;

public class CommentApi {

    /**
     * 解析发表评论的返回结果
     */
    public static CommentModel parseComment(JSONObject jsonObject) {
        // A model is returned even for a null input, so callers get a non-null CommentModel whose
        // fields are filled only as far as the JSON allows.
        CommentModel commentResult = new CommentModel();
        if (jsonObject != null) {
            commentResult.parseJson(jsonObject);
            // The top-level status goes through parseJson, while the comment fields come from the
            // nested data object and keep the model's defaults when data is missing.
            JSONObject data = JSON.getJsonObject(jsonObject, "data");
            if (data != null) {
                // optString and optLong fall back to an empty string and 0 for absent keys, so a
                // data object without create_time yields a create time of 0.
                commentResult.setCommentIdStr(data.optString("comment_id_str"));
                commentResult.setCommentText(data.optString("comment_text"));
                commentResult.setCreateTime(data.optLong("create_time"));
            }
        }
        return commentResult;
    }

    /**
     * Thin delegate used by publishComment's response handler; it adds nothing to parseComment.
     */
    public static CommentModel parseCommentResponse(JSONObject data) {
        return parseComment(data);
    }

    public static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        // A fresh nonce and timestamp are drawn on each call, so every request carries its own
        // signature and a returned map belongs to one request only.
        String nonce = HashUtils.shortUuid();
        // The time is in seconds, not milliseconds: a clock reading of 1234567 ms becomes "1234".
        String timestamp = String.valueOf(Clock.getInstance().currentTimeMillis() / 1000L);
        // The signature is derived from the same nonce and timestamp that are put into the map
        // below, together with DevInfo.sSecureKey, so the three values must stay in step.
        String signature = HashUtils.sha1OfSorted(nonce, DevInfo.sSecureKey, timestamp);

        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        // Passing null leaves the choice of partner to PartnerConfig, unlike DiggApi, which
        // forwards a partner supplied by the caller.
        params.put("partner", PartnerConfig.getPartner(null));
        params.put("access_token", InfoRegistry.getInstance().getAccessToken());
        // The same version literal is repeated in DiggApi.buildDiggParams.
        params.put("sdk_version", "3.6.0.0");

        return params;
    }

    public static void publishComment(Long groupId, String commentText,
                                      RequestCallback<CommentModel> callback) {
        // The request from TaskManager is used as an HttpPostRequest for the header, URL and
        // params calls, so newRequest must return that type or the casts throw ClassCastException.
        LoadRequest loadRequest = TaskManager.newRequest();
        loadRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        ((HttpPostRequest)loadRequest).addHeader("Salt", HashUtils.randomShortId());
        ((HttpPostRequest)loadRequest).setUrl(ApiUrls.getCommentCreateUrl());
        ((HttpPostRequest)loadRequest).setParams(buildPublishParams(groupId, commentText));
        ((HttpPostRequest)loadRequest).enqueue(new LoadCallback<String>() {
            @Override
            public void onError(LoadRequest request, int errorCode, String errorMsg, Throwable t) {
                if (callback != null) {
                    callback.onError(errorCode,errorMsg, null);
                }
            }

            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                // When no callback is given, the response body is not parsed at all.
                if (callback != null) {
                    try {
                        // JSON.build failures, parse errors and exceptions thrown by the
                        // callback's own methods all end up in the catch below.
                        JSONObject jsonObject = JSON.build(result.body);
                        CommentModel commentResult = parseCommentResponse(jsonObject);
                        CommentModel response;
                        response = commentResult;
                        if (response.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            int code = response.getErrorCode();
                            String msg = response.getErrorMessage();
                            // An empty server message is replaced with the text that ErrorMessages
                            // holds for the same code.
                            if (TextUtils.isEmpty(msg)) {
                                msg = ErrorMessages.getMessage(code);
                            }
                            callback.onError(code, msg, response);
                        }
                    } catch (Throwable t) {
                        // Any thrown error is reported as code -2 with no model attached.
                        callback.onError(-2, ErrorMessages.getMessage(-2), null);
                    }
                }

            }
        });
    }

    /**
     * 发表评论请求参数
     */
    public static Map<String, String> buildPublishParams(Long groupId, String text) {
        // Starts from the signed common parameters and adds the comment fields; groupId must be
        // non-null because toString is called on it.
        Map<String, String> params = buildCommonParams();
        params.put("group_id", groupId.toString());
        params.put("text", text);

        return params;
    }

    /**
     * Used for deletion: the comment id is sent under the key id alongside the common parameters.
     */
    public static Map<String, String> buildIdParams(String id) {
        Map<String, String> params = buildCommonParams();
        params.put("id", id);
        return params;
    }

    /**
     * 解析删除评论的返回结果
     */
    public static ReplyModel parseReply(JSONObject jsonObject) {
        // Same shape as parseComment, but only the comment id is read from data.
        ReplyModel commentResult = new ReplyModel();
        if (jsonObject != null) {
            commentResult.parseJson(jsonObject);
            JSONObject data = JSON.getJsonObject(jsonObject, "data");
            if (data != null) {
                // The id is read as a number and stored as text, so a missing comment_id becomes
                // "0" and a value of 42 becomes "42".
                commentResult.setCommentId(Long.toString(data.optLong("comment_id")));
            }
        }
        return commentResult;
    }

    public static ReplyModel parseReplyResponse(JSONObject data) {
        return parseReply(data);
    }

    /**
     * Mirrors publishComment, using the delete URL and buildIdParams, and delivers a ReplyModel.
     */
    public static void deleteComment(String commentId,
                                      RequestCallback<ReplyModel> callback) {
        LoadRequest loadRequest = TaskManager.newRequest();
        loadRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        ((HttpPostRequest)loadRequest).addHeader("Salt", HashUtils.randomShortId());
        ((HttpPostRequest)loadRequest).setUrl(ApiUrls.getCommentDeleteUrl());
        ((HttpPostRequest)loadRequest).setParams(buildIdParams(commentId));
        ((HttpPostRequest)loadRequest).enqueue(new LoadCallback<String>() {
            @Override
            public void onError(LoadRequest request, int errorCode, String errorMsg, Throwable t) {
                if (callback != null) {
                    callback.onError(errorCode,errorMsg, null);
                }
            }

            @Override
            public void onLoaded(LoadRequest request, LoadResult<String> result) {
                if (callback != null) {
                    try {
                        // As in publishComment, parse failures and callback exceptions are folded
                        // into the -2 error below.
                        JSONObject jsonObject = JSON.build(result.body);
                        ReplyModel commentResult = parseReplyResponse(jsonObject);
                        ReplyModel response;
                        response = commentResult;
                        if (response.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            int code = response.getErrorCode();
                            String msg = response.getErrorMessage();
                            if (TextUtils.isEmpty(msg)) {
                                msg = ErrorMessages.getMessage(code);
                            }
                            callback.onError(code, msg, response);
                        }
                    } catch (Throwable t) {
                        callback.onError(-2, ErrorMessages.getMessage(-2), null);
                    }
                }

            }
        });
    }
}
