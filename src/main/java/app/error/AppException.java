/*
 * Checked application exception that offers the four standard Exception constructor forms for an
 * optional message and cause.
 */
package app.error;

public final class AppException extends Exception {
    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
