package solvevik.host.proxy.core.modules.config;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.r.b;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.video.singlecard.AppIdParams;

/**
 * The content host's config file (site id, partner, secure key, app id), read from the app's
 * assets by name; a missing or unreadable file leaves no config.
 */
public final class DrawConfigHolder {
    private static final DrawConfigHolder INSTANCE = new DrawConfigHolder();
    private Context context;
    private String configName;
    private AppIdParams config;

    public static DrawConfigHolder getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String configName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configName = configName;
        config = read();
    }

    /** Re-reads the config file (after a token refresh). */
    public void update() {
        if (context != null && configName != null) {
            AppIdParams fresh = read();
            if (fresh != null) config = fresh;
        }
    }

    public Context getContext() {
        return context;
    }

    public AppIdParams getConfig() {
        return config;
    }

    private AppIdParams read() {
        try (InputStream in = context.getAssets().open(configName)) {
            byte[] buf = new byte[in.available()];
            int n = in.read(buf);
            return b.a(new String(buf, 0, Math.max(n, 0), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
