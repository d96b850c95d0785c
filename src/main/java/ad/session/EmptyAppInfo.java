/*
 * A DeviceInfo in which all sixteen getters return an empty string. Device, carrier, locale,
 * network, screen and app identity fields all read as blank.
 */
package ad.session;

import app.ads.request.config.slot.DeviceInfo;

/**
 * Callers always get a non-null value, so they can use any field without a null check, but none of
 * the values says anything about the real device.
 */
public final class EmptyAppInfo implements DeviceInfo {
    @Override
    public String getAndroidId() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getCarrier() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getScreenSize() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }
}
