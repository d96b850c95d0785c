package app.analytics.core

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.tk.pws.StringDecoder as DecryptKt
import app.init2.AppHolder
import app.net.response.ServerConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object EventReporter {
    @JvmStatic
    val application: Application
        get() = AppHolder.application

    private val gsonLazy: Lazy<Gson> = lazy{ Gson() }

    @JvmStatic
    val gson: Gson
        get() = gsonLazy.value

    @JvmStatic
    val scope: CoroutineScope = MainScope()

    @JvmStatic
    fun getTracker(): ServerConfig = AppHolder.delegate.settings

    @JvmStatic
    fun logEvent(key: String, value: String) {
        AppHolder.delegate.reportStatus(0, DecryptKt.decryptString(byteArrayOf(), 109) + key, value)
    }

    @JvmStatic
    fun logError(key: String, value: String) {
        AppHolder.delegate.reportStatus(1, DecryptKt.decryptString(byteArrayOf(), 114) + key, value)
    }

    @JvmStatic
    fun reportEvent(eventName: String, params: Map<String, String>? = null) {
        AppHolder.delegate.trackEvent(eventName, params)
    }

    // Observes the LiveData until the predicate returns true, then detaches.
    @JvmStatic
    fun <T> observeUntil(liveData: LiveData<T>, predicate: (T) -> Boolean) {
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                if (predicate(value)) {
                    liveData.removeObserver(this)
                }
            }
        }
        liveData.observeForever(observer)
    }
}
