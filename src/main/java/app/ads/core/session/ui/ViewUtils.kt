package app.ads.core.session.ui

/** Holds the ad session's title for the views that show it. */
class ViewUtils private constructor() {
    @Volatile
    var title: String = ""
        private set

    fun putTitle(value: String) { title = value }

    companion object {
        @JvmField
        val instance = ViewUtils()
    }
}
