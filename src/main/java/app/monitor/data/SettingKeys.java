/*
 * String constants naming the JSON keys of the monitor's settings sections; the fields are public
 * static but not final, so any code can reassign them.
 */
package app.monitor.data;

public class SettingKeys {
    public static String keyNetwork = "network";
    public static String keyGeneral = "general";
    public static String keyFetchSetting = "fetch_setting";
    public static String keyReportSetting = "report_setting";
    public static String keyCustomEventSettings = "custom_event_settings";
    public static String keySlardarApiSettings = "slardar_api_settings";
    public static String keyFetchSettingInterval = "fetch_setting_interval";
    public static String keyNetworkImageModules = "network_image_modules";
}
