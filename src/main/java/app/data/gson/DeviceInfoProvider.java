/*
 * Supplies app, device and session values to configuration consumers, reading most of them on
 * every call from the device info held by the shared session controller. The context comes from
 * the app-wide holder. Only the Gson provider is kept in a field.
 */
package app.data.gson;

import android.content.Context;

import app.runtime.AppContext;
import ad.session.SessionController;
import app.ads.request.config.slot.DeviceInfo;
import app.config4.ConfigSource;

public final class DeviceInfoProvider implements ConfigSource {

    private final GsonProvider gsonProvider = new GsonHolder();
    
    /**
     * Looked up anew on every call rather than stored, so each getter sees the session's current
     * device info.
     */
    private DeviceInfo getDeviceInfo() {
        return SessionController.Companion.getInstance().getDeviceInfo();
    }

    @Override
    public String getAppId() {
        return getDeviceInfo().getAppId();
    }

    @Override
    public Context getContext() {
        return AppContext.INSTANCE.getContext();
    }

    @Override
    public String getDeviceId() {
        return getDeviceInfo().getDeviceId();
    }

    // The OAID is served from the same value as the device id
    @Override
    public String getOaid() {
        return getDeviceInfo().getDeviceId();
    }

    @Override
    public String getPid() {
        return getDeviceInfo().getPid();
    }

    @Override
    public String getSdkName() {
        return getDeviceInfo().getSdkName();
    }

    @Override
    public GsonProvider getGsonProvider() {
        return this.gsonProvider;
    }

    @Override
    public String getUserAgent() {
        return getDeviceInfo().getUserAgent();
    }

    @Override
    public String getRegion() {
        // The region is the only value here not read from device info; it comes from Defaults,
        // given this provider.
        return Defaults.nameOf(this);
    }

    @Override
    public String getSecret() {
        // The secret is answered with the channel value of the device info.
        return getDeviceInfo().getChannel();
    }

    @Override
    public String getToken() {
        return getDeviceInfo().getToken();
    }

    @Override
    public String getLocale() {
        return getDeviceInfo().getLocale();
    }
}
