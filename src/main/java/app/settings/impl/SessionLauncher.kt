/*
 * Watches a remote version stream in the background and, whenever a version newer than the running
 * app arrives, logs it, clears the fallback cache preferences and marks AppInitializer active. run
 * is guarded by an AtomicFlag, so while one collection is still in progress further calls return
 * at once. The flag is released only after the collection finishes or throws.
 */
package app.settings.impl

import app.ad.config.CacheRepository
import app.codec2.decryptString
import app.dispatch.LogChannel
import app.errors.AtomicFlag
import app.errors.collectCatching
import app.remote.content.state.VersionRepository
import app.request.core.AppInitializer
import com.tk.pws.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object SessionLauncher : Runnable {
    private val flag = AtomicFlag()

    @JvmStatic
    fun getInstance(): SessionLauncher = this

    override fun run() {
        // When tryAcquire fails, nothing is launched.
        if (!flag.tryAcquire()) return
        // Each run gets its own scope on the Default dispatcher, not tied to any caller's
        // lifecycle.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                val key = decryptString(byteArrayOf(), 181)
                val contentDir = VersionRepository.observe(key)
                contentDir.collectCatching {
                    // Empty emissions are skipped without touching caches or state.
                    if (it.isNone()) return@collectCatching
                    AppInitializer.apply {
                        // Only a strictly newer version triggers the reset; an equal or older one
                        // is ignored.
                        if (it.isAfter(this.appVersion)) {
                            app.log3.Logger.log(
                                LogChannel.DEFAULT,
                                StringDecoder.decode(byteArrayOf(), 143),
                                "[" + key + decryptString(byteArrayOf(), 229) + it + "]"
                            )
                            // The fallback preferences are cleared before setActive(true), so
                            // activation follows the cache reset.
                            CacheRepository.fallbackCache.clearPrefs()
                            this.setActive(true)
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Any failure in observing or collecting ends up here and is logged, not rethrown.
                LogChannel.DEFAULT.error(
                    StringDecoder.decode(byteArrayOf(), 138),
                    StringDecoder.decode(byteArrayOf(), 8),
                    ex
                )
            }
            // Placed after the try/catch so the flag is freed both after normal completion and
            // after an error, allowing a later run to start again.
            flag.tryRelease()
        }
    }
}
