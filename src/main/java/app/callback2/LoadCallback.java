/*
 * Reports a load outcome: success, or an error with an integer code.
 */
package app.callback2;

public interface LoadCallback {
    void onSuccess();
    void onError(int errorCode);
}
