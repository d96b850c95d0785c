/*
 * Runs tasks on the main thread after a delay, repeating them when asked. reset cancels them all
 * by raising a generation counter and clearing the handler's queue.
 */
package app.tnc.util;

import android.os.Handler;
import android.os.Looper;

/** A main-thread timer: runs a task after a delay, once or again and again, until reset. */
public final class TaskScheduler {
    public interface Task {
        void onTick();
    }

    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile int generation;

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(final long delayMs, final boolean repeat, final Task task) {
        final int gen = generation;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.onTick();
                // If reset runs during onTick, it changes the generation, so the task does not
                // re-post itself past the cleared queue.
                if (repeat && gen == generation) {
                    handler.postDelayed(this, delayMs);
                }
            }
        }, delayMs);
    }

    public void reset() {
        generation++;
        handler.removeCallbacksAndMessages(null);
    }
}
