/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package app.init;

public interface IInvokeCallback {
    void invoke2();
}
