package app.cache.model;

import java.util.List;
import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public final class WeatherIndexReport {

    @oooooo0O("carWashing")
    private List<DateRecordOne> carWashing;

    @oooooo0O("ultraviolet")
    private List<DateRecordFour> ultraviolet;

    @oooooo0O("dressing")
    private List<DateRecordThree> dressing;

    @oooooo0O("coldRisk")
    private List<DateRecordFive> coldRisk;

    @oooooo0O("comfort")
    private List<DateRecordTwo> comfort;

    public final List<DateRecordFour> getUltraviolet() {
        return ultraviolet;
    }

    public final List<DateRecordOne> getCarWashing() {
        return carWashing;
    }

    public final void setDressing(List<DateRecordThree> list) {
        this.dressing = list;
    }

    public final void setCarWashing(List<DateRecordOne> list) {
        this.carWashing = list;
    }

    public final void setUltraviolet(List<DateRecordFour> list) {
        this.ultraviolet = list;
    }

    public final void setComfort(List<DateRecordTwo> list) {
        this.comfort = list;
    }

    public final List<DateRecordFive> getColdRisk() {
        return coldRisk;
    }

    public final List<DateRecordThree> getDressing() {
        return dressing;
    }

    public final void setColdRisk(List<DateRecordFive> list) {
        this.coldRisk = list;
    }

    public final List<DateRecordTwo> getComfort() {
        return comfort;
    }
}
