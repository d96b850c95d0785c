/*
 * Callback that receives one log message as a single string.
 */
package app.storage2;

public interface LogListener {
    void log(String data);
}
