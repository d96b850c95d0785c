package app.sdk.host.core.feature.api;

/** The content API's error texts under the name its callers import. */
public final class ErrorMessages extends sdk.internal.lib.core.net.response.ErrorMessages {
    private ErrorMessages() {
    }

    public static String messageFor(int code) {
        return getMessage(code);
    }
}
