/*
 * Contract for a source of app, device, network, user and session details, such as ids, versions,
 * locale, carrier and token. It also carries hooks for activity lifecycle callbacks, theme and
 * environment switching, user id updates, cache clearing and exit. init takes a Context, and login
 * state is offered as observable LiveData.
 */
package app.info;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public interface AppInfo2 {
    final class Helpers {
        /**
         * Forwards straight to the instance's own getBrand, so the argument must not be null.
         */
        public static String getBrand(AppInfo2 info) {
            return info.getBrand();
        }
    }

    void init(Context context);

    String getChannel();

    String getAppId();

    String getAppKey();

    String getAppName();

    String getPackageName();

    String getSdkChannel();

    String getSdkVersion();

    String getAppVersion();

    int getScreenWidth();

    String getOsVersion();

    String getBrand();

    String getModel();

    String getDeviceId();

    String getImei();

    String getLocale();

    String getToken();

    String getUid();

    String getUserAgent();

    String getSerial();

    String getCarrier();

    String getRegion();

    String getOaid();

    String getMetaValue(String key);

    void setTheme(int theme);

    int getNetworkType();

    String getSimState();

    /**
     * Because the holder is a MutableLiveData, observers can watch login changes and any caller
     * holding it can also post values.
     */
    MutableLiveData<Boolean> observeLogin();

    void clearCache();

    void setUserId(String id);

    String getSessionId();

    void onExit();

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void setEnvironment(int environment);

    String getUserAgentSimple();

    String getDeviceName();
}
