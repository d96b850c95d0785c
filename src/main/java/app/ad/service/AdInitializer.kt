/*
 * Sets up the Baidu mobads ad SDK and builds ad objects for it. setListener configures and starts
 * the SDK with the app id taken from the config triple. Its init callbacks record the outcome in
 * two places: the shared ready flag on DefaultAdPolicy, and a CacheManager entry keyed by
 * getName(). createHandler turns an event record into the ad adapter that matches its type string.
 * The companion tag serves as the log tag, as the provider name, and as the type key for
 * interstitials.
 */
package app.ad.service

import app.ad.listener.AdHandle
import ad.rewardvideo.BaiduFeedAd
import ad.rewardvideo.ExpressInterstitialAdapter
import app.ads.core.platform.baidu.AdSlot2
import ad.rewardvideo.RewardVideoAdAdapter
import ad.rewardvideo.SplashAdapter
import app.ad.service.policy.DefaultAdPolicy
import app.ads.core.BaseAd
import app.ads.core.SettingsBridgeBase
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.LabelTriple
import app.cache.ui2.CacheManager
import app.codec2.decryptString
import app.device.AdLogger
import app.log3.Logger
import app.runtime.AppContext
import ad.session.SessionController
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.tk.pws.StringDecoder

class AdInitializer : SettingsBridgeBase() {
    override fun getName(): String {
        return tag
    }

    override fun setListener(cfg: LabelTriple) {
        // When the session controller is not enabled, nothing is initialized and no callbacks are
        // set, so DefaultAdPolicy's ready flag and the cache entry stay as they were.
        if(!SessionController.getInstance().isEnabled()) { return }
        Logger.log(
            AdLogger.instance,
            StringDecoder.decryptString(byteArrayOf(125, 86, 37), -69),
            StringDecoder.decryptString(byteArrayOf(-75, 33), -85)
        )
        // Touches the cache entry under the provider name before init starts; the fail and success
        // callbacks later mark this same key with a timestamp.
        CacheManager.getInstanceLazy().touch(getName())
        val context = AppContext.getContext()

        // runCatching turns any exception from the package manager lookups into a failed Result;
        // getOrDefault("") below then gives an empty app name, the same value as the null branch.
        val appName = runCatching {
            val packageManager = context.packageManager
            val applicationInfo = packageManager
                ?.getPackageInfo(context.packageName, 0)
                ?.applicationInfo

            if (packageManager != null && applicationInfo != null) {
                packageManager.getApplicationLabel(applicationInfo).toString()
            } else {
                ""
            }
        }
        // Read after the early return above, so this is true unless the controller's state changes
        // between the two calls.
        val debug = SessionController.getInstance().isEnabled()
        // Builds the SDK config: app name, app id from cfg.second, download dialog type and
        // animation style 0, debug flag, HTTPS on, and a listener that reports the init result.
        val build = BDAdConfig.Builder()
            .setAppName(appName.getOrDefault(""))
            .setAppsid(cfg.second)
            .setDialogParams(
                BDDialogParams.Builder()
                    .setDlDialogType(0)
                    .setDlDialogAnimStyle(0)
                    .build()
            )
            .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                // Init failure clears the shared ready flag and records false with a timestamp
                // under the provider name.
                override fun fail() { //init fail
                    Logger.log(
                        AdLogger.instance,
                        StringDecoder.decryptString(byteArrayOf(76, -74, 87), -66),
                        tag + decryptString(
                            byteArrayOf(
                                -10,
                                98,
                                -90,
                                61,
                                -78,
                                98,
                                -123,
                                -66,
                                -112,
                                -61,
                                -90,
                                -53,
                                63
                            ), 86
                        )
                    )
                    DefaultAdPolicy.INSTANCE.setReady(false)
                    CacheManager.getInstanceLazy().markWithTimestamp(getName(), false)
                }

                // Init success sets the shared ready flag and records true with a timestamp under
                // the same cache key used by the failure path.
                override fun success() { // init success
                    Logger.log(
                        AdLogger.instance,
                        tag,
                        StringDecoder.decryptString(
                            byteArrayOf(
                                18,
                                -75,
                                44,
                                -32,
                                3,
                                60,
                                -22,
                                -95,
                                -81,
                                44,
                                -85,
                                17,
                                -96,
                                -57,
                                -107
                            ), -61
                        )
                    )
                    DefaultAdPolicy.INSTANCE.setReady(true)
                    CacheManager.getInstanceLazy().markWithTimestamp(getName(), true)
                }
            })
            .setDebug(debug)
            .setHttps(true)
            .build(context)
        // preInit is called before init on the same built config, and the result comes back only
        // through the listener callbacks above, not as a return value.
        build.preInit()
        build.init()
        // These four SDK permission switches are turned on after init has been started; each is
        // set to true unconditionally.
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        Logger.log(
            AdLogger.instance,
            StringDecoder.decryptString(byteArrayOf(-81, -37, -26, -42, -7, -121, -112), 126),
            StringDecoder.decryptString(byteArrayOf(87, -89, 16, -120, -79, -70, 89, 102), 83)
        )
    }

    /**
     * Logs the requested type, then picks the adapter by exact string match on item.type. Branches
     * are checked top to bottom, so the first matching label wins. A record whose type equals tag
     * gets an ExpressInterstitialAdapter. Any type that matches no branch throws ApiException with
     * code -1, so a returned handler is always a freshly built adapter for that record.
     */
    override fun createHandler(item: EventRecord): AdHandle {
        Logger.log(
            AdLogger.instance,
            tag,
            decryptString(byteArrayOf(16, -12, 29, -18, -23, 95), 28) + item.type
        )
        val ad : BaseAd

        when (item.type) {
            tag -> {
                ad = ExpressInterstitialAdapter(item)
            }
            StringDecoder.decryptString(byteArrayOf(87, -86, 53, -25, -35, -7, 101, -49, 98), -70) -> {
                ad = SplashAdapter(item)
            }
            decryptString(byteArrayOf(), 40) -> {
                ad = BaiduFeedAd(item)
            }
            decryptString(byteArrayOf(-29, 83, -66, 54, -30, -11, 104, -22, 18), -94) -> {
                ad = RewardVideoAdAdapter(item)
            }
            StringDecoder.decryptString(byteArrayOf(-71, -75, -33, -80, 123, 79), -47) -> {
                ad = AdSlot2(item)
            }
            else -> {
                throw ApiException(-1, StringDecoder.decryptString(byteArrayOf(64, 76, -83, -99, 63, 16, -49, -96, -12, -52, -38, -92, 17, -10, -10, 48, -8, 46, 88, 19, 93), 63))
            }
        }
        return ad
    }

    companion object {
        /**
         * Decoded once when the companion is first used; the same value is returned by getName()
         * and matched as the interstitial type.
         */
        @JvmField
        val tag = StringDecoder.decryptString(byteArrayOf(-23, 127, -53, -25, -29, -88), -111)
    }
}
