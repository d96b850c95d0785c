package app.binding.cp.tracker

/** The wallpaper type that the preview shows now ("" while unknown), as the view model last restored it. */
object TypeTracker {
    var currentType: String = ""
        private set

    @JvmStatic
    fun onTypeChanged(type: String) {
        currentType = type
    }
}
