/*
 * Singleton that starts and cancels two background tasks through TaskWorker.scheduler, with delays
 * given in seconds and converted to milliseconds. PeriodicSyncTask is the secondary task and
 * MinuteAlignedTask the primary one. refreshIfNeeded acts only when a widget is installed: it
 * refreshes the widget and then schedules both tasks.
 */
package app.task;

import java.util.concurrent.TimeUnit;

import app.common.util.AppContextHolder;
import app.info.device.api.TaskWorker;
import app.widget.manager.WidgetUpdater;

public final class TaskScheduler {

    private TaskScheduler() {
    }

    public final void refreshIfNeeded() {
        if (WidgetUpdater.INSTANCE.hasWidgetInstalled(AppContextHolder.INSTANCE.getContext())) {
            WidgetUpdater.INSTANCE.update();
            // Scheduling comes after update, so it runs only when a widget exists.
            scheduleDefault();
        }
    }

    public final void scheduleDefault() {
        // The secondary task starts after 5 seconds, or 5000 ms. The primary task starts at once,
        // since the default helper supplies 0.
        scheduleSecondary(5L);
        schedulePrimary$default(this, 0L, 1, null);
    }

    public final void resetAll() {
        cancelSecondary();
        cancelPrimary();
    }

    public final void cancelSecondary() {
        TaskWorker.scheduler.cancel(PeriodicSyncTask.class);
    }

    public final void cancelPrimary() {
        TaskWorker.scheduler.cancel(MinuteAlignedTask.class);
    }

    public final void scheduleSecondary(long j) {
        TaskWorker.scheduler.schedule(PeriodicSyncTask.class, TimeUnit.SECONDS.toMillis(j));
    }

    /**
     * Mask bit 1 set means no delay was supplied, so j becomes 0. The last argument is ignored.
     */
    static public void scheduleSecondary$default(TaskScheduler taskScheduler, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 0;
        }
        taskScheduler.scheduleSecondary(j);
    }

    public final void schedulePrimary(long j) {
        TaskWorker.scheduler.schedule(MinuteAlignedTask.class, TimeUnit.SECONDS.toMillis(j));
    }

    static public void schedulePrimary$default(TaskScheduler primaryAsync, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 0;
        }
        primaryAsync.schedulePrimary(j);
    }

    public static final TaskScheduler instance = new TaskScheduler();

}
