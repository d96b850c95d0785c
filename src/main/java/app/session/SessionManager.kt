/*
 * Keeps one process-wide instance that watches the session stream and turns each policy it carries
 * into a plugin state and font settings. `start` attaches a permanent observer to
 * `FlowChangesHandler`'s session LiveData, then registers two tracking listeners with the shared
 * `FontSettingsState`. Each emission passes through `onSessionChanged` into `applySession`. That
 * method fills `FontSettingsState` from the parsed options, publishes a success result on its
 * `resultLiveData`, and logs the enabled flag reported by `FontSettingsPresenter`. A missing
 * policy or unparseable options still publishes a fallback state, so observers of `resultLiveData`
 * get a value for every session emission.
 */
package app.session

import app.auth.model.PluginState
import app.codec2.decryptString
import app.config.remote.PolicyConfig
import app.core.model.ApiResponse
import app.log.d
import app.navigation2.AppLog2
import app.net.flow.FlowChangesHandler
import app.fontscale.settings.FontSettingsPresenter
import app.fontscale.settings.FontSettingsState
import app.parcel.holder.logging.LogChannels
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor leaves `getInstance` as the only way to obtain the manager.
 */
class SessionManager private constructor() {
    private val initialized = AtomicBoolean(false)

    fun start() {
        // Only the first caller flips the flag from false to true, so repeated or concurrent calls
        // attach just one observer.
        if (this.initialized.compareAndSet(false, true)) {
            val manager = this
            val sessionLiveData = FlowChangesHandler.getInstance().sessionLiveData
            // `observeForever` has no lifecycle owner, so this observer stays registered until it
            // is explicitly removed.
            sessionLiveData.observeForever({
                response->onSessionChanged(manager, response)
            })
        }
        this.registerListeners()
    }

    private fun registerListeners() {
        val fontSettingsState = FontSettingsState.Companion
        // Both listeners are added to the same `FontSettingsState` instance under keys produced by
        // `StringDecoder`.
        fontSettingsState.getInstance().addListener(StringDecoder.decode(byteArrayOf(), 144), AnalyticsTracker())
        fontSettingsState.getInstance().addListener(StringDecoder.decode(byteArrayOf(), 181), TrackingListener())
    }

    private fun applySession(policy: PolicyConfig?) {
        val pluginState: PluginState?
        val parsedState= if (policy == null) {
            AppLog2.instance.logDebug(decryptString(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 129))
            null
        } else {
            val adConfig = policy.parseOptions()
            // Options that fail to parse take the same fallback path as a missing policy.
            if (adConfig==null) {
                AppLog2.instance.logDebug(decryptString(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 212))
                null
            } else {
                val state = PluginState(adConfig.sdkType)
                state.listener = adConfig.baiduAd
                state.appIdParams = adConfig.ttAd
                val fontSettingsState = FontSettingsState.Companion
                fontSettingsState.getInstance().showDialog = !adConfig.isUseNewsAd // showDialog skips the news ads that useNewsAd turns on
                fontSettingsState.getInstance().minLevel = adConfig.newsFirstAdValue
                fontSettingsState.getInstance().maxLevel = adConfig.newsAdIntervalValue
                val fontSettings = fontSettingsState.getInstance()

                val fontValue = adConfig.newsFontValue
                // Values 0, 1 and 2 pass through unchanged, and anything else falls back to 1; for
                // example 5 or -1 both become 1.
                val fontLevel:Int = when (fontValue) {
                    0->0
                    1->1
                    2->2
                    else->1
                }
                fontSettings.withFontLevel(fontLevel)
                state
            }
        }

        // The fallback state means subscribers always receive a non-null `PluginState` inside the
        // success response.
        pluginState = parsedState ?: PluginState(StringDecoder.decode(byteArrayOf(), 13))
        AppLog2.instance.logDebug(decryptString(byteArrayOf(), 97), StringDecoder.decode(byteArrayOf(), 65) + pluginState)
        val settingsState = FontSettingsState.Companion.getInstance()
        val result = ApiResponse.Companion.success(pluginState)
        // `setValue` must run on the main thread; this holds when `applySession` is reached from
        // the LiveData observer.
        settingsState.resultLiveData.setValue(result)
        FontSettingsPresenter.Companion.getInstance().checkEnabled({enabled ->
            logFlagChange(enabled)
        })
    }

    companion object {
        private fun logFlagChange(enabled: Boolean?) {
            LogChannels.SESSION.d(decryptString(byteArrayOf(), 35), decryptString(byteArrayOf(), 107) + enabled)
        }

        /**
         * `lazy` with its default synchronized mode builds exactly one instance, even on first
         * access from several threads.
         */
        private val instanceLazy = lazy { SessionManager() }

        private val current: SessionManager
            get() {
                return instanceLazy.value
            }

        @JvmStatic
        fun getInstance(): SessionManager = current


           /**
            * A null response becomes a null policy and so the fallback state; non-null data that
            * is not a `PolicyConfig` makes the cast throw.
            */
           private fun onSessionChanged(manager: SessionManager, response: app.net.model.ApiResponse<*>?) {
               manager.applySession(response?.data as PolicyConfig?)
           }


        @JvmField
        val LOG_TAG = decryptString(byteArrayOf(), 98)
    }
}
