package ads.config.remote;

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public final class AppConfig {

    @oooooo0O("home")
    private HomeConfig home;

    @oooooo0O("electric")
    private PopConfig electric;

    @oooooo0O("charge")
    private ChargeConfig charge;

    @oooooo0O("lock")
    private LockConfig lock;

    @oooooo0O("timer")
    private TimerConfig timer;

    @oooooo0O("unlock")
    private UnlockConfig unlock;

    @oooooo0O("wifi")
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
