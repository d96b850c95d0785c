/*
 * Bootstraps the SDK. init3 stores the context, moves legacy preferences into NativeKV, loads and
 * validates the named config file and copies its values and the DPSdkConfig values into DevInfo
 * statics. It then starts the image cache, tasks, VOD parameters, AppLog and the video, draw and
 * live services, and last registers a listener on SdkStateNotifier. When that listener fires, it
 * registers the app-info and token callbacks, sends the init log and init-cost events, and hooks
 * activity lifecycle so the init log is sent again after 30 s in the background. Shared state
 * lives in DevInfo statics, the static timer handle and DPSdkInstance.sStartInitTime.
 */
package solvevik.init;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.pangle.Zeus;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.plugin.DPSdkInstance;
import com.bytedance.sdk.dp.plugin.DPSdkPluginHelper;
import com.bytedance.sdk.dp.plugin.DPSdkPluginReporter;
import com.bytedance.sdk.dp.utils.ActivityLifecycleHelper;
import com.bytedance.sdk.dp.utils.AssertHelper;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.service.ServiceManager;
import com.nativekv.NativeKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solvevik.host.proxy.core.common.AdLoaderApi;
import solvevik.host.proxy.core.common.AdTask;
import solvevik.host.proxy.core.common.AnalyticsHub;
import app.tnc.util.DeviceIdHelper;
import app.tnc.util.DpPrefs;
import app.tnc.util.HashUtils;
import app.tnc.util.SdkStateNotifier;
import sdk.init.SolveVikInitializer;
import solvevik.host.proxy.core.modules.config.DrawConfigHolder;
import solvevik.host.proxy.core.modules.draw.DrawService;
import solvevik.host.proxy.core.modules.event.report.EventReporter;
import solvevik.host.proxy.core.modules.factory.TaskFactory;
import solvevik.host.proxy.core.modules.image.ImageCacheConfig;
import solvevik.host.proxy.core.modules.info.AppInfoProvider;
import solvevik.host.proxy.core.modules.info.InfoRegistry;
import solvevik.host.proxy.core.modules.info.TokenListener;
import solvevik.host.proxy.core.modules.launch.AppInitializer;
import solvevik.host.proxy.core.modules.launch.LaunchTracker;
import solvevik.host.proxy.core.modules.live.LiveService;
import solvevik.host.proxy.core.modules.luck.LuckService;
import solvevik.host.proxy.core.modules.params.ParamRegistry;
import solvevik.host.proxy.core.modules.params.VodParamProvider;
import solvevik.host.proxy.core.modules.scheduler.TaskManager;
import solvevik.host.proxy.core.modules.task.InitTask;
import app.video.player.core.ExtendedVideoPlayer;
import app.logging2.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member except init3 is static, so the DevInfo values and the timer handle are process-wide
 * no matter how many instances exist.
 */
public class InitHelper implements SolveVikInitializer {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile SolveVikInitializer instance = null;
    /**
     * Handle of the pending background timer set in onActivityStopped; onActivityStarted cancels
     * it when the app comes back to the foreground.
     */
    public static AnalyticsHub.AnalyticsHubHolder listener;

    private static final String TAG = "InitHelperBase";

    /**
     * Lazy singleton: the unsynchronized check avoids locking once the instance exists, and the
     * second check inside the lock stops two racing threads from both creating one.
     */
    public static SolveVikInitializer getInstance() {
        if (instance == null) {
            synchronized (InitHelper.class) {
                if (instance == null) {
                    instance = new InitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads DevInfo.sAppId, so it must run after applyConfig; it initializes AppLog with
     * InnerManager's context, not the context argument, and does nothing beyond logging when the
     * host app starts AppLog itself.
     */
    public static void initAppLog(Context context, DPSdkConfig config) {
        if (config.isNeedInitAppLog()) {
            InitConfig initConfig = new InitConfig(DevInfo.sAppId, "solvevik");
            initConfig.setUriConfig(0);
            initConfig.setAbEnable(true);
            initConfig.setAutoStart(true);
            AppLog.init(InnerManager.getContext(), initConfig);
        } else {
            LG.d(TAG, "applog init by developer");
        }
    }

    /**
     * Each call adds a further callback to ActivityLifecycleHelper. It is reached through
     * initLifecycle from the SdkStateNotifier listener.
     */
    public static void registerActivityCallbacks() {
        final ActivityLifecycleHelper lifecycleHelper = ActivityLifecycleHelper.getInstance();
        final AnalyticsHub analyticsHub = AnalyticsHub.getInstance();
        lifecycleHelper.registerCallback(new ActivityLifecycleHelper.DefaultActivityLifecycleCallback() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                LG.i(TAG, "activity -> " + activity + " onStarted, isForeground = " + lifecycleHelper.isForeground());
                // isForeground is read after the start is counted, so returning from the
                // background cancels the 30 s timer and the init log is not resent.
                if (lifecycleHelper.isForeground()) {
                    if (listener != null) {
                        analyticsHub.cancel(listener);
                    }
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                LG.i(TAG, "activity -> " + activity + " onStopped, isForeground = " + lifecycleHelper.isForeground());
                if (!lifecycleHelper.isForeground()) {
                    // Send the init log again once the app has stayed in the background for 30 s
                    setListener(analyticsHub.schedule(30000L, false, new AnalyticsHub.TimerCallback() {
                        @Override
                        public void onTimeout() {
                            InitHelper.reportInitLog();
                        }
                    }));
                }
                // Leaving the foreground also clears the stored red-point flag in the solvevik
                // preferences.
                if (!lifecycleHelper.isForeground()) {
                    DpPrefs.solveVikPrefs().putBoolean("dpRedPointKey", false);
                }
            }
        });
    }

    public static void initLifecycle() {
        registerActivityCallbacks();
    }

    /**
     * Partner, secure key and app id come from the config file loaded into DrawConfigHolder, so
     * init3 must load and check it first; the other DevInfo fields come from DPSdkConfig.
     */
    public static void applyConfig(DPSdkConfig config) {
        DevInfo.sPartner = DrawConfigHolder.getInstance().getConfig().partner;
        DevInfo.sSecureKey = DrawConfigHolder.getInstance().getConfig().secureKey;
        DevInfo.sAppId = DrawConfigHolder.getInstance().getConfig().appId;
        DevInfo.sIsDebug = config.isDebug();
        DevInfo.sInitListener = config.getInitListener();
        DevInfo.sPrivacyController = config.getPrivacyController();
        DevInfo.sImageCacheSize = config.getImageCacheSize();
        DevInfo.sLiveConfig = config.getLiveConfig();
        DevInfo.sToastController = config.getToastController();
        DevInfo.sOldPartner = config.getOldPartner();
        DevInfo.sOldUUID = config.getOldUUID();
        DevInfo.sContentUUID = config.getContentUUID();
        DevInfo.sDisableABTest = config.isDisableABTest();
        DevInfo.sIsNewUser = config.isNewUser();
        DevInfo.sAliveSeconds = config.getAliveSeconds();
        DevInfo.sInterestType = config.getInterestType();
        DevInfo.sArticleDetailListFontStyle = config.getFontStyle();
        // Valid interest types are 1 to 29 except 15 and 18. A bad value is only logged and still
        // stored; for example 15 logs an error but DevInfo.sInterestType stays 15.
        if (DevInfo.sInterestType < 1 || DevInfo.sInterestType > 29 || DevInfo.sInterestType == 15
                || DevInfo.sInterestType == 18) {
            LG.e(TAG, "interest type invalid, type value = " + DevInfo.sInterestType);
        }
        DevInfo.sLuckConfig = config.getLuckConfig();
        // The hash salt is the config file's secure key, so hashes computed before this call use
        // whatever salt HashUtils held earlier.
        HashUtils.setSalt(DevInfo.sSecureKey);
        LG.DEBUG = config.isDebug();
    }

    /**
     * Each check returns early, so the required-field checks below run only when red params exist,
     * there is no empower, and a LuckConfig is present with mEnableLuck true; for example, with no
     * red params the config is never inspected.
     */
    public static void checkLuckConfig(DPSdkConfig config) {
        boolean hasParam = ServiceManager.getInstance().getService(LuckService.class).hasRedParams();
        LG.d(TAG, "red params has: " + hasParam);
        if (!hasParam) {
            return;
        }
        boolean hasEmpower = ServiceManager.getInstance().getService(LuckService.class).hasEmpower();
        LG.d(TAG, "red params has empower: " + hasEmpower);
        if (hasEmpower) {
            return;
        }
        boolean luckConfigNotNull = config.getLuckConfig() != null;
        LG.d(TAG, "LuckConfig is null");
        if (!luckConfigNotNull) {
            return;
        }
        if (config.getLuckConfig() != null && !config.getLuckConfig().mEnableLuck) {
            LG.d(TAG, "red params enable: false");
            return;
        }
        DPSdkConfig.LuckConfig luckConfig = config.getLuckConfig();
        // The LuckConfig itself, then its application and its box, money and sign-in ad code ids
        // and its login callback, are checked in that order through AssertHelper.
        AssertHelper.throwNull(luckConfig, "LuckConfig not be null");
        AssertHelper.throwNull(luckConfig.mApplication, "LuckConfig.mApplication not be null");
        AssertHelper.throwNull(luckConfig.mAdCodeIdBox, "LuckConfig.mAdCodeIdBox not be null");
        AssertHelper.throwNull(luckConfig.mAdCodeIdMoney, "LuckConfig.mAdCodeIdMoney not be null");
        AssertHelper.throwNull(luckConfig.mAdCodeIdSignIn, "LuckConfig.mAdCodeIdSignIn not be null");
        AssertHelper.throwNull(luckConfig.mLoginCallback, "LuckConfig.mLoginCallback not be null");
    }

    /**
     * Thin wrapper, used both right after init and by the 30 s background timer.
     */
    public static void reportInitLog() {
        sendInitLog();
    }

    public static void flushPendingEvents() {
        sendPendingPluginEvents();
    }

    /**
     * Package name falls back to an empty string when InnerManager has no context. A JSONException
     * is ignored, so any fields put before the failure are still reported.
     */
    public static void sendInitLog() {
        Context context = InnerManager.getContext();
        String packageName = context != null ? context.getApplicationContext().getPackageName() : "";

        JSONObject params = new JSONObject();
        try {
            params.put("sdk_version", "3.6.0.0");
            params.put("category", "hotsoon_video_detail_draw");
            params.put("partner_type", "default");
            params.put("package_name", packageName);
        } catch (JSONException ignored) {
        }

        EventReporter.report("open_solvevik_init", null, params, null);

        LG.i(TAG, "sendInitLog, params = " + params);
    }


    /**
     * Adds a single task built for the current partner, so DevInfo.sPartner must already be set by
     * applyConfig.
     */
    public static void initImageCacheAndTasks() {
        List<InitTask> initTasks = new ArrayList<>();
        initTasks.add(TaskFactory.create(DevInfo.sPartner));
        TaskManager.getInstance().addTasks(initTasks);
        ImageCacheConfig.setCacheSize(DevInfo.sImageCacheSize);
    }

    /**
     * NativeKV is initialized only if it has no root dir yet, in the plugin reporter's directory
     * when one is given, otherwise in its default one.
     */
    public static void migrateSharedPrefs(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (NativeKV.getRootDir() == null) {
            if (DPSdkPluginReporter.getInstance().getNativeKVDir() != null) {
                NativeKV.initialize(appContext, DPSdkPluginReporter.getInstance().getNativeKVDir());
            } else {
                NativeKV.initialize(appContext);
            }
        }
        NativeKV kv = AdLoaderApi.of("SolveVikSp").getKv();
        boolean dataHadCopied = kv.getBoolean("dataHadCopied", false);
        boolean hasData = DpPrefs.hasDpPrefsFiles();
        // Copy the legacy SharedPreferences data into NativeKV only once
        if (dataHadCopied || !hasData) {
            return;
        }
        try {
            long copyStart = System.currentTimeMillis();
            // Only the solvevik_guide preferences are imported. The done flag is written last, so
            // if the import or the clear throws, the flag stays false and the copy is tried again
            // next time.
            AdLoaderApi.of("solvevik_guide").getKv()
                    .importFromSharedPreferences(InnerManager.getContext().getSharedPreferences("solvevik_guide", Context.MODE_PRIVATE));
            AppLogger.debugLegacy(TAG, "sp copy cost : " + (System.currentTimeMillis() - copyStart));
            DpPrefs.clearLegacyPrefs();
            kv.putBoolean("dataHadCopied", true);
        } catch (Throwable throwable) {
            AppLogger.warnLegacy(TAG, "sp data copy failed :" + throwable.getMessage());
        }
    }

    /**
     * The provider and token listener are built here, but InfoRegistry receives them only when
     * SdkStateNotifier reports a result.
     */
    public static void initSdkCallbacks() {
        AppInfoProvider appInfoProvider = new AppInfoProvider() {
            @Override
            public String getUuid() {
                return DeviceIdHelper.getUuid();
            }

            @Override
            public String getPartner() {
                return DevInfo.sPartner;
            }

            @Override
            public Map<String, String> getParams() {
                // The oaid, uuid and app id are always sent; the original partner, original uuid
                // and content uuid are added only when non-empty.
                HashMap<String, String> appInfo = new HashMap<>();
                appInfo.put("oaid", DeviceIdHelper.getOaid());
                appInfo.put("uuid", DeviceIdHelper.getUuid());
                appInfo.put("dev_log_aid", DevInfo.sAppId);
                if (!TextUtils.isEmpty(DevInfo.sOldPartner)) {
                    appInfo.put("original_partner", DevInfo.sOldPartner);
                }
                if (!TextUtils.isEmpty(DevInfo.sOldUUID)) {
                    appInfo.put("original_uuid", DevInfo.sOldUUID);
                }
                if (!TextUtils.isEmpty(DevInfo.sContentUUID)) {
                    appInfo.put("content_uuid", DevInfo.sContentUUID);
                }
                return appInfo;
            }
        };

        TokenListener tokenListener = new TokenListener() {
            @Override
            public void onTokenResult(boolean result) {
                // The token result reaches DrawService first; then luck, params and the draw
                // config are refreshed before any preload, so preloads see the new token.
                ServiceManager.getInstance().getService(DrawService.class).setTokenResult(result);
                ServiceManager.getInstance().getService(LuckService.class).onTokenUpdated();
                ParamRegistry.getInstance().refresh();
                DrawConfigHolder.getInstance().update();
                // drawPreload runs only on success, drawPreload2 runs either way, and then stored
                // plugin events are replayed and the live service is told.
                if (result) {
                    ServiceManager.getInstance().getService(DrawService.class).drawPreload();
                }
                ServiceManager.getInstance().getService(DrawService.class).drawPreload2();
                flushPendingEvents();
                ServiceManager.getInstance().getService(LiveService.class).onTokenUpdated();
            }
        };

        SdkStateNotifier.getInstance().addListener(new SdkStateNotifier.SdkStateListener() {
            @Override
            public void onResult(boolean result) {
                // The device id is taken from AppLog only on success; everything after runs on
                // success and failure alike.
                if (result) {
                    DeviceIdHelper.setDid(AppLog.getDid());
                }
                LaunchTracker.start();

                InfoRegistry.getInstance().register(appInfoProvider, tokenListener);

                // Each result sends another init log and init-cost event and registers one more
                // lifecycle callback.
                reportInitLog();
                initLifecycle();
                reportInitCost();
            }
        });
    }

    /**
     * Thin wrapper over sendInitCostEvent.
     */
    public static void reportInitCost() {
        sendInitCostEvent();
    }

    /**
     * Same lazy NativeKV setup as migrateSharedPrefs, but with no context the setup is skipped and
     * the store is still opened.
     */
    public static void sendPendingPluginEvents() {
        if (NativeKV.getRootDir() == null) {
            Context context = InnerManager.getContext();
            if (context != null) {
                if (DPSdkPluginReporter.getInstance().getNativeKVDir() != null) {
                    NativeKV.initialize(context, DPSdkPluginReporter.getInstance().getNativeKVDir());
                } else {
                    NativeKV.initialize(context);
                }
            }
        }
        // This store is read under the fixed id "solvevik_plugin_reporter"; events saved under any
        // other id are not replayed.
        NativeKV kv = NativeKV.mmkvWithID("solvevik_plugin_reporter");
        sendStoredEvents(kv, "video_plugin_register_start");
        sendStoredEvents(kv, "video_plugin_register_finish");
    }

    /**
     * init_result is always the string true.
     */
    public static void sendInitCostEvent() {
        Context context = InnerManager.getContext();
        String packageName = context != null ? context.getApplicationContext().getPackageName() : "";

        JSONObject params = new JSONObject();
        try {
            params.put("sdk_version", "3.6.0.0");
            params.put("category", "hotsoon_video_detail_draw");
            params.put("partner_type", "default");
            params.put("package_name", packageName);
            params.put("init_result", String.valueOf(true));
            // init_cost is the milliseconds since DPSdkInstance.sStartInitTime; for example, a
            // start of 10000 and an elapsedRealtime of 12500 give 2500.
            params.put("init_cost", SystemClock.elapsedRealtime() - DPSdkInstance.sStartInitTime);
        } catch (JSONException ignored) {
        }
        EventReporter.report("t_sdk_init", null, params, null);
        LG.i(TAG, "sendInitCostEvent, params = " + params);
        // The start time is reset to 0 after reporting.
        DPSdkInstance.sStartInitTime = 0;
    }

    /**
     * The key holds a JSON array of strings, each a JSON object, and each one is reported with the
     * key as its event name; for example, an array of two object strings gives two events.
     */
    public static void sendStoredEvents(NativeKV kv, String key) {
        try {
            String content = kv.getString(key, null);
            JSONArray array = new JSONArray();
            if (content != null) {
                array = new JSONArray(content);
            }
            for (int idx = 0; idx < array.length(); idx++) {
                String item = array.optString(idx);
                // If one element fails to parse, the elements before it are already sent, the rest
                // are skipped, and the finally block still clears the key.
                JSONObject obj = new JSONObject(item);
                EventReporter.report(key, null, obj, null);
            }
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        } finally {
            // The key is cleared whether parsing worked or not, so stored events are sent at most
            // once and malformed data is dropped rather than kept.
            kv.putString(key, null);
        }
    }

    /**
     * Registers a provider that ParamRegistry reads lazily: activity and vod_version are looked up
     * from the services on each call, not captured now.
     */
    public static void initVodParams() {
        VodParamProvider provider = new VodParamProvider() {
            @Override
            public boolean isActive() {
                return ServiceManager.getInstance().getService(LuckService.class).isActive();
            }

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("vod_version",
                        ServiceManager.getInstance().getService(DrawService.class).getVodVersion());
                return params;
            }

            @Override
            public String getPartner() {
                return DevInfo.sPartner;
            }
        };

        ParamRegistry.getInstance().setProvider(provider);
    }

    /**
     * Returns its argument so the result of analyticsHub.schedule can be stored and used in one
     * expression. Any earlier handle is overwritten.
     */
    public static AnalyticsHub.AnalyticsHubHolder setListener(AnalyticsHub.AnalyticsHubHolder listener) {
        InitHelper.listener = listener;
        return listener;
    }

    public static AnalyticsHub.AnalyticsHubHolder getListener() {
        return listener;
    }

    /**
     * Order matters here: the context comes first, then migration, the config file, checks,
     * applyConfig, and only then the services that read DevInfo.
     */
    @Override
    public void init3(Context context, String configName, DPSdkConfig config) {
        LG.d(TAG, "solvevik init start");
        InnerManager.setContext(context);
        migrateSharedPrefs(context);

        // A blocked plugin version triggers an uninstall attempt; a failed uninstall is only
        // printed, and init carries on either way.
        if (!ServiceManager.getInstance().getService(DrawService.class).checkPluginVersion()) {
            LG.d(TAG, "plugin init failed, plugin version in block list");
            try {
                Zeus.unInstallPlugin(DPSdkPluginHelper.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null config is replaced by the builder's defaults so the calls below never see null.
        if (config == null) {
            config = new DPSdkConfig.Builder().build();
        }
        InnerManager.setContext(context);
        LG.DEBUG = config.isDebug();

        // An empty config name throws through AssertHelper; otherwise the file is loaded and its
        // site id, partner and secure key must be non-empty.
        if (TextUtils.isEmpty(configName)) {
            AssertHelper.throwNow("config file must not be null");
        } else {
            DrawConfigHolder.getInstance().load(context, configName);

            AssertHelper.throwNull(DrawConfigHolder.getInstance().getConfig(), "config file must not be null, please check your config file!");
            AssertHelper.throwEmpty(DrawConfigHolder.getInstance().getConfig().siteId, "site_id must not be null, please check your config file!");
            AssertHelper.throwEmpty(DrawConfigHolder.getInstance().getConfig().partner, "partner must not be null, please check your config file!");
            AssertHelper.throwEmpty(DrawConfigHolder.getInstance().getConfig().secureKey, "secure_key must not be null, please check your config file!");

            String appId = DrawConfigHolder.getInstance().getConfig().appId;
            AssertHelper.throwEmpty(appId, "app_id not must be null, please check your config file!");
            // The app id must parse as a long; for example, 12345 passes and abc throws
            // IllegalArgumentException with AdTask debug info attached.
            try {
                Long.parseLong(appId);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("InitHelperBase: AppId parsing failed, AppId = " + appId + "\n" + AdTask.getDebugInfo());
            }

            LG.d(TAG, "config file parser success: " + DrawConfigHolder.getInstance().getConfig().toString());
        }

        // Runs before applyConfig, so it checks the DPSdkConfig argument directly, not
        // DevInfo.sLuckConfig.
        checkLuckConfig(config);

        InnerManager.setContext(context);

        applyConfig(config);

        // Needs DevInfo.sPartner and sImageCacheSize, so it must follow applyConfig.
        initImageCacheAndTasks();

        initVodParams();

        initAppLog(context, config);

        AppInitializer.getInstance().init();

        ServiceManager.getInstance().getService(ExtendedVideoPlayer.class).initVideo();

        ServiceManager.getInstance().getService(DrawService.class).init(context, config);

        ServiceManager.getInstance().getService(LiveService.class).initLive(config.getLiveConfig(), context);

        // Runs last, so the SDK state listener is added only after every service above has
        // started.
        initSdkCallbacks();
    }
}
