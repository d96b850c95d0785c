/*
 * Provides a lazily built, process-wide TrackerStore whose InitCallback methods forward unchanged
 * to value2, while createValue returns a new TrackerImpl each time it runs.
 */
package app.init.callback

import android.app.Application
import app.codec2.decryptString
import app.info.device2.CachedValue
import java.util.HashMap

class TrackerStore : InitCallback, CachedValue<InitCallback>() {
    companion object {
        @JvmField
        val defaultName = decryptString(byteArrayOf(), 109)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * produce one shared TrackerStore.
         */
        private val lazyInstance = lazy { TrackerStore() }
        private fun resolveInstance() = lazyInstance.value

        @JvmStatic
        val instance get() = resolveInstance()
    }

    override fun onAppCreate(application: Application) {
        value2.onAppCreate(application)
    }

    override fun createValue(): InitCallback {
        return TrackerImpl()
    }

    /**
     * Adds no filtering or copying of params before forwarding.
     */
    override fun trackEvent(eventName: String, params: HashMap<String, String>) {
        value2.trackEvent(eventName, params)
    }
}
