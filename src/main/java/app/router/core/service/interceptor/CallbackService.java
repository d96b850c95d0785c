/*
 * ARouter provider that records a TaskInfo under an int request code and waits for a TaskInfo
 * given a DownloadState.
 */
package app.router.core.service.interceptor;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.router.core.download.state.DownloadState;
import app.download.state.TaskInfo;

public interface CallbackService extends IProvider {

    void registerCallback(int requestCode, TaskInfo taskInfo);

    /**
     * Java form of a Kotlin suspend function, so the Object returned may be the suspension marker
     * instead of the TaskInfo.
     */
    Object awaitResult(DownloadState state, Continuation<? super TaskInfo> continuation);

    void reset();
}
