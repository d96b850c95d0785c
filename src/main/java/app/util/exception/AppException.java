/*
 * An unchecked exception that carries either a message or a wrapped cause, so callers need not
 * declare it.
 */
package app.util.exception;

/**
 * 应用级的异常
 */

public class AppException extends RuntimeException {

    private static final long serialVersionUID = -2243843843843438438L;

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
