/*
 * Two outcomes a caller can choose when storage hits an error.
 */
package app.storage2;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover,
}
