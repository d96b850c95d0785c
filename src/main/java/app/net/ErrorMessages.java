package app.net;

/** The content API's error texts under the name its callers import. */
public class ErrorMessages extends sdk.internal.lib.core.net.response.ErrorMessages {
    protected ErrorMessages() {
    }
}
