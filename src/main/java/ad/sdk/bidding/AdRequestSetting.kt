/*
 * Carries per-request concurrency and timing settings parsed from JSON. Fields missing from the
 * JSON stay zero, and a shared default instance supplies fallback values.
 */
package ad.sdk.bidding

import com.google.gson.annotations.SerializedName

class AdRequestSetting {
    @SerializedName("parallel_num")
    var parallelNum: Int = 0

    @SerializedName("preload_on")
    var preloadOn: Int = 0

    @SerializedName("top_wait")
    var topWait: Int = 0

    @SerializedName("single_res_wait_time")
    var singleResWaitTime: Int = 0

    @SerializedName("bidding_req_wait_time")
    var biddingReqWaitTime: Int = 0

    @SerializedName("total_req_out_time")
    var totalReqOutTime: Int = 0

    companion object {
        /**
         * Built once and returned by every defaultSetting call, so any change to it is seen by all
         * callers; preloadOn and topWait stay zero.
         */
        private val DEFAULT = AdRequestSetting().apply {
            singleResWaitTime = 10000
            totalReqOutTime = 15000
            biddingReqWaitTime = 8000
            parallelNum = 5
        }

        @JvmStatic
        fun defaultSetting(): AdRequestSetting = DEFAULT
    }
}
