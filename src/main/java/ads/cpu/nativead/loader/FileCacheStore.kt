/*
 * Downloads text from a URL, saves a string to a file derived from that URL, and reads the file
 * back, with each suspend method running on the IO dispatcher. loadKey fetches through a lazily
 * built DownloadApi service. verifyKey writes the supplied string to the URL's cache file, and
 * readKey returns that file's contents. loadKey turns download exceptions into an empty string,
 * and readKey gives an empty string when the read yields null. getShared exposes one shared
 * instance.
 */
package ads.cpu.nativead.loader

import android.content.Context
import app.common.util.AppContextHolder
import app.common.util.FileUtils3
import app.common.util.HashUtils
import app.common.util.TextFileUtils
import app.coroutines.DownloadApi
import app.coroutines.RetrofitFactory
import app.data.repository.AuthStore
import app.fontscale.settings.AppConfig
import com.tk.pws.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class FileCacheStore : AuthStore {
    /**
     * One cache file per URL, named after the hashed URL.
     */
    private fun fileForKey(key: String): File {
        val hashKey = HashUtils.hashStringFirst(key)
        // The directory is resolved from the application context on every call.
        val dir = cacheDir(AppContextHolder.context)
        return File(dir, hashKey)
    }

    private fun cacheDir(context: Context): File {
        return File(FileUtils3.getCacheDir(context), StringDecoder.decode(byteArrayOf(), 166))
    }

    /**
     * The service is built on first use, with the base URL that AppConfig holds at that moment.
     */
    private val manager: DownloadApi by lazy {
        RetrofitFactory.instance.createService(
            AppConfig.getInstance().baseUrl,
            DownloadApi::class.java
        )
    }


    override suspend fun loadKey(url: String): String= withContext(Dispatchers.IO) {
        try {
            val apiService = manager
            val call = apiService.download(url)
            val response = call.await()
            return@withContext response.string()
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext ""
        }
    }

    override suspend fun verifyKey(url: String, key: String?):Boolean= withContext(Dispatchers.IO) {
        var ret = false
        // A null or empty key skips the write, so the result stays false.
        if (!key.isNullOrEmpty()) {
            ret = TextFileUtils.writeFile(
                fileForKey(url).path, key
            )
        }
        ret
    }


    override suspend fun readKey(url: String): String= withContext(Dispatchers.IO) {
        TextFileUtils.readFile(fileForKey(url).path) ?: ""
    }

    companion object {
        @JvmStatic
        fun getShared(): FileCacheStore = instance.value

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 220)

        /**
         * The default synchronized lazy means concurrent callers of getShared all get the same
         * instance.
         */
        private val instance = lazy { FileCacheStore() }
    }
}
