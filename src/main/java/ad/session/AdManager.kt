/*
 * AdManager is a process-wide singleton that forwards session opening and placement id lookups to
 * a SessionFactory supplied through CachedValue's value. Each session opened through it is added
 * to a copy-on-write list, which getPendingCount prunes of sessions that have reported a final
 * event. Load calls go one of two ways. launchRequest opens a session on MainScope and passes
 * events to an optional listener until a final or cancel event. startLoading opens the session at
 * once and collects events in a lifecycle scope, or in MainScope until a final event when no
 * lifecycle is found.
 */
package ad.session

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.host.AdHost
import app.ads.request.config.slot.DownloadTask
import app.ads.request.config.slot.EventType
import app.ads.request.config.slot.RequestBuilder
import app.codec2.decryptString
import app.device.AdLogger
import app.error.CachedValue
import app.errors.CoroutineErrorHandler
import app.errors.collectCatching
import app.log3.Logger
import app.runtime.AppContext
import app.ui.row.AdViewRenderer
import app.util.function.SingleConsumer
import com.tk.pws.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Acts both as the AdLoaderApi that callers use and as the holder of the real one; every
 * AdLoaderApi call goes to value, and openSession also records the result.
 */
class AdManager private constructor() : CachedValue<AdLoaderApi>(), AdLoaderApi {
  /**
   * MainScope runs launchRequest and the startLoading collection on the main dispatcher; nothing
   * in this class cancels it.
   */
  private val scope = MainScope()

  override fun createValue(): AdLoaderApi = SessionFactory()

  companion object {
    @JvmStatic
    fun getInstance(): AdManager = instance.value

    // lazy builds the one instance on the first getInstance call, using its default synchronized
    // initialization.
    private val instance = lazy { AdManager() }
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 0xfd)
  }

  override fun openSession(request: RequestBuilder, owner: AdHost): SessionInfo {
    return track(value.openSession(request, owner))
  }

  override fun openSession(request: RequestBuilder): SessionInfo {
    return track(value.openSession(request))
  }

  /**
   * A copy-on-write list lets track and getPendingCount run on different threads without a
   * ConcurrentModificationException while iterating.
   */
  private val opened = java.util.concurrent.CopyOnWriteArrayList<SessionInfo>()

  // Keeps each opened session until it reports a final event, for getPendingCount.
  private fun track(session: SessionInfo): SessionInfo = session.also { opened += it }

  /** Sessions of [placementKey] opened here that have not reported a final event yet. */
  fun getPendingCount(placementKey: String): Int {
    // For example, three tracked sessions for key A, one with a final event, prune to two and
    // return 2; a session with no event value yet stays counted.
    opened.removeAll { it.eventLiveData.value?.isFinal == true }
    return opened.count { it.key == placementKey }
  }

  override fun resolveIdOrDefault(placementKey: String): Int {
    return value.resolveIdOrDefault(placementKey)
  }

  override fun resolveId(placementKey: String): Int {
    return value.resolveId(placementKey)
  }

  fun launchRequest(request: RequestBuilder, listener: SingleConsumer<DownloadTask>? = null) {
    // Main.immediate runs the block at once when already on the main thread, so logging and
    // openSession happen before launchRequest returns.
    scope.launch(Dispatchers.Main.immediate) {
      Logger.log(AdLogger.instance, decryptString(byteArrayOf(), 182), decryptString(byteArrayOf(), 76) + request.key)
      // With a null listener, the session is still opened and tracked, but nothing observes its
      // events.
      val session = openSession(request)
      // Stop collecting once the session reports a final or cancel event
      listener?.let { l -> coroutineScope { session.events.collectCatching(CoroutineErrorHandler.fallbackReporter) { type ->
          val task = DownloadTask(request, type)
          task.result = session; l.accept(task)
          // Throwing a CancellationException stops the collection; launch treats a coroutine that
          // ends this way as cancelled, not failed.
          if (type.isFinal || type.hasFlag(EventType.CANCEL)) throw CancellationException(StringDecoder.decode(byteArrayOf(), 3))
      } } }
    }
  }

  fun loadWithOwner(placementKey: String, owner: AdHost, lifecycleOwner: LifecycleOwner?, adViewProvider: AdViewRenderer?, listener: SingleConsumer<DownloadTask>): SessionInfo {
    // startLoading prefers the request's lifecycleOwner over the host activity as the scope for
    // collecting events.
    return startLoading(RequestBuilder(AppContext.getContext(), placementKey, lifecycleOwner).apply { callback = adViewProvider }, owner, listener)
  }

  fun loadAd(placementId: String, listener: SingleConsumer<DownloadTask>? = null) {
    launchRequest(RequestBuilder(AppContext.getContext(), placementId), listener)
  }

  fun loadForOwner(placementId: String, adHost: AdHost, lifecycleOwner: LifecycleOwner?, listener: SingleConsumer<DownloadTask>): SessionInfo {
    return loadWithOwner(placementId, adHost, lifecycleOwner, null, listener)
  }

  /**
   * Only an id above zero counts, so zero or a negative id from resolveId means no ad.
   */
  fun hasAd(placementKey: String): Boolean = resolveId(placementKey) > 0

  fun requestAd(placementId: String, timeoutMillis: Long, listener: SingleConsumer<DownloadTask>? = null) {
    // A timeoutMillis of zero or less leaves the builder's own timeout unchanged.
    val rb = RequestBuilder(AppContext.getContext(), placementId); if (timeoutMillis > 0) rb.timeout = timeoutMillis
    launchRequest(rb, listener)
  }

  fun startLoading(request: RequestBuilder, owner: AdHost, listener: SingleConsumer<DownloadTask>): SessionInfo {
    Logger.log(
      AdLogger.instance,
      StringDecoder.decode(byteArrayOf(), 81),
      decryptString(byteArrayOf(), 46) + request.key
    )

    // The session is opened before the launch, so it can be returned to the caller without
    // waiting.
    val session = openSession(request, owner)

    scope.launch(Dispatchers.Main.immediate) {
      // For example, a request with a null owner whose host activity is a LifecycleOwner collects
      // in that activity's lifecycleScope; if neither exists, the else branch runs.
      val lifecycleOwner = request.owner ?: (owner.activity as? LifecycleOwner)

      if (lifecycleOwner != null) {
        // There is no final-event stop here; collection ends only when the lifecycle scope is
        // cancelled.
        lifecycleOwner.lifecycleScope.launch {
          session.events.collectCatching(CoroutineErrorHandler.fallbackReporter) { type ->
            val task = DownloadTask(request, type)
            task.result = session
            listener.accept(task)
          }
        }
      } else {
        Logger.warn(
          AdLogger.instance,
          StringDecoder.decode(byteArrayOf(), 9),
          decryptString(byteArrayOf(), 69) + request.key
        )
        // Without a lifecycle, collect until the session reports a final event
        coroutineScope {
          session.events.collectCatching(CoroutineErrorHandler.fallbackReporter) { type ->
            val task = DownloadTask(request, type)
            task.result = session
            listener.accept(task)
            if (type.isFinal) {
              throw CancellationException(decryptString(byteArrayOf(), 86))
            }
          }
        }
      }
    }

    return session
  }

  fun loadWithFormat(placementId: String, adHost: AdHost, listener: SingleConsumer<DownloadTask>): SessionInfo {
    // Same as loadForOwner with no lifecycle owner, so collection falls back to the host activity
    // or to MainScope.
    return loadForOwner(placementId, adHost, null, listener)
  }
}
