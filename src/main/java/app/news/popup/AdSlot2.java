/*
 * Lets a slot take a task that is later resumed with a slot object; passing null clears the task.
 */
package app.news.popup;

/**
 * 处理恢复任务接口。
 */
public interface AdSlot2 {

    interface ResumeTask {
        void resume(Object slot);
    }

    void setResumeTask(ResumeTask resumeTask);
}
