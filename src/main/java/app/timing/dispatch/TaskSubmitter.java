/*
 * Declares a single operation that submits a named Runnable and returns a boolean.
 */
package app.timing.dispatch;

public interface TaskSubmitter {
    boolean submit(String name, Runnable task);
}
