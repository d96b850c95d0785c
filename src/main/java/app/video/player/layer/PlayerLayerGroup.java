/*
 * Groups PlayerLayer instances into one FrameLayout that acts as a single layer. Lifecycle, size,
 * screen, progress, error and bindData calls go to each non-null layer in the order it was added.
 * addLayer hands each new layer the player and data stored by onAttached, then stacks its view
 * full-size above earlier views, so onAttached needs to run before layers are added. Because
 * getView returns the group itself, a group can be added as a layer of another group.
 */
package app.video.player.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import app.video.sdk.vod.base.state.PlayerLayerData;
import app.video.sdk.vod.base.state.PlayerState;

/**
 * 整体播放器功能
 */
public class PlayerLayerGroup extends FrameLayout implements PlayerLayer {

    /**
     * Set by onAttached and passed to each layer as it is added; still null for any layer added
     * before onAttached.
     */
    public PlayerLayerData playerData;
    public VideoPlayerControl player;

    /**
     * Events go out in insertion order; adding the same layer twice puts it in the list twice, so
     * it gets every event twice.
     */
    public List<PlayerLayer> layers = new LinkedList<>();

    public PlayerLayerGroup(@NonNull Context context) {
        super(context);
        // initLayers runs inside the constructor, before onAttached can have been called, so
        // layers added there are attached with a null player and data.
        initLayers(context);
    }

    /**
     * Empty hook for adding the initial layers.
     */
    public void initLayers(Context context) {

    }

    @Override
    public void onStart() {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.onStart();
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.onDestroy();
                }
            }
        }
    }

    public void addLayer(PlayerLayer layer) {
        if (layer != null) {
            layers.add(layer);
            // The layer is attached before its view is added, and gets whatever player and data
            // the group holds at this moment.
            layer.onAttached(player, playerData);
            if (layer.getView() != null) {
                addView(layer.getView(), new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
        }
    }

    @Override
    public void bindData(PlayerState state) {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.bindData(state);
                }
            }
        }
    }

    @Override
    public void onError(int code, String msg, Throwable throwable) {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.onError(code, msg, throwable);
                }
            }
        }
    }

    /**
     * Only stores the references for later addLayer calls; layers already in the list are not
     * attached again.
     */
    @Override
    public void onAttached(@NonNull VideoPlayerControl player, @NonNull PlayerLayerData playerData) {
        this.player = player;
        this.playerData = playerData;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.onSizeChanged(width, height);
                }
            }
        }
    }

    @Override
    public void onScreenChanged(int screenState, int orientation) {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.onScreenChanged(screenState, orientation);
                }
            }
        }
    }

    @Override
    public void onProgress(long duration) {
        if (layers != null) {
            for (PlayerLayer layer : layers) {
                if (layer != null) {
                    layer.onProgress(duration);
                }
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
