package solvevik.content.impl.internal.core.net;

/** The content API's error texts under the name its callers import. */
public final class ErrorMessages extends sdk.internal.lib.core.net.response.ErrorMessages {
    private ErrorMessages() {
    }
}
