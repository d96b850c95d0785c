/*
 * Callback given the new on or off state as a boolean.
 */
package push.listener;

public interface PushStateListener {

    void onStateChanged(boolean isOpen);
}
