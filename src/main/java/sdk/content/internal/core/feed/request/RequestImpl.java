/*
 * Collects form fields in insertion order and sends them with one shared OkHttp client. Headers
 * come from the inherited LoadRequest, except Content-Type. enqueue and execute both end in
 * dispatch or fail, so every request that gets a callback ends in onFinish. A request that cannot
 * be built never calls onRequestStart.
 */
package sdk.content.internal.core.feed.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ad.load.callback.LoadCallback;
import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A content API request sent as a form POST with OkHttp. enqueue reads the answer on OkHttp's thread
 * and answers on the main thread, where the pages that asked update their views; execute answers
 * on the caller's: onRequestStart, then onLoaded (2xx, body as text) or onError (other codes with
 * the code, failures with -1), then onFinish.
 */
public class RequestImpl extends LoadRequest {
    /**
     * Bound to the main looper, so the lambdas enqueue posts run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A single client serves every request, so OkHttp shares its connection pool and dispatcher
     * across all of them. A connect or read timeout of 15 seconds ends as an IOException, which is
     * reported as code -1.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    /**
     * A LinkedHashMap keeps the order in which fields were added. Re-adding a name replaces its
     * value but keeps its first position.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public RequestImpl setUrl(String url) {
        // Overridden only to narrow the return type, so chained calls keep RequestImpl's own
        // methods.
        super.setUrl(url);
        return this;
    }

    @Override
    public RequestImpl addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    /**
     * Replaces every field, and null leaves none. Entries go through addParam, so null names or
     * values are dropped.
     */
    public RequestImpl setParams(Map<String, String> params) {
        this.params.clear();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) addParam(e.getKey(), e.getValue());
        }
        return this;
    }

    public RequestImpl addParam(String name, String value) {
        // Null names and values are skipped silently, so buildBody only ever sees complete pairs.
        if (name != null && value != null) params.put(name, value);
        return this;
    }

    protected RequestBody buildBody() {
        FormBody.Builder form = new FormBody.Builder();
        // FormBody URL-encodes each name and value and sends the body as
        // application/x-www-form-urlencoded.
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        return form.build();
    }

    protected Request buildRequest() {
        // url is the field set through setUrl. A malformed url makes Request.Builder throw
        // IllegalArgumentException, which enqueue and execute both catch.
        Request.Builder b = new Request.Builder().url(url).post(buildBody());
        for (Map.Entry<String, String> h : headers.entrySet()) {
            // Content-Type is skipped because the form body sets its own. header() replaces any
            // earlier value under the same name.
            if (!"Content-Type".equalsIgnoreCase(h.getKey())) b.header(h.getKey(), h.getValue());
        }
        return b.build();
    }

    public void enqueue(final LoadCallback<String> callback) {
        final Request request;
        try {
            // The request is built before onRequestStart, so a bad url gives onError(-1) and
            // onFinish with no start.
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            fail(callback, e);
            return;
        }
        if (callback != null) callback.onRequestStart(this);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancelled calls arrive here on OkHttp's thread
                // and are moved to the main thread.
                MAIN.post(() -> fail(callback, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read to text here, because a closed response cannot be read.
                // try-with-resources closes the response and frees its connection; only the
                // finished result and message are posted.
                try (Response r = response) {
                    LoadResult<String> result = read(r);
                    String message = r.message();
                    MAIN.post(() -> dispatch(callback, result, message));
                } catch (IOException e) {
                    MAIN.post(() -> fail(callback, e));
                }
            }
        });
    }

    public void execute(LoadCallback<String> callback) {
        try {
            Request request = buildRequest();
            if (callback != null) callback.onRequestStart(this);
            // This call blocks the calling thread, and callbacks run on it; Android rejects
            // network calls on the main thread.
            deliver(callback, CLIENT.newCall(request).execute());
        } catch (IOException | IllegalArgumentException e) {
            fail(callback, e);
        }
    }

    private void deliver(LoadCallback<String> callback, Response response) {
        try (Response r = response) {
            dispatch(callback, read(r), r.message());
        } catch (IOException e) {
            fail(callback, e);
        }
    }

    /**
     * code and the body text are copied from the response, and data holds the same string as body.
     */
    private static LoadResult<String> read(Response r) throws IOException {
        LoadResult<String> result = new LoadResult<>();
        result.code = r.code();
        result.body = r.body() == null ? null : r.body().string();
        result.data = result.body;
        return result;
    }

    private void dispatch(LoadCallback<String> callback, LoadResult<String> result, String message) {
        if (callback == null) return;
        // A 404, for example, goes to onError with code 404, the status message and no exception.
        if (result.isSuccess()) callback.onLoaded(this, result);
        else callback.onError(this, result.code, message, null);
        callback.onFinish(this);
    }

    /**
     * Every exception reports code -1 along with its own message.
     */
    private void fail(LoadCallback<String> callback, Exception e) {
        if (callback == null) return;
        callback.onError(this, -1, e.getMessage(), e);
        callback.onFinish(this);
    }
}
