/*
 * Supplies the common tracking parameters as strings: app identity, device identifiers, hardware
 * and OS details, network, carrier, locale, package, SDK version, timezone and IP address. Only
 * getters are declared, so formatting and null handling are left to implementations.
 */
package app.ads.request.config.slot;

/**
 * 埋点公共参数
 */
public interface AnalyticsHub {

    String getAppId();

    String getAppKey();

    String getChannel();

    String getVersion();

    String getImei();

    String getAndroidId();

    String getOaid();

    String getBrand();

    String getModel();

    String getOsVersion();

    String getManufacturer();

    String getScreenSize();

    String getNetworkType();

    String getCarrier();

    String getLanguage();

    String getCountry();

    String getPackageName();

    String getSdkVersion();

    String getTimezone();

    String getIpAddress();
}
