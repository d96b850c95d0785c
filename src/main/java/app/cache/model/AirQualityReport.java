/*
 * Uses the same JSON keys as AirQualityDetail, but each entry is a min, max and avg record. aqi
 * holds PollutantMetric over AqiIndex, and pm25 holds RainfallMetric over Float. A key missing
 * from the JSON leaves its list null.
 */
package app.cache.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class AirQualityReport {

    @SerializedName("aqi")
    private List<PollutantMetric> aqi;

    @SerializedName("pm25")
    private List<RainfallMetric> pm25;

    public final List<PollutantMetric> getAqi() {
        return aqi;
    }

    public final List<RainfallMetric> getPm25() {
        return pm25;
    }

    public final void setPm25(List<RainfallMetric> list) {
        this.pm25 = list;
    }

    public final void setAqi(List<PollutantMetric> list) {
        this.aqi = list;
    }
}
