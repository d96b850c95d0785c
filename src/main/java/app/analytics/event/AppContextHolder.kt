/*
 * Builds analytics events for the ad loading pipeline and hands each one to AnalyticsTracker.track
 * as two name strings plus an ArrayMap of fields. Most report methods cast the AdHandle to BaseAd,
 * let applyConfig fill the ad's own fields into the map first, then add timings from the ad's
 * stats object and optional status or error text. Some entry points are gated by isEnabled, which
 * holds only while SessionController's mode is 0; when the gate fails, most of them call
 * logMessage and send nothing. The stage names and the codes 0, 400 and 401 are fixed when the
 * object initializes and are exposed through read-only accessors.
 */
package app.analytics.event

import androidx.collection.ArrayMap
import app.ad.listener.AdHandle
import app.ads.core.BaseAd
import app.cache.ui2.CacheManager
import app.codec2.decryptString
import app.device.AdLogger
import app.log3.Logger
import app.runtime.JsonHelper
import ad.sdk.bidding.AdItemConfig
import ad.sdk.bidding.AdSlotInfo
import ad.sdk.bidding.AdSpaceRequest
import ad.sdk.bidding.AdTypeResolver
import ad.sdk.result.AdResult
import ad.session.SessionController
import com.tk.pws.StringDecoder

/**
 * A singleton with no mutable state of its own: every report builds a fresh map, so concurrent
 * calls share only the values fixed at initialization.
 */
object AppContextHolder {
    /**
     * Only code400 picks a branch, in reportSpaceRequest and reportAdRequest; successCode and
     * code401 are read only by their accessors at the end.
     */
    private val successCode: Int = 0

    private val code400: Int = 400

    private val code401: Int = 401

    /**
     * typeTwo to typeFive become the stage argument of reportLoadStage, and typeThree also selects
     * its retry branch; typeOne and typeSix to typeNine are read only by accessors.
     */
    private val typeOne = decryptString(byteArrayOf(), 107)

    private val typeTwo = decryptString(byteArrayOf(), 252)

    private val typeThree =
        decryptString(byteArrayOf(), 140)

    private val typeFour =
        StringDecoder.decode(byteArrayOf(), 184)

    private val typeFive =
        StringDecoder.decode(byteArrayOf(), 40)

    private val typeSix =
        StringDecoder.decode(byteArrayOf(), 26)

    private val typeSeven =
        StringDecoder.decode(byteArrayOf(), 24)
    private val typeEight =
        StringDecoder.decode(byteArrayOf(), 59)
    private val typeNine =
        StringDecoder.decode(byteArrayOf(), 71)
    fun typeOneValue(): String = typeOne

    /**
     * Shared body of reportTypeTwo to reportTypeFive. After the config fields and the fetch delay
     * and lag, the typeThree stage adds a fixed value, the retry count and the tracker's url,
     * ignoring extra. Any other stage adds extra only when it is non-empty, then the stage name
     * and a fixed value. For example, reportTypeFour(ad, "") sends the config fields, two timings,
     * the stage and the fixed value, with no extra key.
     */
    private fun BaseAd.reportLoadStage(stage: String, extra: String = "") {
        val tracker = stats
        val map = ArrayMap<String, Any>()
        applyConfig(map)
        map[decryptString(byteArrayOf(), 128)] = tracker.fetchDelay
        map[decryptString(byteArrayOf(), 244)] = tracker.fetchLag
        // State is read but not reported
        status
        if (stage == typeThree) {
            map[decryptString(byteArrayOf(), 62)] = StringDecoder.decode(byteArrayOf(), 153)
            // retryCount is sent as text, not as a number.
            map[decryptString(byteArrayOf(), 7)] = tracker.retryCount.toString()
            map[StringDecoder.decode(byteArrayOf(), 126)] = tracker.url
        } else {
            if (extra.isNotEmpty()) {
                map[StringDecoder.decode(byteArrayOf(), 87)] = extra
            }
            map[StringDecoder.decode(byteArrayOf(), 105)] = stage
            map[decryptString(byteArrayOf(), 119)] = StringDecoder.decode(byteArrayOf(), 181)
        }
        AnalyticsTracker.track(
            StringDecoder.decode(byteArrayOf(), 119),
            decryptString(byteArrayOf(), 213),
           map
        )
    }

    /**
     * Writes the skipped report's tag between a fixed prefix and a closing bracket, but only when
     * SessionController reports itself enabled, which is a separate check from the mode that
     * isEnabled tests.
     */
    private fun logMessage(tag: String) {
        if (SessionController.getInstance().isEnabled()) {
            Logger.log(
                AdLogger.DEFAULT,
                StringDecoder.decode(byteArrayOf(), 25),
                "${StringDecoder.decode(byteArrayOf(), 163)}${tag}]"
            )
        }
    }

    /**
     * Unlike the other stage wrappers this has no isEnabled check, so the typeTwo stage is sent in
     * any session mode; a handle that is not a BaseAd throws ClassCastException.
     */
    fun reportTypeTwo(ad: AdHandle) {
        (ad as BaseAd).reportLoadStage(typeTwo, "")
    }

    /**
     * Ungated. eventTime and unitId are always sent. With a spaceRequest, its name, module,
     * request id, tracking ids and resolved ad type are added and status and errorReason are
     * ignored. Without one, status 400 selects one failure value and any other status, 0 included,
     * selects another, each paired with errorReason.
     */
    fun reportSpaceRequest(
        eventTime: String,
        spaceRequest: AdSpaceRequest?,
        unitId: String,
        status: Int,
        errorReason: String
    ) {
        val map = ArrayMap<String,Any>()
        map[decryptString(byteArrayOf(), 237)] = eventTime
        map[decryptString(byteArrayOf(), 233)] = unitId

        if (spaceRequest != null) {
            map[decryptString(byteArrayOf(), 209)] = spaceRequest.spaceName
            val typeKey = decryptString(byteArrayOf(), 143)
            val type = AdTypeResolver
            // The same resolved type is written again under a second key just below, so both
            // fields carry identical values.
            map[typeKey] = type.identity(spaceRequest.adType)

            map[StringDecoder.decode(byteArrayOf(), 143)] = spaceRequest.moduleName
            map[StringDecoder.decode(byteArrayOf(), 179)] = type.identity(spaceRequest.adType)
            map[StringDecoder.decode(byteArrayOf(), 208)] = spaceRequest.requestId
            map[StringDecoder.decode(byteArrayOf(), 172)] = spaceRequest.trackingIdsJson()
            map[StringDecoder.decode(byteArrayOf(), 156)] = decryptString(byteArrayOf(), 170)


        } else when (status) {
            code400 -> {
                map[StringDecoder.decode(byteArrayOf(), 52)] = decryptString(byteArrayOf(), 91)
                map[StringDecoder.decode(byteArrayOf(), 168)] = errorReason
            }

            else -> {
                map[StringDecoder.decode(byteArrayOf(), 34)] = StringDecoder.decode(byteArrayOf(), 110)
                map[decryptString(byteArrayOf(), 203)] = errorReason
            }
        }

        AnalyticsTracker.track(
            StringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 7),
            map,
        )
    }

    /**
     * When the mode is not 0 this only logs a tag; otherwise the typeThree stage takes the retry
     * branch of reportLoadStage.
     */
    fun reportTypeThree(ad: AdHandle) {
        if (!isEnabled()) {
            logMessage(decryptString(byteArrayOf(), 94))
            return
        }
        (ad as BaseAd).reportLoadStage(typeThree, "")
    }

    /**
     * Ungated; sends stats.dispatchToFetch, and a non-empty extra is written under two keys with
     * the same value while an empty one adds neither.
     */
    fun reportDispatch(ad: AdHandle, extra: String) {
        val tracker = (ad as BaseAd).stats
        val map = ArrayMap<String,Any>()
        ad.applyConfig(map)

        map[StringDecoder.decode(byteArrayOf(), 162)] = tracker.dispatchToFetch

        if (extra.isNotEmpty()) {
            map[StringDecoder.decode(byteArrayOf(), 157)] = extra
            map[StringDecoder.decode(byteArrayOf(), 144)] = extra
        }

        AnalyticsTracker.track(
            decryptString(byteArrayOf(), 245),
            StringDecoder.decode(byteArrayOf(), 217),
            map
        )
    }
    /**
     * Gated like the stage wrappers. Cache presence for the ad's key is sent as 1 or 0, not as a
     * Boolean.
     */
    fun reportCacheState(ad: AdHandle) {
        if (!isEnabled()) {
            logMessage(decryptString(byteArrayOf(), 127))
            return
        }
        val base = ad as BaseAd
        val tracker = base.stats

        val map = ArrayMap<String,Any>()

        base.applyConfig(map)
        map[StringDecoder.decode(byteArrayOf(), 6)] = tracker.getElapsedSinceBase()
        map[decryptString(byteArrayOf(), 53)] = CacheManager.getInstance().isEntryActive(base.key).let { if(it) 1 else 0 }

        AnalyticsTracker.track(
            decryptString(byteArrayOf(), 222),
            decryptString(byteArrayOf(), 18),
            map
        )
    }
    /**
     * extra reaches reportLoadStage and is added there only if non-empty, since typeFive does not
     * take the retry branch.
     */
    fun reportTypeFive(ad: AdHandle, extra: String) {
        if (!isEnabled()) {
            logMessage(decryptString(byteArrayOf(), 72))
            return
        }
        (ad as BaseAd).reportLoadStage(typeFive, extra)
    }

    /**
     * Same shape as reportDispatch but with stats.responseDelay; ungated, and a non-empty status
     * is duplicated under two keys.
     */
    fun reportDetail(ad: AdHandle, status: String) {
        val tracker = (ad as BaseAd).stats
        val map = ArrayMap<String,Any>()
        ad.applyConfig(map)

        map[StringDecoder.decode(byteArrayOf(), 122)] = tracker.responseDelay

        if (status.isNotEmpty()) {
            map[StringDecoder.decode(byteArrayOf(), 184)] = status
            map[StringDecoder.decode(byteArrayOf(), 193)] = status
        }

        AnalyticsTracker.track(
            decryptString(byteArrayOf(), 159),
            decryptString(byteArrayOf(), 139),
           map
        )
    }

    /**
     * True only when the mode is exactly 0; any other mode, positive or negative, disables the
     * gated reports.
     */
    fun isEnabled(): Boolean = SessionController.getInstance().getMode() == 0


    /**
     * Same shape as reportDetail with stats.queueDelay in place of the response delay; no gate.
     */
    fun reportQueue(ad: AdHandle, status: String) {
        val tracker = (ad as BaseAd).stats
        val map = ArrayMap<String,Any>()

        ad.applyConfig(map)

        map[decryptString(byteArrayOf(), 246)] = tracker.queueDelay


        if (status.isNotEmpty()) {
            map[decryptString(byteArrayOf(), 247)] = status
            map[StringDecoder.decode(byteArrayOf(), 134)] = status
        }

        AnalyticsTracker.track(
            StringDecoder.decode(byteArrayOf(), 52),
            decryptString(byteArrayOf(), 179),
            map
        )
    }

    /**
     * Gated; a non-empty extra is reported with the typeFour stage.
     */
    fun reportTypeFour(ad: AdHandle, extra: String) {
        if (!isEnabled()) {
            logMessage(StringDecoder.decode(byteArrayOf(), 204))
            return
        }
        (ad as BaseAd).reportLoadStage(typeFour, extra)
    }


    /**
     * Unlike the other gated methods, this returns silently when disabled, without calling
     * logMessage.
     */
    fun reportFetchLatency(ad: AdHandle, status: String) {
        if (!isEnabled()) return

        val base = ad as BaseAd
        val tracker = base.stats

        val map = ArrayMap<String, Any>()

        base.applyConfig(map)

        map[decryptString(byteArrayOf(), 5)] = tracker.fetchLatency

        // An empty status adds one fixed value; a non-empty one adds a different fixed value plus
        // the status text, so each event carries one of two outcome forms.
        if (status.isEmpty()) {
            map[StringDecoder.decode(byteArrayOf(), 183)] = decryptString(byteArrayOf(), 213)
        } else {
            map[StringDecoder.decode(byteArrayOf(), 19)] = StringDecoder.decode(byteArrayOf(), 133)
            map[StringDecoder.decode(byteArrayOf(), 145)] = status
        }

        AnalyticsTracker.track(
            StringDecoder.decode(byteArrayOf(), 57),
            StringDecoder.decode(byteArrayOf(), 124),
            map
        )
    }

    /**
     * Gated request report. The first three fields are always sent; the spaceRequest, 400 and
     * other-status branches mirror reportSpaceRequest, except that with a spaceRequest the
     * presence of config chooses between two fixed values.
     */
    fun reportAdRequest(
        eventTime: String,
        spaceRequest: AdSpaceRequest?,
        config: AdItemConfig?,
        latency: Long,
        unitId: String,
        status: Int,
        errorReason: String
    ) {
        if (!isEnabled()) {
            logMessage(StringDecoder.decode(byteArrayOf(), 185))
            return
        }

        val map = ArrayMap<String, Any>()

        map[StringDecoder.decode(byteArrayOf(), 217)] = eventTime
        map[StringDecoder.decode(byteArrayOf(), 124)] = latency
        map[decryptString(byteArrayOf(), 32)] = unitId

        if (spaceRequest != null) {
            map[StringDecoder.decode(byteArrayOf(), 51)] = spaceRequest.spaceName
            map[StringDecoder.decode(byteArrayOf(), 37)] = AdTypeResolver
                .identity(spaceRequest.adType)

            map[StringDecoder.decode(byteArrayOf(), 31)] = spaceRequest.moduleName
            map[decryptString(byteArrayOf(), 11)] = spaceRequest.requestId

            if (config != null) map[StringDecoder.decode(byteArrayOf(), 4)] = decryptString(byteArrayOf(), 115)
            else map[StringDecoder.decode(byteArrayOf(), 147)] = decryptString(byteArrayOf(), 104)

        } else if (status == code400) {
            map[decryptString(byteArrayOf(), 156)] = decryptString(byteArrayOf(), 66)
            map[decryptString(byteArrayOf(), 182)] = errorReason
        } else {
            map[decryptString(byteArrayOf(), 27)] = StringDecoder.decode(byteArrayOf(), 70)
            map[decryptString(byteArrayOf(), 102)] = errorReason
        }

        // Runs apart from the branches above, so a null spaceRequest with a non-null config still
        // reports the config fields; a null adRequestSetting leaves only type, group id and bid
        // levels.
        config?.let { cfg ->
            map[decryptString(byteArrayOf(), 154)] = AdTypeResolver
                .orDefault(cfg.adType)
            // groupId is sent as text.
            map[StringDecoder.decode(byteArrayOf(), 192)] = cfg.groupId.toString()

            // the tree's request setting holds its parallel and wait settings: the first four are reported
            cfg.adRequestSetting?.let {
                map[decryptString(byteArrayOf(), 8)] = it.parallelNum
                map[decryptString(byteArrayOf(), 164)] = it.preloadOn
                map[decryptString(byteArrayOf(), 254)] = it.topWait
                map[decryptString(byteArrayOf(), 168)] = it.singleResWaitTime
            }

            // A null bidPriceGroups becomes an empty string, so this key is present whenever
            // config is.
            val bidLevel = cfg.bidPriceGroups
                ?.let { JsonHelper.toJson9(it) }
                .orEmpty()

            map[StringDecoder.decode(byteArrayOf(), 221)] = bidLevel
        }

        AnalyticsTracker.track(
            StringDecoder.decode(byteArrayOf(), 36),
            StringDecoder.decode(byteArrayOf(), 192),
            map
        )
    }

    /**
     * Ungated slot result report. The slot type is resolved once but written under two keys, and
     * adType is likewise written twice. Error code, error text, banner, feed preview and segment
     * id are always added, whatever adResult holds.
     */
    fun reportTypeSix(config: String, adType: String, info: AdSlotInfo, extra: Long, adResult: AdResult?, errorCode: Long, error: String, banner: Int, feedPreview: String, segmentId: String) {
        val adTypeStr = info.type
        val t = ArrayMap<String,Any>()
        t[StringDecoder.decode(byteArrayOf(), 225)] = config
        t[decryptString(byteArrayOf(), 69)] = info.displayName
        val typeKey = StringDecoder.decode(byteArrayOf(), 115)
        val adTypeResolver = AdTypeResolver

        t[typeKey] = adTypeResolver.identity(adTypeStr)
        t[decryptString(byteArrayOf(), 193)] = adTypeResolver.identity(adTypeStr)
        t[decryptString(byteArrayOf(), 2)] = info.slotId ; t[decryptString(byteArrayOf(), 189)] = extra
        t[decryptString(byteArrayOf(), 12)] = adType
        t[StringDecoder.decode(byteArrayOf(), 67)] = adType

        if (adResult != null) {
            val ad = adResult.ad
            // adResult.ad must be a BaseAd or the cast throws; label, aid, code and weight all
            // come from its adInfo.
            t[decryptString(byteArrayOf(), 38)] = (ad as BaseAd).adInfo.label
            t[StringDecoder.decode(byteArrayOf(), 30)] = ad.aid
            t[StringDecoder.decode(byteArrayOf(), 208)] = ad.adInfo.code
            t[StringDecoder.decode(byteArrayOf(), 240)] = ad.adInfo.weight
        }else{
            // Without a result, three fixed values and a weight of 0 take the place of the ad's
            // details.
            t[decryptString(byteArrayOf(), 48)] = decryptString(byteArrayOf(), 44)
            t[decryptString(byteArrayOf(), 17)] = StringDecoder.decode(byteArrayOf(), 9)
            t[decryptString(byteArrayOf(), 208)] = decryptString(byteArrayOf(), 247)
            t[StringDecoder.decode(byteArrayOf(), 147)] = 0
        }
        t[StringDecoder.decode(byteArrayOf(), 13)] = errorCode; t[decryptString(byteArrayOf(), 235)] = error;
        t[decryptString(byteArrayOf(), 94)] = banner; t[StringDecoder.decode(byteArrayOf(), 75)] = feedPreview; t[StringDecoder.decode(byteArrayOf(), 68)] = segmentId
        AnalyticsTracker.track(
            StringDecoder.decode(byteArrayOf(), 51)
            ,decryptString(byteArrayOf(), 171)
            ,t
        )
    }

    /**
     * Each accessor returns the same String fixed at initialization on every call.
     */
    fun typeTwoValue(): String = typeTwo

    fun typeThreeValue(): String = typeThree

    fun typeFourValue(): String = typeFour

    fun typeFiveValue(): String = typeFive

    fun typeSixValue(): String = typeSix

    fun typeSevenValue(): String = typeSeven

    fun typeEightValue(): String = typeEight

    fun typeNineValue(): String = typeNine

    /**
     * The getters return the private codes 0, 400 and 401 unchanged.
     */
    val successCodeValue: Int get() = successCode

    val code400Value: Int get() = code400

    val code401Value: Int get() = code401
}
