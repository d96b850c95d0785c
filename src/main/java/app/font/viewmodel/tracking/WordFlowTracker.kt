/*
 * Sends one analytics event named word_flow per method, with c_param1 naming a screen element and,
 * in most methods, c_param2 naming the action on it. trackGuideShow, trackWindowShow,
 * trackLimitTipsShow and trackSysSuccess go through Analytics.trackNormal; the other nine methods
 * go through trackUrgent. The methods hold no state and can be called in any order.
 */
package app.font.viewmodel.tracking

import app.analytics2.Analytics
import app.font.core.params.EventParamsBuilder

object WordFlowTracker {
    fun trackWindowSkip() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                // also returns the params object after both puts, so Analytics receives it with
                // both keys set; every method below uses the same pattern.
                EventParamsBuilder.put(it, "c_param1", "word_window")
                EventParamsBuilder.put(it, "c_param2", "skip")
            }
        )
    }

    /**
     * Sent through trackNormal, unlike the word_guide now and stop events, which share its
     * c_param1 and differ only in c_param2.
     */
    fun trackGuideShow() {
        Analytics.trackNormal(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "word_guide")
                EventParamsBuilder.put(it, "c_param2", "show")
            }
        )
    }

    fun trackGuideNow() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "word_guide")
                EventParamsBuilder.put(it, "c_param2", "now")
            }
        )
    }

    fun trackWindowShow() {
        Analytics.trackNormal(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "word_window")
                EventParamsBuilder.put(it, "c_param2", "show")
            }
        )
    }

    /**
     * Shares c_param1 with the skip, show and apply window events; the value size alone tells them
     * apart.
     */
    fun trackWindowSize() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "word_window")
                EventParamsBuilder.put(it, "c_param2", "size")
            }
        )
    }

    /**
     * The limit_tips group has four events: close, apply and stop go through trackUrgent, while
     * show goes through trackNormal.
     */
    fun trackLimitTipsClose() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "limit_tips")
                EventParamsBuilder.put(it, "c_param2", "close")
            }
        )
    }

    fun trackWindowApply() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "word_window")
                EventParamsBuilder.put(it, "c_param2", "apply")
            }
        )
    }

    /**
     * Carries no c_param2, so the event is identified by c_param1 alone.
     */
    fun trackWordSet() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "word_set")
            }
        )
    }

    fun trackLimitTipsApply() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "limit_tips")
                EventParamsBuilder.put(it, "c_param2", "apply")
            }
        )
    }

    fun trackLimitTipsStop() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "limit_tips")
                EventParamsBuilder.put(it, "c_param2", "stop")
            }
        )
    }

    fun trackLimitTipsShow() {
        Analytics.trackNormal(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "limit_tips")
                EventParamsBuilder.put(it, "c_param2", "show")
            }
        )
    }

    fun trackSysSuccess() {
        Analytics.trackNormal(
            "word_flow",
            EventParamsBuilder.newParams().also {
                // Like trackWordSet, this sends only c_param1, but through trackNormal.
                EventParamsBuilder.put(it, "c_param1", "sys_success")
            }
        )
    }

    fun trackGuideStop() {
        Analytics.trackUrgent(
            "word_flow",
            EventParamsBuilder.newParams().also {
                EventParamsBuilder.put(it, "c_param1", "word_guide")
                EventParamsBuilder.put(it, "c_param2", "stop")
            }
        )
    }
}
