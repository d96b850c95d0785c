/*
 * Startup hook with attach and create callbacks, both given an enabled flag, plus a priority
 * value.
 */
package app.init3;

import android.app.Application;
import android.content.Context;

public interface SdkInitializer {
    void onAttach(Application application, Context context, boolean enabled);

    void onAppCreate(Application application, boolean enabled);

    int getPriority();
}
