/*
 * Callback contract with the same methods the settings object in ActivityTracker implements:
 * feature switches, a duration, progress and reset hooks and a fill step.
 */
package app.drop.anim;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface Logger {

    boolean isEnabled();

    boolean isRecycleEnabled();

    long getDurationMs();

    boolean isSoundEnabled();

    void onProgress(int value);

    void reset();

    /**
     * Implementations add entries to the passed collections instead of returning new ones.
     */
    void fillLevels(@NonNull List<Integer> levels,
                    @NonNull Map<Integer, Integer> levelResIds, @NonNull Map<Integer, Integer> digitResIds);
}
