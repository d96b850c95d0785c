/*
 * Collects five per-date index series that Gson reads, each a list under its own JSON key with its
 * own record type, from DateRecordOne to DateRecordFive. The record numbers do not follow
 * declaration order. A list whose key is missing stays null. Getters return the stored list
 * itself, so changes made through them show up here.
 */
package app.cache.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class WeatherIndexReport {

    @SerializedName("carWashing")
    private List<DateRecordOne> carWashing;

    @SerializedName("ultraviolet")
    private List<DateRecordFour> ultraviolet;

    /**
     * dressing uses DateRecordThree although it is declared after ultraviolet's DateRecordFour, so
     * match record types by the number, not by position, when editing.
     */
    @SerializedName("dressing")
    private List<DateRecordThree> dressing;

    @SerializedName("coldRisk")
    private List<DateRecordFive> coldRisk;

    @SerializedName("comfort")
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
