/*
 * Forwards every SdkBridge call to an implementation looked up in ValueStore and supplies fallback
 * results when that lookup finds nothing. The delegate getter repeats the lookup on each access,
 * so a bridge registered later is picked up on the next call. With no delegate, queries return
 * empty strings, false or a default value provider, and the other calls do nothing. startIntent
 * and launch are the exceptions: they start the activity directly.
 */
package app.router.core.service.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.common.ValueStore
import com.tk.pws.StringDecoder

object BridgeProxy : SdkBridge {

    const val REQUEST_CODE = 100

    /**
     * Evaluated on every read. The nullable cast gives null when nothing is stored and throws if
     * the stored object is not an SdkBridge.
     */
    val delegate: SdkBridge?
        get() = ValueStore
            .navigate<Any?>(
                StringDecoder.decode(byteArrayOf(), 242)
            ) as SdkBridge?

    override fun init2() {

        delegate?.init2()
    }

    override fun getName(): String {
        return delegate?.getName() ?: ""
    }

    override fun getVersion(): String {
        return delegate?.getVersion() ?: ""
    }

    override fun initialize(context: Context) {

        delegate?.initialize(context)
    }

    override fun addListener(listener: ActivityTracker) {

        delegate?.addListener(listener)
    }

    override fun setDebug(context: Context, debug: Boolean) {

        delegate?.setDebug(context, debug)
    }

    override fun isReady(): Boolean {

        return delegate?.isReady() ?: false
    }

    override fun isLoading(): Boolean {

        return delegate?.isLoading() ?: false
    }

    override fun startIntent(
        context: Context,
        intent: Intent
    ) {

        // The delegate is read once so the null check and the call use the same object, because
        // each read of delegate is a fresh lookup.
        val target = delegate

        if (target != null) {
            target.startIntent(context, intent)
        } else {

            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. This
            // assignment replaces any flags already set on the intent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }
    }

    override fun report(
        context: Context,
        category: String?,
        action: String?
    ) {

        delegate?.report(context, category, action)
    }

    override fun checkPermission(activity: Activity): Boolean {

        return delegate?.checkPermission(activity) ?: false
    }

    override fun getValueProvider(): ValueProvider {

        // Falls back to the provider held by AdSlot2.Defaults.INSTANCE, so callers get a non-null
        // ValueProvider even without a delegate.
        return delegate?.getValueProvider()
            ?: AdSlot2.Defaults.INSTANCE.provider
    }

    override fun clear() {

        delegate?.clear()
    }

    override fun pause() {

        delegate?.pause()
    }

    override fun resume() {

        delegate?.resume()
    }

    override fun removeListener(listener: ActivityTracker) {

        delegate?.removeListener(listener)
    }

    override fun launch(
        context: Context,
        intent: Intent
    ) {

        val target = delegate

        if (target != null) {
            target.launch(context, intent)
        } else {

            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }
    }
}
