/*
 * Contract for starting and stopping a live component, checking its state, and creating a
 * PlayerBridge for a Context.
 */
package app.live.api;

import android.content.Context;

public interface LuckService {
    void start();

    void stop();

    boolean isLoading();

    boolean isReady();

    boolean isEnabled();

    PlayerBridge createLiveView(Context context);
}
