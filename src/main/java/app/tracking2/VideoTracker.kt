/*
 * Sends video-page analytics events, each a small map that names an event group in c_param1 and,
 * except for circle_finish, an action in c_param2. Show events, box time and circle_finish go
 * through Analytics.trackNormal. Every close, help, two, get and payout choice goes through
 * trackUrgent. The groups used are circle_finish, less_six, more_six, box and over_six.
 */
package app.tracking2

import app.analytics2.Analytics

object VideoTracker {
    fun trackCircleFinish() {
        // This is the only event sent with no c_param2.
        val params = buildParams("circle_finish")
        Analytics.trackNormal("video_page", params)
    }

    fun trackLessSixClose() {
        val params = buildParams("less_six")
        TrackParams.put(params, "c_param2", "close")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackLessSixShow() {
        val params = buildParams("less_six")
        TrackParams.put(params, "c_param2", "show")
        Analytics.trackNormal("video_page", params)
    }

    fun trackLessSixTwo() {
        val params = buildParams("less_six")
        TrackParams.put(params, "c_param2", "two")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackMoreSixClose() {
        val params = buildParams("more_six")
        TrackParams.put(params, "c_param2", "close")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackMoreSixHelp() {
        val params = buildParams("more_six")
        TrackParams.put(params, "c_param2", "help")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackMoreSixShow() {
        val params = buildParams("more_six")
        TrackParams.put(params, "c_param2", "show")
        Analytics.trackNormal("video_page", params)
    }

    fun trackBoxGet() {
        val params = buildParams("box")
        TrackParams.put(params, "c_param2", "get")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackBoxTime() {
        val params = buildParams("box")
        TrackParams.put(params, "c_param2", "time")
        Analytics.trackNormal("video_page", params)
    }

    /**
     * The three over_six payout choices, alipay, wechat and withdrawal, are all sent as urgent
     * events.
     */
    fun trackOverSixAlipay() {
        val params = buildParams("over_six")
        TrackParams.put(params, "c_param2", "alipay")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackOverSixWechat() {
        val params = buildParams("over_six")
        TrackParams.put(params, "c_param2", "wechat")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackOverSixWithdrawal() {
        val params = buildParams("over_six")
        TrackParams.put(params, "c_param2", "withdrawal")
        Analytics.trackUrgent("video_page", params)
    }

    fun trackOverSixShow() {
        val params = buildParams("over_six")
        TrackParams.put(params, "c_param2", "show")
        Analytics.trackNormal("video_page", params)
    }

    fun trackOverSixClose() {
        val params = buildParams("over_six")
        TrackParams.put(params, "c_param2", "close")
        Analytics.trackUrgent("video_page", params)
    }

    /**
     * 构建埋点参数，c_param1 为类型
     */
    fun buildParams(typeStr: String): MutableMap<String, String> {
        // A new map is made per call, so events never share parameters, and LinkedHashMap keeps
        // c_param1 ahead of any key a caller adds.
        val map = LinkedHashMap<String, String>()
        map["c_param1"] = typeStr
        return map
    }
}
