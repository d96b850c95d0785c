package app.util2;

import android.os.Handler;
import android.os.Looper;

import app.codec2.DecryptKt;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides utility methods to deal with Android threads.
 * 用于处理Android线程的实用方法。
 */
public class ThreadUtils {

  /**
   * 主线程Handler
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static ExecutorService executor =
      new ExceptionRethrowingExecutor(
          0,
          Integer.
              MAX_VALUE,
          60L,
          TimeUnit.SECONDS,
          new SynchronousQueue<>()
      );

  /**
   * 重新抛出在线程中发生的异常，以确保它们能够被捕获和中止应用程序。
   */
  public static class ExceptionRethrowingExecutor extends ThreadPoolExecutor {

    public ExceptionRethrowingExecutor(
        int corePoolSize,
        int maximumPoolSize,
        long keepAliveTime,
        TimeUnit unit,

        BlockingQueue<Runnable> workQueue
    ) {
      super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
          workQueue);
    }

    @Override
    public void afterExecute(
        Runnable r,
        Throwable t
    ) {
      super.afterExecute(r, t);

      if (t == null && r instanceof Future<?>) {
        if (((Future<?>) r).isDone()) {
          try {
            ((Future<?>) r).get();
          }
          catch (
              ExecutionException e) {

            t = e.getCause();
          }
          catch (InterruptedException ignored) {

          }
        }
      }

      // Re-throwing Throwables might seem weird, but there is no other
      // way to let the UncaughtExceptionHandler to handle exceptions
      // thrown by threads taken from ExecutorService.
      if (t != null) {
        throw new RuntimeException(t);
      }
    }
  }


  public static void runOffMain(Runnable job) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread() ||
        Thread.currentThread().getName().contains(DecryptKt.decryptString(new byte[]{}, 107))) {
    executor.submit(job);
      } else {
        job.run();
      }
  }

  /**
   * Run a task in the specified threading mode.
   * 在指定的线程模式下运行任务。
   *
   * @param threadMode One of ThreadMode; any other value runs the task on the current thread.
   * @param task       The task.
   */
  public static void runWithMode(int threadMode, Runnable task) {
    switch (threadMode) {
      case ThreadMode.THREAD_MODE_UI_THREAD:
        runOnMain(task);
        break;
      case ThreadMode.THREAD_MODE_ANY_THREAD:
        runOffMain(task);
        break;
      default:
        task.run();
        break;
    }
  }

  static class ThreadMode {

    public static final int
        THREAD_MODE_UI_THREAD = 1,
        THREAD_MODE_ANY_THREAD = 2;
  }

  /**
   * Run a task on the main thread. If the main thread is the current thread, the task
   * is run immediately, otherwise it is posted to the main handler.
   * 如果主线程是当前线程，则立即运行该任务。
   * @param task The task.
   */
  public static void runOnMain(Runnable task) {
    runOnMainDelayed(task, 0);
  }

  public static void runInBackground(Runnable task) {
      executor.submit(task);
  }

  public static void runOnMainDelayed(Runnable task, long delay) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread() &&
        delay == 0) {
      task.run();
    } else {
      mainHandler.postDelayed(task, delay);
    }
  }


}
