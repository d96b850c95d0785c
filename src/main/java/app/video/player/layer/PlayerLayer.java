/*
 * One layer of the player UI: it reacts to playback events, supplies its own view, takes state
 * through bindData, and gets the player control and shared data through onAttached.
 */
package app.video.player.layer;

import android.view.View;

import androidx.annotation.NonNull;

import app.video.sdk.vod.base.state.PlayerLayerData;
import app.video.sdk.vod.base.state.PlayerState;

/**
 * 单层播放器功能
 */
public interface PlayerLayer extends PlayerEventListener {

    View getView();

    void bindData(PlayerState playerBean);

    void onAttached(@NonNull VideoPlayerControl player, @NonNull PlayerLayerData playerData);
}
