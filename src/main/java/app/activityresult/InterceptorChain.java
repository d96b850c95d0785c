/*
 * Runs a request through a queue of BaseCheck interceptors one at a time, polling the next check
 * and handing it the request. Before each check runs, request.sink is replaced with a continuation
 * that polls the following check. The chain therefore advances only when that sink is invoked.
 * Once the queue is empty, the caller's sink receives onResult. The queue is either the preload
 * set or a route's interceptors, both ordered by priority.
 */
package app.activityresult;

import androidx.annotation.NonNull;

import com.tk.pws.StringDecoder;

import java.util.Queue;

import app.codec2.DecryptKt;
import app.util2.Logger;
import app.route.RouteInfo;
import app.route.RouteRegistry;

public class InterceptorChain {
    public static void continueChain(Queue<BaseCheck> queue, MediaRequest request, BaseCheck.ResultSink sink) {
        runNext(queue, request, sink);
    }

    public static void startChain(MediaRequest request, BaseCheck.ResultSink sink) {
        Logger.getInstance().debug(DecryptKt.decryptString(new byte[]{}, 161), request.getRequestId());

        Queue<BaseCheck> preloadQueue = InstanceRegistry.createPreloadQueue();
        runNext(preloadQueue, request, sink);
    }

    public static void startChainFor(MediaRequest request, RouteInfo info, BaseCheck.ResultSink sink) {
        Logger.getInstance().debug(DecryptKt.decryptString(new byte[]{}, 8), request.getRequestId());

        Queue<BaseCheck> queue = InstanceRegistry.createInterceptors(info);
        runNext(queue, request, sink);
    }

    public static void runNext(@NonNull Queue<BaseCheck> queue, MediaRequest request, BaseCheck.ResultSink sink) {
        BaseCheck interceptor = queue.poll();
        if (interceptor == null) {
            Logger.getInstance().debug(StringDecoder.decryptString(new byte[]{}, 129), request.getRequestId());
            sink.onResult();
        } else {
            RouteInfo mInfo = RouteRegistry.getRoutes().get(interceptor.getClass());
            Logger.getInstance().debug(StringDecoder.decryptString(new byte[]{}, 178), interceptor.getClass().getSimpleName(), request.getRequestId(), mInfo.isPreload(), mInfo.getPriority());

            // Set before process so the check finds the continuation on the request; it captures
            // the same queue, so each step keeps draining it.
            request.sink = new BaseCheck.ResultSink() {
                @Override
                public void onResult() {
                    continueChain(queue, request, sink);
                }
            };

            interceptor.process(request);
        }
    }
}
