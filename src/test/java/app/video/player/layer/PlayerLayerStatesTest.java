/*
 * Connects a PlayerLayerGroup to a real engine from EngineUtils and uses Recorder layers to record
 * which events the group passes on. attach() attaches the group to the engine, adds one layer and
 * makes the group the engine's event listener. The tests drive play, pause and release, a pause
 * with nothing playing, and data and errors handed directly to a group with two layers.
 */
package app.video.player.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.player.engine.listener.EngineUtils;
import app.player.engine.listener.PlayerEngine;
import app.video.sdk.vod.base.state.PlayerLayerData;
import app.video.sdk.vod.base.state.PlayerState;

/** The player's layers follow the engine: play, pause, release, and bound states. */
@RunWith(RobolectricTestRunner.class)
public class PlayerLayerStatesTest {

    /**
     * A layer that logs each callback as a short string and keeps the player it receives in
     * onAttached.
     */
    static final class Recorder implements PlayerLayer {
        final List<String> events = new ArrayList<>();
        final View view;
        /**
         * Set only by onAttached; the layer is added after the group was attached, so a non-null
         * value here shows that the group passes its player on to layers added later.
         */
        VideoPlayerControl player;

        Recorder(Context c) { view = new View(c); }
        @Override public View getView() { return view; }
        @Override public void bindData(PlayerState s) { events.add("bind:" + s.state); }
        @Override public void onAttached(@NonNull VideoPlayerControl p, @NonNull PlayerLayerData d) { player = p; }
        @Override public void onStart() { events.add("start"); }
        @Override public void onSizeChanged(int w, int h) { events.add("size"); }
        @Override public void onProgress(long d) { events.add("progress"); }
        @Override public void onStop() { events.add("stop"); }
        @Override public void onScreenChanged(int s, int o) { events.add("screen"); }
        @Override public void onDestroy() { events.add("destroy"); }
        @Override public void onError(int code, String msg, Throwable t) { events.add("error:" + code); }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private Recorder attach(PlayerEngine engine) {
        PlayerLayerGroup group = new PlayerLayerGroup(context);
        group.onAttached(engine, new PlayerLayerData());
        Recorder layer = new Recorder(context);
        group.addLayer(layer);
        // The engine reports to the group, which hands each event on to its layers.
        engine.setEventListener(group);
        return layer;
    }

    @Test
    public void playPauseAndReleaseReachEveryLayer() {
        PlayerEngine engine = EngineUtils.create(context);
        Recorder layer = attach(engine);

        layer.player.play();
        assertTrue(engine.isPlaying());
        layer.player.pause();
        assertFalse(engine.isPlaying());
        engine.release();

        // The exact list also shows that no bind, size, progress or screen event reached the layer
        // during this sequence.
        assertEquals(List.of("start", "stop", "destroy"), layer.events);
    }

    @Test
    public void pauseBeforePlayReportsNothing() {
        PlayerEngine engine = EngineUtils.create(context);
        Recorder layer = attach(engine);

        engine.pause();

        assertTrue(layer.events.isEmpty());
    }

    @Test
    public void groupHandsBoundStateAndErrorsToItsLayers() {
        PlayerLayerGroup group = new PlayerLayerGroup(context);
        Recorder a = new Recorder(context), b = new Recorder(context);
        group.addLayer(a);
        group.addLayer(b);

        group.bindData(new PlayerState(PlayerState.PAUSED, 10, 100));
        // A null throwable is accepted; only the code is logged.
        group.onError(-1, "decode", null);

        assertEquals(List.of("bind:" + PlayerState.PAUSED, "error:-1"), a.events);
        assertEquals(a.events, b.events);
        // Each added layer's view becomes one child of the group.
        assertEquals(2, group.getChildCount());
    }
}
