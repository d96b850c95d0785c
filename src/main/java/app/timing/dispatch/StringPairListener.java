/*
 * Declares three callbacks, each carrying a pair of strings: filtered, blocked and allowed.
 */
package app.timing.dispatch;

public interface StringPairListener {
    void onAdFiltered(String first, String second);

    void onAdBlocked(String first, String second);

    void onAdAllowed(String first, String second);
}
