/*
 * Reads device, system and display facts from the platform into three immutable holder classes.
 * Their constructors are package-private, so outside this package only the builder methods here
 * create them. Each method reads fresh values on every call and keeps no state. The two that take
 * an Activity use it for its content resolver, resources, window manager and power service.
 */
package app.databinding.aggregate.route;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

import java.util.Locale;

/** The device facts that the dashboard shows: the device, the system and the display. */
public class DefaultAppInfoService {

    public static class DeviceReport {
        public final String model;
        public final String manufacturer;
        /**
         * Holds the Settings.Secure ANDROID_ID string, not a generated UUID.
         */
        public final String uuid;
        /**
         * Always Build.UNKNOWN as built by buildDeviceReport.
         */
        public final String serial;

        DeviceReport(String model, String manufacturer, String uuid, String serial) {
            this.model = model;
            this.manufacturer = manufacturer;
            this.uuid = uuid;
            this.serial = serial;
        }
    }

    public static class AppSettings {
        /** The system's API level. */
        public final String series;
        /**
         * The default locale's language name, such as English, rather than a code like en.
         */
        public final String language;
        /** The build type (user, userdebug, eng). */
        public final String genre;

        AppSettings(String series, String language, String genre) {
            this.series = series;
            this.language = language;
            this.genre = genre;
        }
    }

    public static class DisplayConfig {
        /** Density in dots per inch. */
        public final int depth;
        /** Refresh rate in frames per second. */
        public final int count;
        public final int width;
        /**
         * True only when a PowerManager was obtained and it reports the device as interactive.
         */
        public final boolean isActive;

        DisplayConfig(int depth, int count, int width, boolean isActive) {
            this.depth = depth;
            this.count = count;
            this.width = width;
            this.isActive = isActive;
        }
    }

    public DeviceReport buildDeviceReport(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Apps cannot read the hardware serial since Android 10.
        return new DeviceReport(Build.MODEL, Build.MANUFACTURER, id, Build.UNKNOWN);
    }

    public AppSettings getAppSettings() {
        return new AppSettings(String.valueOf(Build.VERSION.SDK_INT),
                Locale.getDefault().getDisplayLanguage(), Build.TYPE);
    }

    public DisplayConfig buildDisplayConfig(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // The refresh rate is rounded to the nearest whole number, so 59.94 Hz becomes 60. The
        // width is in pixels, taken from the activity's current display metrics.
        return new DisplayConfig(metrics.densityDpi, Math.round(display.getRefreshRate()),
                metrics.widthPixels, power != null && power.isInteractive());
    }
}
