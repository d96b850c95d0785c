package app.config3;

/** Hands out the analytics module's manager (its callers read it as manager or as instance). */
public class ManagerHolder {
    public AppManager getManager() {
        return AppManager.Companion.getShared();
    }

    public AppManager getInstance() {
        return getManager();
    }
}
