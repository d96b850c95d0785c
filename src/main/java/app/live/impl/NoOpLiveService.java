/*
 * Implements the LiveService and IDPLiveService methods as inert stubs. Each boolean query returns
 * false, each view factory returns null, and each other call returns without doing anything. No
 * state is stored, so calling init first changes nothing that later calls report. Code that
 * selects this class must cope with null views and with callbacks that never fire.
 */
package app.live.impl;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.ILiveListener;

/**
 * Live service that does nothing and reports that live is unavailable.
 */
public class NoOpLiveService implements LiveService {
    /**
     * Stays false because init below keeps nothing.
     */
    @Override
    public boolean isLiveInited() {
        return false;
    }

    /**
     * The callback is never called, so a caller waiting on it gets no answer; isLiveEnabled gives
     * false at once.
     */
    @Override
    public void requestLiveEnabled(@NonNull LiveViewCallback<Boolean> callback) {

    }

    /**
     * As with requestLiveEnabled, the callback is never called; isReady returns false directly.
     */
    @Override
    public void requestLiveReady(@NonNull LiveViewCallback<Boolean> callback) {

    }

    @Override
    public void bindLiveListener(@NonNull ILiveListener listener) {

    }

    @Override
    public void setViewVisible(@Nullable View view, boolean visible) {

    }

    @Override
    public void showLiveView(@Nullable View view, @Nullable String channelId, @Nullable String subTabPos,
                             @Nullable String parentChannelId, @Nullable String id, boolean showTittle,
                             boolean showLottieAndTitle, boolean enterRoomOptim) {

    }

    /**
     * Returns null for any width and height, so callers must check for null before adding the view
     * to a layout.
     */
    @Nullable
    @Override
    public View createLiveView(@Nullable Context context, int width, int height) {
        return null;
    }

    @Override
    public void init(@NonNull DPSdkConfig.LiveConfig config, @NonNull Context context) {

    }

    @Override
    public void registerLiveListener(@NonNull ILiveListener listener) {

    }

    @Override
    public void setPersonalRec(boolean enable) {

    }

    @Override
    public View getView(@Nullable String idSpikeUrl) {
        return null;
    }

    @Nullable
    @Override
    public LiveView createFragment(@Nullable Context context, @NonNull String channelId, @NonNull String tabPos) {
        return null;
    }

    @Override
    public void attachView(@Nullable View view) {

    }

    @Override
    public boolean isLiveEnabled() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
