package app.service.system

import app.binding.feature.fragment.LifecycleListener
import app.binding.feature.fragment.PageEventListener

/**
 * Hands a content page's events to a [LifecycleListener], for [FontScaleService.addListener].
 * Callbacks are paired by name and arguments; the state, level and record-shown callbacks match none of
 * the listener's names (restart, foreground, background), so they are not passed on.
 */
class ListenerEvents(private val listener: LifecycleListener) : PageEventListener {
    override fun logTagged(): String = listener.getState()
    override fun onCreate() = listener.onCreate()
    override fun onResume() = listener.onResume()
    override fun onDestroy() = listener.onDestroy()
    override fun onSessionStart() = listener.onStart()
    override fun onSessionPause() = listener.onPause()
    override fun onSessionEnd() = listener.onStop()
    override fun onEvent(name: String, value: String) = listener.onEvent(name, value)
    override fun onAction(name: String, value: String) = listener.onResult(name, value)
    override fun onStateChanged() {}
    override fun onLevelChanged() {}
    override fun onRecordShown() {}
    override fun onRecordSelected(text: String) = listener.onMessage(text)
}
