/*
 * Callback that receives one boolean value per call.
 */
package app.binding.core.feature.listener;

public interface BooleanListener {
    void onChanged(boolean value);
}
