package app.sdk.core.internal.feature.config;

/** The app identity handed to the draw video page: the user id slot takes the app id, the session slot the app name. */
public class DrawConfigHolder extends app.config.DrawConfigHolder {
    private static final DrawConfigHolder INSTANCE = new DrawConfigHolder();

    public static DrawConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return getAppId();
    }

    public String getSessionId() {
        return getAppName();
    }
}
