/*
 * Single-method callback that receives one boolean result.
 */
package app.event;

public interface BooleanCallback {
    void onResult(boolean result);
}
