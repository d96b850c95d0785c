/*
 * Supplies a player's rendering view, takes size updates and a PlayerEngine callback.
 */
package app.video.player.layer;

import android.view.View;

import app.player.engine.listener.PlayerEngine;

public interface PlayerView {

    View createView();

    void setSize(int width, int height);
    void setNetworkCallback(PlayerEngine callback);

}
