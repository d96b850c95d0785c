/*
 * Extends the SDK's IDPLiveService with a full live-view lifecycle: setup through init with a
 * LiveConfig, creating plain views or LiveView fragments, showing and toggling them, and pausing,
 * resuming or destroying. Enabled and ready states can be read directly or requested with a
 * LiveViewCallback<Boolean>, and ILiveListener events can be bound. The nullable returns of
 * getView, createFragment and createLiveView let an implementation such as NoOpLiveService report
 * that no view exists.
 */
package app.live.impl;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPLiveService;
import com.bytedance.sdk.dp.ILiveListener;

public interface LiveService extends IDPLiveService {
    View getView(@Nullable String slotUrl);

    /**
     * Callers must handle null here; NoOpLiveService returns null for every input.
     */
    @Nullable
    LiveView createFragment(@Nullable Context context, @NonNull String slotUrl, @NonNull String title);

    void attachView(@Nullable View liveView);

    boolean isLiveEnabled();

    boolean isReady();

    void pause();

    void resume();

    void destroy();

    void requestLiveEnabled(@NonNull LiveViewCallback<Boolean> callback);

    void requestLiveReady(@NonNull LiveViewCallback<Boolean> callback);

    void bindLiveListener(@NonNull ILiveListener listener);

    void setViewVisible(@Nullable View view, boolean isVisible);

    void showLiveView(@Nullable View view, @Nullable String channelId, @Nullable String subTabPos,
                      @Nullable String parentChannelId, @Nullable String id, boolean showTittle,
                      boolean showLottieAndTitle, boolean enterRoomOptim);

    @Nullable
    View createLiveView(@Nullable Context context, int liveWidth, int liveHeight);

    void init(@NonNull DPSdkConfig.LiveConfig config, @NonNull Context context);

}
