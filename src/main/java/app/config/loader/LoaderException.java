/*
 * Checked exception with the four standard constructors. ViewFactory.createViews declares it, so
 * callers must catch it or rethrow it.
 */
package app.config.loader;

public final class LoaderException extends Exception {

    public LoaderException() {}

    public LoaderException(String message) {
        super(message);
    }

    public LoaderException(String message, Throwable cause) {
        super(message, cause);
    }

    public LoaderException(Throwable cause) {
        super(cause);
    }
}
