package sdk.content.core.internal.feed.request;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Map;

import ad.load.callback.LoadCallback;
import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;
import app.sdk.feed.data.net.base.ChartViewModel;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.internal.core.feed.request.RequestImpl;
import sdk.internal.lib.core.net.response.ErrorMessages;
import sdk.internal.lib.core.net.task.TaskManager;

/**
 * Sends one content API form request and hands the parsed answer to the callback: onSuccess for
 * ret 0, otherwise onError with the server's code and message (or the known text for the code);
 * a body that does not parse is code -2, a failed call the transport's code.
 */
public final class ContentRequest {
    public interface Parser<T> {
        T parse(JSONObject json) throws Exception;
    }

    private ContentRequest() {
    }

    public static <T extends ChartViewModel<?>> void send(String url, Map<String, String> params, final Parser<T> parser,
                                                   final RequestCallback<T> callback) {
        send(url, null, params, parser, callback);
    }

    public static <T extends ChartViewModel<?>> void send(String url, Map<String, String> headers, Map<String, String> params,
                                                   final Parser<T> parser, final RequestCallback<T> callback) {
        RequestImpl request = TaskManager.create();
        request.setUrl(url);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) request.addHeader(h.getKey(), h.getValue());
        }
        // Values the request does not have (no token yet, no partner) are left out of the form.
        for (Map.Entry<String, String> p : params.entrySet()) request.addParam(p.getKey(), p.getValue());
        request.enqueue(new LoadCallback<String>() {
            @Override
            public void onLoaded(LoadRequest req, LoadResult<String> result) {
                T response;
                try {
                    JSONObject json = new JSONObject(result.data);
                    response = parser.parse(json);
                    response.setRet(json.optInt("ret", -1));
                    response.setMsg(json.optString("msg", null));
                    response.setReqId(json.optString("req_id", null));
                    response.setRawJson(json);
                } catch (Throwable e) {
                    if (callback != null) callback.onError(-2, ErrorMessages.getMessage(-2), null);
                    return;
                }
                if (callback == null) return;
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    String msg = response.getMsg();
                    callback.onError(response.getRet(), TextUtils.isEmpty(msg) ? ErrorMessages.getMessage(response.getRet()) : msg, response);
                }
            }

            @Override
            public void onError(LoadRequest req, int code, String message, Throwable error) {
                if (callback != null) callback.onError(code, message, null);
            }
        });
    }
}
