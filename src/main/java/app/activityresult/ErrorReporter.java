/*
 * Ends a media request through LifecycleRequestTracker with a fixed decoded message.
 */
package app.activityresult;

import app.codec2.DecryptKt;

public class ErrorReporter {

    public static void reportError(MediaRequest request) {
        LifecycleRequestTracker.complete(request, DecryptKt.decryptString(new byte[]{}, 249));
    }
}
