/*
 * Reports whether a result is done, together with its code and message.
 */
package app.config4;

public interface ResultInfo {

    boolean isDone();

    String getCode();

    String getMessage();
}
