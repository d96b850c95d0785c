/*
 * Provides an OkHttp interceptor that first merges headers configured on a Builder into each
 * request, then, when logging is enabled, prints the request, times the call and prints the
 * response. The enabled flag is copied from the Builder when the interceptor is built. The mode,
 * the headers and the tags are read from the Builder on every request, so later changes to those
 * settings take effect. A request or response whose content subtype matches one of four values is
 * printed with its body. A response printed this way gets its body replaced with the formatted
 * text.
 */
package app.net.logging;

import android.text.TextUtils;
import android.util.Log;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    private Builder config;
    private boolean loggingEnabled;

    private LoggingInterceptor(Builder config) {
        this.config = config;
        // The flag is read once here, so calling setEnabled on the Builder after build() does not
        // affect this interceptor.
        this.loggingEnabled = Builder.isEnabled(config);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The configured headers are applied first and each original header name is then appended.
        // A name present in both sources ends up with both values.
        if (config.buildHeaders().size() > 0) {
            Headers originalHeaders = request.headers();
            Iterator<String> it = originalHeaders.names().iterator();
            Request.Builder builder = request.newBuilder();
            builder.headers(config.buildHeaders());
            while (it.hasNext()) {
                String key = it.next();
                // names() yields each name once and get() returns that name's last value, so a
                // name the request carried several times keeps only one value.
                builder.addHeader(key, originalHeaders.get(key));
            }
            request = builder.build();
        }

        // Without logging, the call goes through with only the header merge applied and the
        // response comes back untouched.
        if (!loggingEnabled || config.getMode() == LogMode.NONE)
            return chain.proceed(request);

        MediaType requestType = request.body() != null ? request.body().contentType() : null;
        String subtype = requestType != null ? requestType.subtype() : null;
        if (subtype != null && (subtype.contains(StringDecoder.decode(new byte[]{}, 97)) ||
            subtype.contains(DecryptKt.decryptString(new byte[]{}, 90)) || subtype.contains(DecryptKt.decryptString(new byte[]{}, 100)) ||
            subtype.contains(DecryptKt.decryptString(new byte[]{}, 106)))
        ) {
            ActivityHelper.printRequestBody(config, request);
        } else {
            ActivityHelper.printRequest(config, request);
        }
        // The time is taken after the request is printed, so it covers only chain.proceed, that
        // is, the network call and any later interceptors.
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        List<String> segments = new ArrayList<>();

        // Path segments are read only when the request tag is set, and otherwise stay an empty
        // list.
        if ((Request) request.tag() != null)
            segments = ((Request) request.tag()).url().encodedPathSegments();
        long execTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);
        String headers = response.headers().toString();

        int receivedId = response.code();

        boolean isSuccessful = response.isSuccessful();
        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody.contentType();
        String bodyString = null;
        ResponseBody newBody = null;

        if (contentType != null) {
            subtype = contentType.subtype();
        } else {
            subtype = null;
        }
        // A response with no content type, or a subtype matching none of the four values, is
        // printed without its body and returned as it is.
        if (subtype == null || !(subtype.contains(StringDecoder.decode(new byte[]{}, 226)) ||
            subtype.contains(DecryptKt.decryptString(new byte[]{}, 187)) || subtype.contains(DecryptKt.decryptString(new byte[]{}, 254)) ||
            subtype.contains(DecryptKt.decryptString(new byte[]{}, 83)))
        ) {
            // Printing Response
            ActivityHelper.printResponse(config, execTime, isSuccessful, receivedId, headers, segments);
        } else {
            try {
                // string() consumes the body, so a new body built from the formatted text replaces
                // it. Callers then receive the formatted text, not the original bytes.
                bodyString = responseBody.string();
                bodyString = ActivityHelper.formatBody(bodyString);
                ActivityHelper.printResponseBody(config, execTime, isSuccessful, receivedId, headers, bodyString, segments);

                // replace the consumed body
                newBody = ResponseBody.create(contentType, bodyString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response.newBuilder().body(newBody).build();
        }
        return response;
    }

    public static class Builder {
        /**
         * This field is static, so setDefaultTag changes the fallback tag for every Builder, not
         * only this one.
         */
        private static String defaultTag = DecryptKt.decryptString(new byte[]{}, 207);// Default tag
        private int level = Log.INFO;
        private LogSink logger;
        private Headers.Builder headers;
        private String requestTag;
        private String responseTag;
        /**
         * Logging is off by default, and the mode defaults to BASIC at INFO level.
         */
        private boolean enabled = false;
        private LogMode mode = LogMode.BASIC;

        public Builder() {
            headers = new Headers.Builder();
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public int getType() {
            return level;
        }

        public LogMode getMode() {
            return mode;
        }

        public Builder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LogSink getLogger() {
            return logger;
        }

        public Builder setLogger(LogSink logger) {
            this.logger = logger;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setDefaultTag(String tag) {
            this.defaultTag = tag;
            return this;
        }

        /**
         * set() replaces any earlier value for the same name, so each configured name carries one
         * value.
         */
        public Builder addHeader(String key, String value) {
            headers.set(key, value);
            return this;
        }

        public Headers buildHeaders() {
            return headers.build();
        }

        public Builder setMode(LogMode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Picks the response or request tag, falling back to defaultTag when that tag is null or
         * empty.
         */
        public String resolveTag(boolean isResponse) {
            if (isResponse) return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
