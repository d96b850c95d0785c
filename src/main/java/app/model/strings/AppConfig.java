/*
 * A singleton of constants computed once, when the class first initializes. The key comes from
 * AppStarter's config value. Each setting comes from passing a byte array and an integer to
 * StringDecoder.decode or DecryptKt.decryptString. An exception in any of these calls fails class
 * initialization.
 */
package app.model.strings;

import app.codec2.DecryptKt;
import app.monitor.core.AppStarter;
import com.tk.pws.StringDecoder;

public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    private static final String apiKey = AppStarter.INSTANCE.getConfigValue();

    public static final String settingA = StringDecoder.decode(new byte[]{}, 197);

    public static final String settingB = StringDecoder.decode(new byte[]{}, 108);

    public static final String settingC = DecryptKt.decryptString(new byte[]{}, 133);

    public static final String settingD = StringDecoder.decode(new byte[]{}, 4);

    public static final String settingE = StringDecoder.decode(new byte[]{}, 156);

    public static final String settingF = DecryptKt.decryptString(new byte[]{}, 69);

    public static final String settingG = StringDecoder.decode(new byte[]{}, 34);

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private AppConfig() {
    }

    /**
     * An instance method over a static field, reached through INSTANCE; it returns the value
     * captured at class initialization.
     */
    public final String getApiKey() {
        return apiKey;
    }
}
