/*
 * Top-level Gson body that nests DeviceIds under ex_head and CommonParams under phead, next to a
 * first-day flag and a server time.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

public final class RequestPayload {
    @SerializedName("ex_head")
    private DeviceIds deviceIds;

    @SerializedName("phead")
    private CommonParams commonParams;
    /**
     * -1 marks the flag as unset, which keeps it apart from 0.
     */
    @SerializedName("is_first_day")
    private int firstDay = -1;
    @SerializedName("server_time")
    private long serverTime;

    public void setDeviceIds(DeviceIds ids) {
        deviceIds = ids;
    }

    public DeviceIds getDeviceIds() {
        return deviceIds;
    }

    public void setCommonParams(CommonParams params) {
        commonParams = params;
    }

    public void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    public CommonParams getCommonParams() {
        return commonParams;
    }

    public int getFirstDay() {
        return firstDay;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }
}
