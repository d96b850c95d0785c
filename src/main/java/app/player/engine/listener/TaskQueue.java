/*
 * Gathers Runnables and runs them in one batch on drain; the running flag makes any nested drain
 * call return at once, so tasks added mid-batch wait for the next drain.
 */
package app.player.engine.listener;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public List<Runnable> pendingTasks;
    public boolean running;

    /**
     * 执行待处理任务
     */
    public void drain() {
        if (running) {
            return;
        }
        if (isEmpty()) {
            return;
        }
        running = true;

        // 复制一份，防止遍历过程对原集合进行操作时出现异常
        List<Runnable> batch = new ArrayList<>(pendingTasks);
        // Emptying the list before running lets tasks that enqueue more work add to the next batch
        // instead.
        pendingTasks.clear();
        for (Runnable r : batch) {
            r.run();
        }
        running = false;
    }

    /**
     * 添加一个任务
     *
     * @param task 任务
     */
    public void enqueue(Runnable task) {
        // Created lazily, so the list stays null until the first enqueue; isEmpty counts null as
        // empty.
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    /**
     * 队列是否为空
     *
     * @return true|false
     */
    public boolean isEmpty() {
        return pendingTasks == null || pendingTasks.isEmpty();
    }

    public void clear() {
        if (isEmpty()) {
            return;
        }
        pendingTasks.clear();
    }
}
