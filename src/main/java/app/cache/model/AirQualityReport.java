package app.cache.model;

import java.util.List;
import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public final class AirQualityReport {

    @oooooo0O("aqi")
    private List<PollutantMetric> aqi;

    @oooooo0O("pm25")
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
