package app.analytics.event

import app.ad.listener.AdHandle

/** Reports an ad's load, show and click, with its placement, as telemetry events. */
object AdEventReporter {
    fun onLoaded(ad: AdHandle, placementKey: String) = report("ad_loaded", ad, placementKey)

    fun onShown(ad: AdHandle, placementKey: String) = report("ad_shown", ad, placementKey)

    fun onClicked(ad: AdHandle, placementKey: String) = report("ad_clicked", ad, placementKey)

    private fun report(event: String, ad: AdHandle, placementKey: String) =
        ChartViewModel.dispatch(event, ad.getCode(), mapOf("placement" to placementKey, "aid" to ad.getAid()))
}
