/*
 * Hook contract made of an interception check, an enabled flag, a name and four lifecycle
 * callbacks.
 */
package app.router.core.service.hook;

public interface Hook {
    boolean intercept();

    boolean isEnabled();

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    String getHookName();
}
