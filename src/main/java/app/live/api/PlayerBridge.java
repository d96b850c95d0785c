/*
 * Wraps a View that loads URLs, evaluates strings passed as js, and reports whether it was
 * destroyed; Callback2 declares no methods.
 */
package app.live.api;

import android.view.View;

public interface PlayerBridge {
    View getView();

    void evaluate(String js);

    boolean isDestroyed();

    void loadUrl(String url);

    void setCallback(Callback2 callback2);

    interface Callback2 {

    }
}
