/*
 * Groups two series read by Gson, each a list of MetricHolder entries that pair a value with
 * TimeInfo. One series carries AirQuality.AqiIndex values and the other carries Float values. A
 * key missing from the JSON leaves its list null.
 */
package app.cache.model;

import app.api.model.MetricHolder;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class AirQualityDetail {

    @SerializedName("aqi")
    private List<MetricHolder<AirQuality.AqiIndex>> aqi;

    @SerializedName("pm25")
    private List<MetricHolder<Float>> pm25;

    public final List<MetricHolder<AirQuality.AqiIndex>> getAqi() {
        return aqi;
    }

    public final List<MetricHolder<Float>> getPm25() {
        return pm25;
    }

    public final void setPm25(List<MetricHolder<Float>> list) {
        this.pm25 = list;
    }

    public final void setAqi(List<MetricHolder<AirQuality.AqiIndex>> list) {
        this.aqi = list;
    }
}
