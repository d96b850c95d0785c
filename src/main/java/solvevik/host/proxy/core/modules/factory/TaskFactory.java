/*
 * Each create call returns a new InitTask that captures partner. Its run only writes one debug log
 * line naming that partner; a null partner prints as null.
 */
package solvevik.host.proxy.core.modules.factory;

import com.bytedance.sdk.dp.utils.LG;

import solvevik.host.proxy.core.modules.task.InitTask;

/** Makes the partner's init task. */
public final class TaskFactory {
    public static InitTask create(final String partner) {
        return new InitTask() {
            @Override
            public void run() {
                LG.d("TaskFactory", "init task for partner " + partner);
            }
        };
    }
}
