package app.net.callback;

/** The content API's error texts under the name its callers import. */
public final class ErrorMessages extends sdk.internal.lib.core.net.response.ErrorMessages {
    private ErrorMessages() {
    }
}
