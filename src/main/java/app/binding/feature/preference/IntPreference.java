/*
 * Reads an integer setting by key, with a default value supplied by the caller.
 */
package app.binding.feature.preference;

public interface IntPreference {
    int getInt(String key, int defaultValue);
}
