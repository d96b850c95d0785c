/*
 * Decides for each event whether it is dropped or sent. Both send and sendEvent first call
 * shouldTrack, and a true result means the event is dropped. A dropped event is written to
 * ConfigStore's log only while Analytics reports the user opted out. Events that are kept go to
 * AppManager's manager, and some are flushed at once. The shared instance is created when the
 * companion object is initialized.
 */
package app.config3

import app.codec2.decryptString
import app.events.core.EventSink
import app.events.core.Telemetry
import app.events.core.TelemetryFacade
import com.tk.pws.StringDecoder

open class EventTracker2 : EventSink {
  /**
   * Names in this set are dropped by shouldTrack, not let through.
   */
  val whitelist = HashSet<String>()

  // True when the event is excluded and must not be sent.
  fun shouldTrack(eventName: String, category: String, label: String): Boolean {
    val name = eventName

    // The whitelist is checked before the category, and label is never read.
    if (name in whitelist) {
      return true
    }

    if (category == StringDecoder.decode(byteArrayOf(), 59)) {
      return true
    }

    if (category == decryptString(byteArrayOf(), 124)) {
      return true
    }

    return false
  }

  override fun send(eventName: String) {
    // The category depends only on the name prefix and is used only for the exclusion check. The
    // empty label is what reaches sendEvent's category parameter.
    val category =
      if (eventName.startsWith(StringDecoder.decode(byteArrayOf(), 154))) {
        StringDecoder.decode(byteArrayOf(), 197)
      } else {
        decryptString(byteArrayOf(), 171)
      }

    val label = ""
    val params = emptyMap<String, Any>()
    val shouldTrack = shouldTrack(eventName, category, label)

    if (shouldTrack) {
      val optedOut = Telemetry.Analytics.getInstance().optedOut

      if (optedOut) {
        val message = decryptString(byteArrayOf(), 155)
        val value = decryptString(byteArrayOf(), 254) + eventName
        ConfigStore.log(message, value)
      }

      // Dropped events return here whether or not they were logged.
      return
    }
    sendEvent(eventName, label, decryptString(byteArrayOf(), 33), params)
  }

  override fun flush() {
    val context = AppManager.holder
    val manager = context.getManager()
    manager.flush()
  }

  override fun encodeParams(
    params: Map<String, Any>,
    metadata: Map<String, String>?
  ): Map<String, String> {
    return super.encodeParams(params, metadata)
  }

  override fun setSampleRate(sampleRate: Int) {
  }

  override fun setBatchSize(batchSize: Int) {
  }

  override fun setRetryCount(retryCount: Int) {
  }

  override fun sendEvent(
    eventName: String,
    category: String,
    eventType: String,
    params: Map<String, Any>
  ) {
    // Here eventType fills the label argument of shouldTrack, which is ignored.
    val shouldTrack = shouldTrack(eventName, category, eventType)
    if (shouldTrack) {
      val manager = Telemetry.Analytics.getInstance()
      if (manager.optedOut) {
        val message = StringDecoder.decode(byteArrayOf(), 44)
        val value = decryptString(byteArrayOf(), 51) + eventName
        ConfigStore.log(message, value)
      }

      return
    }

    val label = eventType
    val context = AppManager.holder
    val eventManager = context.getManager()
    eventManager.logEvent(eventName, label, params)
    // Flushes straight after logging when the facade marks the category, so that event is not left
    // waiting.
    val shouldFlush = TelemetryFacade.Instance.isIgnoredEvent(category)

    if (shouldFlush) {
      context.getManager().flush()
    }
  }

  companion object {
    /**
     * Created eagerly with the companion, not on first use.
     */
    @JvmStatic
    val instance = create()

    @JvmStatic
    fun create(): EventTracker2 {
      return EventTracker2()
    }
  }
}
