package app.ad.core.report.event

/** Levels of the ad report log lines. */
object EventKey {
    const val KEY_LEVEL_AD_EXPOSED = 3
}
