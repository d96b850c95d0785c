package app.player.engine.listener;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

import app.video.player.layer.PlayerEventListener;

/**
 * A PlayerEngine over its own looping TTVideoEngine (as VodManager sets up feed engines), bound
 * to a context. The engine's playback states become the listener's onStart (playing) and onStop
 * (leaving playing: paused or stopped); a completed play reports its duration through
 * onProgress, release reports onDestroy.
 */
public class ContextEngine extends BaseEngineListener implements PlayerEngine {
    public final Context context;
    public final TTVideoEngine engine;
    public PlayerEventListener listener;
    private boolean playing;

    public ContextEngine(Context context) {
        this.context = context;
        this.engine = new TTVideoEngine(context, 0);
        engine.setLooping(true);
        engine.setListener(this);
    }

    @Override
    public void setEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine e, int state) {
        boolean nowPlaying = state == TTVideoEngine.PLAYBACK_STATE_PLAYING;
        boolean changed = nowPlaying != playing;
        playing = nowPlaying;
        if (listener == null || !changed) return;
        if (nowPlaying) listener.onStart();
        else listener.onStop();
    }

    @Override
    public void onCompletion(TTVideoEngine e) {
        if (listener != null) listener.onProgress(getDuration());
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) listener.onError(code, message, null);
    }

    @Override
    public void seekTo(long pos) {
    }

    @Override
    public void play() {
        engine.play();
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return engine.getCurrentPlaybackTime();
    }

    @Override
    public long getDuration() {
        return engine.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING;
    }

    @Override
    public void release() {
        engine.release();
        if (listener != null) listener.onDestroy();
    }
}
