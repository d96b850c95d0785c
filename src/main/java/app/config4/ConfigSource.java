/*
 * Provides the SDK's environment: its name, an Android Context, a Gson supplier, secret and token,
 * app, pid, OAID and device identifiers, locale, user agent and region.
 */
package app.config4;

import android.content.Context;

import com.google.gson.Gson;

public interface ConfigSource {

    String getSdkName();

    Context getContext();

    GsonProvider getGsonProvider();

    String getSecret();

    String getToken();

    String getAppId();

    String getPid();

    String getLocale();

    String getOaid();

    String getDeviceId();

    String getUserAgent();

    String getRegion();

    interface GsonProvider {

        Gson getGson();
    }

    final class Defaults {
        /**
         * Simply forwards to the source's getSdkName(), so it adds nothing beyond a static entry
         * point.
         */
        public static String nameOf(ConfigSource source) {
            return source.getSdkName();
        }
    }
}
