package app.binding.feature.fragment

/** Listener of a content page's lifecycle and events, as the font-scale service forwards them. */
interface PageEventListener {
    /** The id of the listening component. */
    fun logTagged(): String
    fun onCreate()
    fun onResume()
    fun onDestroy()
    fun onSessionStart()
    fun onSessionPause()
    fun onSessionEnd()
    fun onEvent(name: String, value: String)
    fun onAction(name: String, value: String)
    fun onStateChanged()
    fun onLevelChanged()
    fun onRecordShown()
    fun onRecordSelected(text: String)
}
