/*
 * Receives either a category and action record whose extra JSON arrives as a String, or a named
 * event with optional JSONObject params.
 */
package app.tracking.api2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventSink {

    void recordEvent(@NonNull String category, @NonNull String action,
                       String label, long value, long extValue,
                       String extJson);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
