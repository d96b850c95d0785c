/*
 * Configures the shared MultiDiggResourceLoader for the drop effect: initDropModule installs a
 * fixed settings object and then initializes the loader with InnerManager's context. The static
 * flag is checked first and set only after init returns. A call that completes therefore makes
 * later calls return at once, while an exception from init leaves the flag false so the next call
 * tries again.
 */
package app.drop.anim;

import androidx.annotation.NonNull;

import app.res.ids.DropIcons;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityTracker {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initDropModule() {
        if (initialized.get()) {
            return;
        }
        // These settings switch the effect and recycling on and sound off, and give a 500 ms
        // duration; the progress and reset callbacks do nothing.
        MultiDiggResourceLoader.getInstance().setPolicy(new DropSettings() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isRecycleEnabled() {
                return true;
            }

            @Override
            public long getDurationMs() {
                return 500;
            }

            @Override
            public boolean isSoundEnabled() {
                return false;
            }

            @Override
            public void onProgress(int value) {
            }

            @Override
            public void reset() {
            }

            @Override
            public void fillLevels(@NonNull List<Integer> levels, @NonNull Map<Integer, Integer> levelResIds, @NonNull Map<Integer, Integer> digitResIds) {

                // Only the levels list receives entries, the five drop icon ids; both maps are
                // left exactly as the caller passed them.
                levels.add(DropIcons.dropIcon1);
                levels.add(DropIcons.dropIcon2);
                levels.add(DropIcons.dropIcon3);
                levels.add(DropIcons.dropIcon4);
                levels.add(DropIcons.dropIcon5);
            }
        });
        MultiDiggResourceLoader.getInstance().init(InnerManager.getContext());
        initialized.set(true);
    }

}
