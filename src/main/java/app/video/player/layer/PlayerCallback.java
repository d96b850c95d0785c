/*
 * Contract for receiving a PlayerState snapshot through bindData.
 */
package app.video.player.layer;

import app.video.sdk.vod.base.state.PlayerState;

public interface PlayerCallback {

    void bindData(PlayerState playerBean);

}
