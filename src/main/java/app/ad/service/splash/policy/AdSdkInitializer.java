/*
 * Starts the Pangle ad SDK at most once at a time, guarded by a static initialized flag. init
 * forwards to startSdk, which sets the flag, initializes the SDK with a config built from the app
 * id and a session debug flag, then starts it with a callback. A failure logs, clears the flag so
 * a later init can retry, and notifies the caller; success logs and notifies but leaves the flag
 * set.
 */
package app.ad.service.splash.policy;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tk.pws.StringDecoder;

import ad.session.SessionController;
import app.codec2.DecryptKt;
import app.device.AdLogger;

/**
 * 穿山甲 SDK 初始化器。
 */
public class AdSdkInitializer {
    private static final String TAG = StringDecoder.decrypt(new byte[]{}, 175);

    /**
     * Stays true while a start is pending and after success; only the fail callback or
     * setInitialized clears it.
     */
    private static boolean initialized = false;

    public interface InitCallback {
        void onSuccess();

        void onFail(int code, String msg);
    }

    /**
     * 初始化穿山甲 SDK（初始化进行中或已成功时再次调用不生效，失败后可重试）。
     *
     * @param context Activity/Application Context
     * @param appId   穿山甲广告 SDK appId
     * @param cb      初始化结果回调
     */
    public static void init(Context context, String appId, InitCallback cb) {
        startSdk(context, appId, cb);
    }

    public static boolean setInitialized(boolean s) {
        initialized = s;
        return s;
    }

    private static TTAdConfig buildConfig(Context context, String appId) {
        boolean isDebug = SessionController.Companion.getInstance().isFlagged();
        return new TTAdConfig.Builder().appId(appId).useTextureView(true).allowShowNotify(true)
                .debug(isDebug).directDownloadNetworkType(4, 3).supportMultiProcess(false).build();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static void startSdk(final Context context, final String appId, final InitCallback cb) {
        if (initialized) {
            return;
        }
        // Set before TTAdSdk.init so a second call made while the start is still pending returns
        // early.
        setInitialized(true);
        TTAdSdk.init(context, buildConfig(context, appId));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                AdLogger.instance.log(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decrypt(new byte[]{}, 197) + code + StringDecoder.decode(new byte[]{}, 148) + msg, null);
                // Cleared so the next init call can try again.
                AdSdkInitializer.setInitialized(false);
                InitCallback initCallback = cb;
                if (initCallback != null) {
                    initCallback.onFail(code, msg);
                }
            }

            @Override
            public void success() {
                AdLogger.instance.log(StringDecoder.decrypt(new byte[]{}, 55), StringDecoder.decrypt(new byte[]{}, 195) + TTAdSdk.isInitSuccess(), null);
                InitCallback initCallback = cb;
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
            }
        });
    }
}
