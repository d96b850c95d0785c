/*
 * Satisfies DeviceInfo with getters that all return an empty string, so callers always get
 * non-null text.
 */
package app.info.device2

import app.core.model.DeviceInfo

/** Device info before the real one is known: every field empty. */
class EmptyDeviceInfo : DeviceInfo {
    override fun getDeviceId() = ""
    override fun getOaid() = ""
    override fun getVersion() = ""
    override fun getAppKey() = ""
    override fun getChannel() = ""
    override fun getBrand() = ""
    override fun getModel() = ""
    override fun getPackageName() = ""
    override fun getManufacturer() = ""
    override fun getOsVersion() = ""
    override fun getNetworkType() = ""
    override fun getIpAddress() = ""
    override fun getScreenSize() = ""
    override fun getSdkVersion() = ""
    override fun getLanguage() = ""
    override fun getTimezone() = ""
    override fun getCountry() = ""
}
