/*
 * Formats LoggingInterceptor messages and hands each to the Builder's LogSink, or to LogUtils when
 * no sink is set. Requests print method, URL and headers, and optionally the body copied into a
 * buffer and pretty-printed when it parses as JSON. Responses start with a status line built from
 * path segments, outcome, code and time.
 */
package app.net.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/** Writes LoggingInterceptor's request and response lines to the builder's sink. */
final class ActivityHelper {
    private ActivityHelper() {
    }

    static void printRequest(LoggingInterceptor.Builder config, Request request) {
        log(config, false, request.method() + " " + request.url() + "\n" + request.headers());
    }

    static void printRequestBody(LoggingInterceptor.Builder config, Request request) {
        log(config, false, request.method() + " " + request.url() + "\n" + request.headers() + "\n" + formatBody(bodyOf(request)));
    }

    static void printResponse(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful, int code,
            String headers, List<String> segments) {
        log(config, true, status(tookMs, isSuccessful, code, segments) + "\n" + headers);
    }

    static void printResponseBody(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful, int code,
            String headers, String body, List<String> segments) {
        log(config, true, status(tookMs, isSuccessful, code, segments) + "\n" + headers + "\n" + body);
    }

    /** JSON bodies indented for reading; anything else as it came. */
    static String formatBody(String body) {
        if (body == null) return "";
        String text = body.trim();
        try {
            // Only text starting with { or [ is tried, and a parse failure falls back to the
            // untrimmed body. For example, " {\"a\":1}" prints as the object indented by two
            // spaces.
            if (text.startsWith("{")) return new JSONObject(text).toString(2);
            if (text.startsWith("[")) return new JSONArray(text).toString(2);
        } catch (Exception ignored) {
            // not JSON after all
        }
        return body;
    }

    private static String status(long tookMs, boolean isSuccessful, int code, List<String> segments) {
        // Segments ["v1","feed"] with success, code 200 and 35 ms give "/v1/feed - ok 200 (35
        // ms)". An empty list gives "/ - ok 200 (35 ms)".
        return "/" + String.join("/", segments) + " - " + (isSuccessful ? "ok" : "failed") + " " + code + " (" + tookMs + " ms)";
    }

    private static String bodyOf(Request request) {
        RequestBody body = request.body();
        // A missing body and an IOException while writing both give an empty string, so nothing
        // follows the headers.
        if (body == null) return "";
        try (Buffer buffer = new Buffer()) {
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    private static void log(LoggingInterceptor.Builder config, boolean isResponse, String message) {
        // The Builder picks the tag by direction, so request and response lines can carry
        // different tags.
        String tag = config.resolveTag(isResponse);
        LogSink sink = config.getLogger();
        if (sink != null) sink.log(config.getType(), tag, message);
        else LogUtils.log(config.getType(), tag, message);
    }
}
