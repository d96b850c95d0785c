/*
 * Base lifecycle callback for a load request, with empty hooks for start, result, error and
 * finish. It stores an elapsed-realtime timestamp when created and again each time onRequestStart
 * runs.
 */
package ad.load.callback;

import android.os.SystemClock;

import app.content.sdk.core.base.load.LoadRequest;
import app.content.sdk.core.base.load.LoadResult;

public abstract class LoadCallback<T> {
    /**
     * 上次刷新【开始请求时】的系统时间，在{@link #onRequestStart}方法中刷新
     */
    public long lastRefreshTime;

    public LoadCallback() {
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    /**
     * Defaults to String.class; subclasses override it for other result types.
     */
    public Class<?> getType() {
        return String.class;
    }

    /**
     * 当刷新开始时被调用，会传入刷新请求体
     */
    public void onRequestStart(LoadRequest request) {
        // Subclasses that override this must call super, or lastRefreshTime stays at its old
        // value.
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    /**
     * 当刷新完成时被调用，会传入请求体和请求结果
     */
    public void onLoaded(LoadRequest request, LoadResult<T> response) {

    }

    /**
     * 当刷新出错时被调用
     */
    public void onError(LoadRequest request, int failCode, String message, Throwable error) {

    }

    /**
     * 当刷新结束时被调用
     */
    public void onFinish(LoadRequest request) {

    }
}
