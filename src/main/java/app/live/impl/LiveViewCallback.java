/*
 * Declares no methods, so ResultCallback only tags the type of result a caller expects.
 */
package app.live.impl;

public interface LiveViewCallback<ResultCallback> {
}
