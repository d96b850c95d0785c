package app.ads.manager.core.page.api

import android.app.Activity
import android.view.ViewGroup

/** Where an ad is shown: an activity or a container view, remembering the ad view attached to it. */
interface AdHost {
    fun getActivity(): Activity?
    fun getParent(): ViewGroup?
    fun isAttached(adView: Any): Boolean
    fun attach(adView: Any)
    fun close()
}
