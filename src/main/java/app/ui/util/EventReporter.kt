/*
 * Turns fixed event names into one-call helpers. Each name is decoded from a byte table at call
 * time by one of two decoders. Each helper sends its name either to a string event of the tracking
 * reporter or to AdTask.show. No state is kept, so the helpers can be called in any order.
 */
package app.ui.util

import app.codec2.decryptString
import app.monitor.core.AdTask
import app.prefs.tracking.EventReporter as TrackingEventReporter
import com.tk.pws.StringDecoder

object EventReporter {
  fun trackStart() {
    TrackingEventReporter.trackStringEventF(StringDecoder.decode(byteArrayOf(), 164))
  }

  fun trackFinish() {
    TrackingEventReporter.trackStringEventD(StringDecoder.decode(byteArrayOf(), 88))
  }

  fun trackPrefixed(s: String) {
    // Only this helper takes caller text, appending it unchanged after a decoded prefix, so the
    // reported name changes from call to call.
    TrackingEventReporter.trackStringEventF("${decryptString(byteArrayOf(), 237)}$s")
  }

  fun trackPopup() {
    // Unlike trackStart, this helper goes to AdTask.show rather than the tracking reporter.
    AdTask.show(StringDecoder.decode(byteArrayOf(), 37))
  }

  fun trackShow() {
    TrackingEventReporter.trackStringEventD(decryptString(byteArrayOf(), 142))
  }

  fun trackClose() {
    AdTask.show(decryptString(byteArrayOf(), 133))
  }

  fun trackTap() {
    TrackingEventReporter.trackStringEventF(StringDecoder.decode(byteArrayOf(), 60))
  }

  fun trackSwipe() {
    TrackingEventReporter.trackStringEventF(StringDecoder.decode(byteArrayOf(), 239))
  }

  fun trackBack() {
    AdTask.show(decryptString(byteArrayOf(), 38))
  }

  fun trackLoad() {
    AdTask.show(decryptString(byteArrayOf(), 51))
  }

  fun trackError() {
    TrackingEventReporter.trackStringEventD(decryptString(byteArrayOf(), 169))
  }

  fun trackSkip() {
    TrackingEventReporter.trackStringEventF(StringDecoder.decode(byteArrayOf(), 35))
  }

  fun trackRetry() {
    AdTask.show(StringDecoder.decode(byteArrayOf(), 30))
  }

  fun trackCancel() {
    TrackingEventReporter.trackStringEventF(decryptString(byteArrayOf(), 225))
  }

  fun trackDismiss() {
    AdTask.show(decryptString(byteArrayOf(), 116))
  }
}
