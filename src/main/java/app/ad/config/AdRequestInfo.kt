/*
 * Assembles the ad request payload: createDefault fills app identity from the session, a same-day
 * flag from the stored logged time, device details from Build and SystemInfo, and exposure and
 * eCPM counters from a storage snapshot, and create then writes the space and user ids on top. The
 * serialized names set the wire keys, so renaming a property leaves the payload alone while
 * editing an annotation string changes it.
 */
package app.ad.config

import android.os.Build
import app.ad.util.time.CalendarUtil
import app.ad.util.time.TimePrefs
import app.cache.key.CacheStatsManager
import app.jsoncodec.annotation.SerializedName
import app.request.core.AppInitializer
import app.runtime.AppContext

class AdRequestInfo {
    @SerializedName("ad_expose_total")
    var adExposeTotal: Int = 0

    @SerializedName("cur_ecpm_max")
    var curEcpmMax: Int = 0

    @SerializedName("cur_ad_expose_num")
    var curAdExposeNum: Int = 0

    @SerializedName("cur_video_expose_num")
    var curVideoExposeNum: Int = 0

    @SerializedName("ecpm_total")
    var ecpmTotal: Int = 0

    @SerializedName("video_expose_total")
    var videoExposeTotal: Int = 0

    @SerializedName("app_id")
    var appId: String = ""

    @SerializedName("asuid")
    var asuid: String = ""

    @SerializedName("cha")
    var channel: String = ""

    @SerializedName("space_id")
    var spaceId: String = ""

    /**
     * Stays 1 for an object built with the bare constructor; createDefault recomputes it.
     */
    @SerializedName("is_new")
    var isNew: Int = 1

    @SerializedName("device_os")
    var deviceOs: String = ""

    @SerializedName("device_brand")
    var deviceBrand: String = ""

    @SerializedName("vpn_on")
    var vpnOn: Int = 1

    @SerializedName("version")
    var sdkVersion: String = ""

    @SerializedName("api_level")
    var apiLevel: String = ""

    @SerializedName("plateform")
    var platform: String = ""

    companion object {
        @JvmStatic
        fun create(spaceId: String, asuid: String): AdRequestInfo {
            val requestInfo = createDefault()
            requestInfo.asuid = asuid
            requestInfo.spaceId = spaceId
            return requestInfo
        }

        @JvmStatic
        fun createDefault(): AdRequestInfo {
            val adRequestInfo = AdRequestInfo()
            val appContext = AppContext.getContext()
            adRequestInfo.appId = AppInitializer.session.appId
            adRequestInfo.channel = AppInitializer.session.secret
            val loggedTime = TimePrefs.loggedTime
            // 1 when first logged today (or never logged), 2 otherwise
            adRequestInfo.isNew = if (!(if (loggedTime > 0) CalendarUtil.checkSameDay(loggedTime).first else true)) 2 else 1
            adRequestInfo.deviceOs = SystemInfo.systemInfo()
            adRequestInfo.deviceBrand = Build.BRAND
            adRequestInfo.vpnOn = boolToInt(SystemInfo.hasNetwork(appContext))
            // Every counter below is read from this one snapshot, so they all reflect the same
            // stored state rather than separate storage reads.
            val snapshot = CacheStatsManager.getInstance().storage.snapshot(false)
            adRequestInfo.curAdExposeNum = snapshot.totalRetries()
            adRequestInfo.curVideoExposeNum = snapshot.videoExposeCount
            adRequestInfo.adExposeTotal = snapshot.adExposeCount
            adRequestInfo.videoExposeTotal = snapshot.videoExposeTotal
            // toInt narrows the eCPM figures to the Int fields the payload declares.
            adRequestInfo.curEcpmMax = snapshot.ecpmMax.toInt()
            adRequestInfo.ecpmTotal = snapshot.ecpmTotal.toInt()
            adRequestInfo.sdkVersion = ""
            // The API level is sent as a string, so SDK_INT 33 becomes "33".
            adRequestInfo.apiLevel = android.os.Build.VERSION.SDK_INT.toString()
            return adRequestInfo
        }

        /**
         * Flags travel as Int, so true becomes 1 and false becomes 0.
         */
        private fun boolToInt(i: Boolean): Int {
            return if (i) 1 else 0
        }

        private fun intToBool(b: Int): Boolean {
            return b != 0
        }
    }
}
