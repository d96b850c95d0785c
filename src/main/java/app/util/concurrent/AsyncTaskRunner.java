/*
 * Sends runnables to one static executor, obtained from ExecutorProvider when the class loads;
 * null commands are ignored.
 */
package app.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTaskRunner implements Runnable {

    public static ExecutorService executor = ExecutorProvider.getExecutor();

    static {
        ExecutorProvider.getExecutor();
        new AtomicInteger();
    }

    public static void execute(Runnable command) {
        if (command != null) {
            // The Future from submit is discarded, so exceptions from the command are kept in it
            // rather than thrown here.
            executor.submit(command);
        }
    }

    @Override
    public void run() {
    }
}
