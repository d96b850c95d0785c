package ads.mediation.config.model;

import androidx.annotation.WorkerThread;

/**
 * 在后台线程执行的任务接口。
 */
public interface BackgroundTask {

  /**
   * 执行任务并返回结果
   * 注意：该方法在后台线程中执行
   */
  @WorkerThread
  Object execute();
}
