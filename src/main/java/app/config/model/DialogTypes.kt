package app.config.model

/** Which dialog a page shows. */
enum class AdLoaderApi { PRIMARY, SECONDARY, ANALYTICS, DETAIL, ANIMATED }

/** The dialog type handed to a page's showDialog. */
typealias ActionCallback = AdLoaderApi

/** The group a cleaning page belongs to; a task's mode ([AdContainer], the same values under the task's name). */
enum class DefaultGroup(val id: Int) {
    DEFAULT(0), CLEAN(1), FIRST(2), SECOND(3), SECONDARY(4), HIGHLIGHT(5), INSTANCE(6), IDLE(7), QUEUED(8), RUNNING(9)
}

/** The flow's ad stage, in the order ProgressStepFragment compares them: a route shown (PLAYING), the gate ad shown (READY), done (LOADING). */
enum class PlaybackState { IDLE, PLAYING, READY, LOADING }

/** A list row: key and the text shown (DetailFragment hands a list of them on as Parcelables). */
typealias DensityUtils = ParcelableStringPair
