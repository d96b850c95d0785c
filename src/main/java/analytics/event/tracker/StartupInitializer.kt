/*
 * Registers event listeners during application attach, in the main process only. A coroutine on
 * GlobalScope first checks SdkPresenceCheck: if it passes, a UmengEventSender joins EventManager,
 * otherwise a verbose line is logged instead. Either way, a single EventReporter is then added to
 * both EventManager and EventDispatcher, so one instance receives events from both sources.
 */
package analytics.event.tracker

import analytics.event.tracker.umeng.SdkPresenceCheck
import analytics.event.tracker.umeng.UmengEventSender
import android.app.Application
import android.content.Context
import app.codec2.decryptString
import app.events.core.EventDispatcher
import app.events.core.EventManager
import app.error.Plugin.InitPriority
import app.error.Plugin.SdkInitializer
import app.logging2.AppLogger
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Service(function = [SdkInitializer::class])
class StartupInitializer : SdkInitializer {
  override fun getPriority(): Int = InitPriority.normal()

  /**
   * Intentionally empty; all registration happens in onAttach.
   */
  override fun onAppCreate(application: Application, isMainProcess: Boolean) {}

  override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
    // Secondary processes return here and register no listeners at all.
    if (!isMainProcess) return
    GlobalScope.launch {
      if (SdkPresenceCheck.isSdkPresent()) {
        EventManager.getInstance().addListener(UmengEventSender())
      } else {
        AppLogger.verboseLegacy(
          StringDecoder.decode(byteArrayOf(), 161),
          decryptString(byteArrayOf(), 166)
        )
      }

      val tracker = EventReporter()
      EventManager.getInstance().addListener(tracker)
      EventDispatcher.instance.addListener(tracker)
    }
  }

  companion object {
    @JvmField
    val tag = decryptString(byteArrayOf(), 35)
  }
}
