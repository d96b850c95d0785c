/*
 * Offers a static log entry point whose body ignores the message.
 */
package app.log2;

public class Logger {
    public static void log(String s) {
    }
}
