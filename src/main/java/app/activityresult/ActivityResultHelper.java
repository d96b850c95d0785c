/*
 * Launches an intent for its result. For a ComponentActivity it registers a one-time launcher
 * under a unique key, launches the intent, and on the result unregisters and passes the result
 * code and data to the callback. Other activities are given the request code and the callback is
 * never called, so their result comes through their own onActivityResult.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.concurrent.atomic.AtomicInteger;

/** Starts an activity for its result and hands the result to the callback. */
public class ActivityResultHelper {
    /**
     * Makes each registration key unique, so launches that overlap do not share a registry entry.
     */
    private static final AtomicInteger count = new AtomicInteger();

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, ResultCallback.Callback callback) {
        if (!(activity instanceof ComponentActivity)) {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
            return;
        }
        // A one-element array lets the result lambda reach the launcher, which is only assigned
        // after register returns.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                ActivityResultHelper.class.getName() + count.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Unregistering first frees the key before the callback runs, even if the
                    // callback throws.
                    launcher[0].unregister();
                    callback.onActivityResult(result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }
}
