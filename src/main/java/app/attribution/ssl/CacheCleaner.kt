package app.attribution.ssl

import app.runtime.AppContext
import java.io.File

/** The attribution cache file under the app's files dir: created once, on request. */
class CacheCleaner {
    // No name is shown for the file: it is named after this class
    private val file: File get() = File(AppContext.getContext().filesDir, CacheCleaner::class.java.name)

    fun createCacheFile(): Result<File> = runCatching {
        file.also { if (!it.exists()) it.createNewFile() }
    }

    // Read by AnalyticsHub.hasCachedPages: where two readings fit (a debug switch, the file's state), the file's was taken
    fun getDebug(): Boolean = file.exists()
}
