package app.net.http2;

import java.io.IOException;

/**
 * Thrown when a stream was reset with the given error code.
 */
public final class StreamResetException extends IOException {
    /**
     * Public and final, so callers can branch on the reset reason.
     */
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
