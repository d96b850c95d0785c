package app.ads.request.config.slot;

/** The device and app facts that ad requests and reports carry. */
public interface DeviceInfo {
    String getAndroidId();
    String getBrand();
    String getCarrier();
    String getChannel();
    String getCountry();
    String getImei();
    String getLanguage();
    String getManufacturer();
    String getModel();
    String getNetworkType();
    String getOaid();
    String getOsVersion();
    String getScreenSize();
    String getAppId();
    String getAppKey();
    String getVersion();

    /** The OAID when the device has one, else the Android id. */
    default String getDeviceId() {
        String oaid = getOaid();
        return oaid != null && !oaid.isEmpty() ? oaid : getAndroidId();
    }

    default String getLocale() { return getLanguage(); }
    default String getPid() { return ""; }
    default String getSdkName() { return ""; }
    default String getToken() { return ""; }
    default String getUserAgent() { return ""; }
}
