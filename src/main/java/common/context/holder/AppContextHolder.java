package common.context.holder;

import org.greenrobot.eventbus.EventBus;

/** Hands the app's events to their subscribers: {@link #bindView} posts one on the app's event bus. */
public final class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void bindView(Object event) {
        EventBus.getDefault().post(event);
    }
}
