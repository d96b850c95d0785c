/*
 * Gson-mapped pair of device identifiers under the JSON keys i_code and d_code, each starting as
 * an empty string until its setter runs.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

public final class DeviceIds {
    @SerializedName("i_code")
    private String imeiCode = "";
    @SerializedName("d_code")
    private String deviceCode = "";

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

}
