/*
 * Service contract that groups naming and version getters, setup calls, ready and loading checks,
 * and ResultListener registration. It also covers intent starting and launching, event reporting,
 * an Activity permission check, pause, resume and clear, and access to an AdSlot2 value provider.
 * The interface itself enforces no order of calls.
 */
package app.router.core.service.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface AnalyticsHub {

    String getName();

    String getVersion();

    void initialize(Context context);

    void addListener(ResultListener listener);

    void setDebug(Context context, boolean debug);

    boolean isReady();

    boolean isLoading();

    void startIntent(Context context, Intent intent);

    void report(Context context, String eventName, String extra);

    boolean checkPermission(Activity activity);

    AdSlot2 getValueProvider();

    void clear();

    void pause();

    void resume();

    void removeListener(ResultListener listener);

    void launch(Context context, Intent intent);

    void init2();
}
