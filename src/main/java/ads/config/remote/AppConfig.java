/*
 * Holds the whole parsed marketing configuration as one optional section per feature key: home,
 * electric, charge, lock, timer, unlock and wifi. Gson fills each field from the JSON key in its
 * SerializedName annotation. No field has a default, so any section missing from the JSON stays
 * null, and callers must null-check a getter's result before reading its settings. Each setter
 * replaces a whole section at once, and the sections share no state.
 */
package ads.config.remote;

import com.google.gson.annotations.SerializedName;

public final class AppConfig {

    @SerializedName("home")
    private HomeConfig home;

    /**
     * The "electric" key is read as a PopConfig, so its settings come from that class rather than
     * from BaseConfig.
     */
    @SerializedName("electric")
    private PopConfig electric;

    @SerializedName("charge")
    private ChargeConfig charge;

    @SerializedName("lock")
    private LockConfig lock;

    @SerializedName("timer")
    private TimerConfig timer;

    @SerializedName("unlock")
    private UnlockConfig unlock;

    @SerializedName("wifi")
    private WifiConfig wifi;

    public final TimerConfig getTimer() {
        return timer;
    }

    public final void setTimer(TimerConfig timerConfig) {
        timer = timerConfig;
    }


    public final ChargeConfig getCharge() {
        return charge;
    }

    public final void setLock(LockConfig lockConfig) {
        lock = lockConfig;
    }

    public final void setElectric(PopConfig popConfig) {
        electric = popConfig;
    }

    public final UnlockConfig getUnlock() {
        return unlock;
    }

    public final void setHome(HomeConfig homeConfig) {
        home = homeConfig;
    }

    public final void setCharge(ChargeConfig chargeConfig) {
        charge = chargeConfig;
    }

    public final void setWifi(WifiConfig wifiConfig) {
        wifi = wifiConfig;
    }

    public final PopConfig getElectric() {
        return electric;
    }

    public final LockConfig getLock() {
        return lock;
    }

    public final void setUnlock(UnlockConfig unlockConfig) {
        unlock = unlockConfig;
    }

    public final WifiConfig getWifi() {
        return wifi;
    }

    public final HomeConfig getHome() {
        return home;
    }

}
