/*
 * Singleton that opens routes through Navigator. Each show method builds a RouteParams from a URL
 * and two decoded labels, always with an empty fourth field and false, and passes null as the
 * first launch argument. showDefault and showAlternate get their URL from RootDetector, keyed by
 * AppStarter's screen density, the app_name string resource and AppStarter's channel.
 * showWithSuffix builds its URL from an AppStarter config entry, and showPlain uses fixed decoded
 * values only.
 */
package app.navigation2;

import com.ginkgo.android.R;
import com.tk.pws.sSiJ;

import app.browser.page.Navigator;
import app.codec2.DecryptKt;
import app.monitor.core.AppStarter;
import app.rootcheck.RootDetector;
import app.ui.base6.AppHolder;

public final class AnalyticsHub {

    public static final AnalyticsHub INSTANCE = new AnalyticsHub();

    private AnalyticsHub() {
    }

    private final String getAppName() {
        return AppHolder.INSTANCE.getString(R.string.app_name);
    }

    private final String getChannelId() {
        return AppStarter.INSTANCE.getChannel();
    }

    /**
     * Returns AppStarter's screen density as is. It is the first key of both RootDetector lookups.
     */
    public final int getNotificationId() {
        return AppStarter.INSTANCE.getScreenDensity();
    }

    /**
     * Takes the URL from RootDetector.readConfigValue, so a change in density, app name or channel
     * can change the route that opens.
     */
    public final void showDefault() {
        String url = RootDetector.INSTANCE.readConfigValue(getNotificationId(), getAppName(), getChannelId());
        Navigator.launch(
                null,
                new Navigator.RouteParams(
                        url,
                        DecryptKt.decryptString(new byte[]{}, 108),
                        sSiJ.o0O0O00(new byte[]{}, 179),
                        "",
                        false
                )
        );
    }

    /**
     * Same flow as showDefault, but the URL comes from RootDetector.getConfigName and the two
     * labels are decoded from other codes.
     */
    public final void showAlternate() {
        String url = RootDetector.INSTANCE.getConfigName(getNotificationId(), getAppName(), getChannelId());
        Navigator.launch(
                null,
                new Navigator.RouteParams(
                        url,
                        DecryptKt.decryptString(new byte[]{}, 5),
                        DecryptKt.decryptString(new byte[]{}, 96),
                        "",
                        false
                )
        );
    }

    /**
     * No config lookup: the URL and both labels are decoded constants, so this route never depends
     * on device or channel.
     */
    public final void showPlain() {
        Navigator.launch(
                null,
                new Navigator.RouteParams(
                        sSiJ.o0O0O00(new byte[]{}, 77),
                        sSiJ.o0O0O00(new byte[]{}, 124),
                        DecryptKt.decryptString(new byte[]{}, 204),
                        "",
                        false
                )
        );
    }

    public final void showWithSuffix() {
        // String concatenation turns a null config value into the text "null" before the suffix is
        // appended.
        String url = AppStarter.INSTANCE.getConfigByKey(DecryptKt.decryptString(new byte[]{}, 51)) + sSiJ.o0O0O00(new byte[]{}, 207);
        Navigator.launch(
                null,
                new Navigator.RouteParams(
                        url,
                        sSiJ.o0O0O00(new byte[]{}, 52),
                        DecryptKt.decryptString(new byte[]{}, 40),
                        "",
                        false
                )
        );
    }

}
