package app.foreground

import android.app.Activity
import android.os.Bundle
import app.attribution.ssl.CacheCleaner
import app.auth.session.storage.SyncRepository
import app.codec2.decryptString
import app.device.prefs.FeatureFlags
import com.tk.pws.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AnalyticsHub {
    private val store: CacheCleaner = CacheCleaner()

    // Keeps concurrent clearCache() runs from creating the cache file twice
    private val mutex = Mutex()

    private fun resolveStore(): SyncRepository {
        return SessionManager.getInstance().getSessionCache()
    }

    private fun getScope(): CoroutineScope {
        return SessionManager.getInstance().getScope()
    }

    fun preloadPages() {
        getScope().launch {
            val flag = FeatureFlags.getFlag(decryptString(byteArrayOf(), 115))
            if (flag.isEnabled()) return@launch
            AppLogger.i(decryptString(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 247))
            resolveStore().observeMerged()
                .catch { e -> AppLogger.v(StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 168), e) }
                .collect { result -> if (result.isSuccess) flag.enable() }
        }
    }

    fun addListener(user: Address) {
        SessionManager.getInstance().updateUser(user)
    }

    fun isPageLoaded(): Boolean {
        return FeatureFlags.getFlag(StringDecoder.decode(byteArrayOf(), 52)).isEnabled()
    }

    fun getStore(): CacheCleaner {
        return store
    }

    fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        SessionManager.getInstance().onActivityCreated(activity, savedInstanceState)
    }

    fun hasCachedPages(): Boolean {
        return store.getDebug()
    }

    fun loadPage(query: String) {
        getScope().launch {
            // An empty query has no flag, so the page is always loaded
            val flag = query.ifEmpty { null }?.let { FeatureFlags.getFlag(it) }
            if (flag != null && flag.isEnabled()) return@launch
            AppLogger.i(StringDecoder.decode(byteArrayOf(), 165), StringDecoder.decode(byteArrayOf(), 89) + query + "]")
            resolveStore().observeSecondary()
                .catch { e -> AppLogger.v(StringDecoder.decode(byteArrayOf(), 210), decryptString(byteArrayOf(), 37), e) }
                .collect { result -> if (result.isSuccess) flag?.enable() }
        }
    }

    fun clearCache() {
        getScope().launch(Dispatchers.IO) {
            mutex.withLock {
                val flag = FeatureFlags.getFlag(StringDecoder.decode(byteArrayOf(), 20))
                if (flag.isEnabled()) return@launch
                AppLogger.i(StringDecoder.decode(byteArrayOf(), 1), StringDecoder.decode(byteArrayOf(), 249))
                store.createCacheFile()
                    .onSuccess { flag.enable() }
                    .onFailure { e -> AppLogger.v(decryptString(byteArrayOf(), 182), decryptString(byteArrayOf(), 243), e) }
            }
        }
    }

    fun refreshPages() {
        getScope().launch {
            val flag = FeatureFlags.getFlag(StringDecoder.decode(byteArrayOf(), 199))
            if (flag.isEnabled()) return@launch
            AppLogger.i(StringDecoder.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 94))
            resolveStore().observeMerged()
                .catch { e -> AppLogger.v(decryptString(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 21), e) }
                .collect { result -> if (result.isSuccess) flag.enable() }
        }
    }

    fun loadPageFromSource(page: String, isBackground: Boolean) {
        getScope().launch {
            val flag = page.ifEmpty { null }?.let { FeatureFlags.getFlag(it) }
            if (flag != null && flag.isEnabled()) return@launch
            AppLogger.i(StringDecoder.decode(byteArrayOf(), 249), decryptString(byteArrayOf(), 141) + page + "]")
            (if (isBackground) resolveStore().observeSnapshot() else resolveStore().observeSecondary())
                .catch { e -> AppLogger.v(decryptString(byteArrayOf(), 160), decryptString(byteArrayOf(), 241), e) }
                .collect { result -> if (result.isSuccess) flag?.enable() }
        }
    }
}
