/*
 * Singleton that initialises the DP SDK from a pluggable DpConfigProvider and registers listeners
 * once initialisation finishes. setProvider must run before init, since every getter returns null
 * or false without a provider, and init then returns early. The init listener it builds forwards
 * completion to the provider's own listener and then calls registerListeners.
 */
package app.dp.pendant;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.pangrowth.dpsdk.a;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;

import app.logging2.AppLogger;

public class SolveVikManager implements DpConfigProvider {
    public DpConfigProvider mProvider;
    /**
     * Shared instance; it also serves as its own DpConfigProvider by delegating every getter to
     * mProvider.
     */
    public final static SolveVikManager INSTANCE = new SolveVikManager();
    @Override
    public String getAppId() {
        return mProvider == null ? null : mProvider.getAppId();
    }

    @Override
    public boolean isDebug() {
        if (mProvider == null) return false;
        AppLogger.infoLegacy("manager","is");
        return mProvider.isDebug();
    }

    @Override
    public DPSdkConfig.InitListener getInitListener() {
        return new DPSdkConfig.InitListener() {
            @Override
            public void onInitComplete(boolean b) {
                if (mProvider != null && mProvider.getInitListener() != null) {
                    mProvider.getInitListener().onInitComplete(b);
                }
                // Runs after the provider's listener whatever b is, so listeners are registered
                // even when init reports false.
                registerListeners();
            }
        };
    }

    @Override
    public String getAppKey() {
        if (mProvider == null) return null;
        AppLogger.infoLegacy("manager","config");
        return mProvider.getAppKey();
    }

    public void registerListeners() {
        DPLuck.callback(a.oOOoO0o);//注册需要接收通知的listener
        DPLuck.drawListener(a.oOOoO0o);
        DPLuck.gridListener(a.oOOoO0o);
        DPLuck.newsListener(a.oOOoO0o);

        try {
            if (DPSdk.getVersion().compareTo("3.6.0.0") >= 0) {
                DPLuck.drawAdListener(new DrawAdListener());
                DPLuck.gridAdListener(new GridAdListener());
            }
        } catch (Exception e) {
            // Ignore.
        }
    }

    public void setProvider(DpConfigProvider provider) {
        this.mProvider = provider;
    }

    public void init(Application app) {
        // TextUtils.isEmpty covers null, so a missing provider stops here before contains is
        // called; an id containing "miniapp" also skips init.
        if (TextUtils.isEmpty(getAppId())) return;
        if (getAppId().contains("miniapp")) return;

        DPSdkConfig.LuckConfig luckConfig = new DPSdkConfig.LuckConfig();
        // Turns off luck features in the config handed to the SDK.
        luckConfig.mEnableLuck = false;

        DPSdkConfig.Builder builder = new DPSdkConfig.Builder();

        builder.needInitAppLog(false)
                .debug(isDebug())
                .luckConfig(luckConfig)
                .initListener(getInitListener());

        AppLogger.infoLegacy("manager","dp config init");
        DPSdkConfig solveVikConfig = builder.build();
        DPSdk.init(app, getAppKey(), solveVikConfig);
    }
}
