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

class SessionManager private constructor() {
    private val initialized = AtomicBoolean(false)

    fun start() {
        if (this.initialized.compareAndSet(false, true)) {
            val o0_ = this
            val l_ = FlowChangesHandler.getInstance().sessionLiveData
            l_.observeForever({
                o->onSessionChanged(o0_, o)
            })
        }
        this.registerListeners()
    }

    private fun registerListeners() {
        val n = FontSettingsState.Companion
        n.getInstance().addListener(StringDecoder.decode(byteArrayOf(), 144), AnalyticsTracker())
        n.getInstance().addListener(StringDecoder.decode(byteArrayOf(), 181), TrackingListener())
    }

    private fun applySession(o0_: PolicyConfig?) {
        val n0_: PluginState?
        val n_= if (o0_ == null) {
            AppLog2.instance.logDebug(decryptString(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 129))
            null
        } else {
            val o = o0_.parseOptions()
            if (o==null) {
                AppLog2.instance.logDebug(decryptString(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 212))
                null
            } else {
                val b = PluginState(o.sdkType)
                b.listener = o.baiduAd
                b.appIdParams = o.ttAd
                val n = FontSettingsState.Companion
                n.getInstance().showDialog = !o.isUseNewsAd // showDialog skips the news ads that useNewsAd turns on
                n.getInstance().minLevel = o.newsFirstAdValue
                n.getInstance().maxLevel = o.newsAdIntervalValue
                val n2 = n.getInstance()

                val m = o.newsFontValue
                val e:Int = when (m) {
                    0->0
                    1->1
                    2->2
                    else->1
                }
                n2.withFontLevel(e)
                b
            }
        }

        n0_ = n_ ?: PluginState(StringDecoder.decode(byteArrayOf(), 13))
        AppLog2.instance.logDebug(decryptString(byteArrayOf(), 97), StringDecoder.decode(byteArrayOf(), 65) + n0_)
        val n1 = FontSettingsState.Companion.getInstance()
        val r_ = ApiResponse.Companion.success(n0_)
        n1.resultLiveData.setValue(r_)
        FontSettingsPresenter.Companion.getInstance().checkEnabled({b ->
            logFlagChange(b)
        })
    }

    companion object {
        private fun logFlagChange(b: Boolean?) {
            LogChannels.SESSION.d(decryptString(byteArrayOf(), 35), decryptString(byteArrayOf(), 107) + b)
        }

        private val instanceLazy = lazy { SessionManager() }

        private val current: SessionManager
            get() {
                return instanceLazy.value
            }

        @JvmStatic
        fun getInstance(): SessionManager = current


           private fun onSessionChanged(o0: SessionManager, o: app.net.model.ApiResponse<*>?) {
               o0.applySession(o?.data as PolicyConfig?)
           }


        @JvmField
        val LOG_TAG = decryptString(byteArrayOf(), 98)
    }
}
