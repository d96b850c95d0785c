/*
 * Adds the builder's fixed headers to every request. Then, when loggable is on and the level is
 * above NONE, it logs one line before the call and one after it with the elapsed time. All
 * settings live in the Builder, which the interceptor keeps by reference, so Builder calls made
 * after build still change the interceptor.
 */
package app.lib.common.base.core.net.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each call's request and response (line, and headers at HEADERS/BODY) and adds the configured headers. */
public class HttpLogInterceptor implements Interceptor {
    public interface Logger { void log(int priority, String tag, String msg); }

    private final Builder b;

    private HttpLogInterceptor(Builder builder) { b = builder; }

    @Override public Response intercept(Chain chain) throws IOException {
        Request.Builder rb = chain.request().newBuilder();
        // Headers are added before the logging check, so they are sent even with logging off;
        // header() replaces any value of that name already on the request.
        for (Map.Entry<String, String> h : b.headers.entrySet()) rb.header(h.getKey(), h.getValue());
        Request request = rb.build();
        // With loggable false, no line is written at any level.
        if (!b.loggable || b.level == LogLevel.NONE) return chain.proceed(request);
        boolean headers = b.level == LogLevel.HEADERS || b.level == LogLevel.BODY;
        b.logger.log(b.priority, b.requestTag, request.method() + " " + request.url() + (headers ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates, so 1,999,999 ns logs as 1ms.
        long ms = (System.nanoTime() - start) / 1_000_000L;
        b.logger.log(b.priority, b.responseTag, response.code() + " " + request.url() + " (" + ms + "ms)" + (headers ? "\n" + response.headers() : ""));
        return response;
    }

    public static class Builder {
        boolean loggable;
        LogLevel level = LogLevel.BASIC;
        /**
         * 4 is android.util.Log.INFO, the priority DefaultLogger passes to Log.println.
         */
        int priority = 4;
        Logger logger = new DefaultLogger();
        String requestTag = "Request", responseTag = "Response";
        final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean v) { loggable = v; return this; }
        public Builder setLevel(LogLevel v) { level = v; return this; }
        public Builder logPriority(int v) { priority = v; return this; }
        public Builder logger(Logger v) { logger = v; return this; }
        public Builder requestTag(String v) { requestTag = v; return this; }
        public Builder responseTag(String v) { responseTag = v; return this; }
        public Builder addHeader(String name, String value) { headers.put(name, value); return this; }
        public HttpLogInterceptor build() { return new HttpLogInterceptor(this); }
    }
}
