/*
 * Receives a single string value through one callback.
 */
package app.binding.core.contract.listener;

public interface StringListener {
    void onValue(String value);
}
