/*
 * Configures and starts the Kuaishou ad SDK for a given app id. init builds an SdkConfig whose
 * debug mode follows the session flag and registers a start callback. It then calls KsAdSDK.init,
 * followed by KsAdSDK.start. The callback logs through AdLogger and records the outcome in two
 * places: ConfigHolder.INSTANCE.setReady and a timestamped CacheManager mark. Both receive true on
 * success and false on failure.
 */
package app.ad.init.kuaishou;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.tk.pws.StringDecoder;

import ad.session.SessionController;
import app.cache.ui2.CacheManager;
import app.codec2.DecryptKt;
import app.device.AdLogger;

public final class KsAdInitializer {
    private static final String label =
            StringDecoder.decode(
                    new byte[] {},
                    167);

    /**
     * Public constant computed once, when the class loads, from DecryptKt.decryptString; other
     * classes read it as KsAdInitializer.sharedLabel.
     */
    public static final String sharedLabel =
            DecryptKt.decryptString(
                    new byte[] {},
                    91);

    /**
     * ctx is forwarded unchanged to KsAdSDK.init and PrefsHelper, and appId goes directly into the
     * SdkConfig builder.
     */
    public static void init(final Context ctx, String appId) {
        // Read once, before the config is built, so the SDK's debug setting reflects the session
        // flag at this moment; later changes to the flag are not passed on.
        final boolean isDebuggable = SessionController.Companion.getInstance().isFlagged();
        PrefsHelper.readBoolean(
                ctx,
                StringDecoder.decode(
                        new byte[] {},
                        156),
                false);
        System.currentTimeMillis();

        // The config turns notifications on and names a night-theme assets file, and the start
        // callback is attached before the builder is built and handed to the SDK.
        KsAdSDK.init(
                ctx,
                new SdkConfig.Builder()
                        .appId(appId)
                        .nightThemeStyleAssetsFileName(
                            DecryptKt.decryptString(
                                new byte[] {},
                                97))
                        .showNotification(true)
                        .debug(isDebuggable)
                        .setStartCallback(
                                new KsInitCallback() {
                                    // Builds one log message from two decrypted fragments and the
                                    // failure details, for example code 40001 and message m give
                                    // fragment1 + 40001 + fragment2 + m.
                                    @Override
                                    public void onFail(int errorCode, String errorMsg) {
                                        String tag =
                                                StringDecoder.decode(
                                                        new byte[] {},
                                                        161);

                                        String msg =
                                                DecryptKt.decryptString(
                                                        new byte[] {},
                                                        115)
                                                        + errorCode
                                                        + DecryptKt.decryptString(
                                                                new byte[] {},
                                                                186)
                                                        + errorMsg;

                                        AdLogger.log(
                                                tag,
                                                msg,
                                                null);

                                        // Both state updates receive false here, mirroring
                                        // onSuccess, which passes true to the same two calls;
                                        // onSuccess uses a different decrypt argument for its
                                        // CacheManager key.
                                        ConfigHolder.INSTANCE.setReady(false);
                                        CacheManager.getInstance()
                                                .markWithTimestamp(
                                                        DecryptKt.decryptString(
                                                                new byte[] {},
                                                                95),
                                                        false);
                                    }

                                    // Logs with a null third argument, then marks readiness and
                                    // the cache entry as true.
                                    @Override
                                    public void onSuccess() {
                                        String tag =
                                                    DecryptKt.decryptString(
                                                        new byte[] {},
                                                            135);
                                        String msg =
                                                    DecryptKt.decryptString(
                                                        new byte[] {},
                                                            93);
                                        AdLogger.log(
                                                tag,
                                                msg,
                                                null);

                                        ConfigHolder.INSTANCE.setReady(true);
                                        CacheManager.getInstance()
                                                .markWithTimestamp(
                                                        DecryptKt.decryptString(
                                                                new byte[] {},
                                                                204),
                                                        true);
                                    }
                                })
                        .build());

        // Invoked only after KsAdSDK.init has received the full configuration and callback above.
        KsAdSDK.start();
    }
}
