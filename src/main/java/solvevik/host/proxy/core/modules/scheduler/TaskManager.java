/*
 * Runs each non-null task of a list on the calling thread, in list order, before returning. A null
 * list does nothing, and a task that throws stops the ones after it.
 */
package solvevik.host.proxy.core.modules.scheduler;

import java.util.List;

import solvevik.host.proxy.core.modules.task.InitTask;

/** Runs the host's init tasks in order. */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void addTasks(List<InitTask> tasks) {
        if (tasks == null) return;
        for (InitTask task : tasks) {
            if (task != null) task.run();
        }
    }
}
