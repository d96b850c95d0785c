package app.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * A startup module named in the manifest's meta-data; {@link PluginManager} calls it in the
 * application's start order, higher {@link #getPriority()} first.
 */
public interface StartupModule {
    int getPriority();

    /** From attachBaseContext, with the base context and whether this is the main process. */
    void initWithContext(Application application, Context context, boolean mainProcess);

    /** From the process setup in onCreate, with whether this is the main process. */
    void setDebug(Application application, boolean mainProcess);

    void attach(Application application);

    void onCreate(Application application);

    void setPriorityLevel(Application application, int level);
}
