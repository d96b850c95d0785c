/*
 * Checked exception for ad loading, offering the four standard Exception constructor forms.
 */
package app.ad.loader;

/**
 * AD 统一异常。
 */
public final class AdLoadException extends Exception {
    public AdLoadException() { super(); }
    public AdLoadException(String msg) { super(msg); }
    public AdLoadException(String msg, Throwable cause) { super(msg, cause); }
    public AdLoadException(Throwable cause) { super(cause); }
}
