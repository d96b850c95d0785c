/*
 * Serves ZipEntryKey models to Glide by opening the archive at the key's path, finding the named
 * entry and handing its stream to the callback. buildLoadData pairs an ObjectKey of the model,
 * whose equality comes from ZipEntryKey, with a new ZipStreamFetcher for that model. The fetcher
 * keeps the open archive and stream in fields so cleanup can close both after the data is
 * consumed. Each failing step logs at debug level and reports through onLoadFailed instead of
 * throwing.
 */
package app.icon.glide.loader

import android.content.res.Resources
import android.util.Log
import app.codec2.decryptString
import app.logging2.AppLogger
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.tk.pws.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** Loads the data of a single entry inside a zip archive as a stream. */
class ZipModelLoader : ModelLoader<ZipEntryKey, InputStream> {

    override fun buildLoadData(
        model: ZipEntryKey, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(ObjectKey(model), ZipStreamFetcher(model))
    }

    /**
     * Accepts every ZipEntryKey; a missing archive or entry shows up later as a load failure in
     * the fetcher rather than being rejected here.
     */
    override fun handles(model: ZipEntryKey): Boolean = true

    class ZipStreamFetcher(
        private val model: ZipEntryKey
    ) : DataFetcher<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        /**
         * Runs the steps synchronously in order: open the archive, look up the entry, open its
         * stream. The first failure ends the call with onLoadFailed, so onDataReady is reached
         * only with a stream that opened.
         */
        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            val zf = try {
                ZipFile(File(model.zipPath))
            } catch (t: Exception) {
                if (AppLogger.isLoggable(StringDecoder.decode(byteArrayOf(), 253), Log.DEBUG)) {
                    AppLogger.verboseWithThrowable(decryptString(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 251), t)
                }
                callback.onLoadFailed(t)
                return
            }
            // Kept so that cleanup closes the archive whatever happens below.
            zipFile = zf

            val entry: ZipEntry? = try {
                zf.getEntry(model.entryName)
            } catch (t: Exception) {
                if (AppLogger.isLoggable(decryptString(byteArrayOf(), 202), Log.DEBUG)) {
                    AppLogger.verboseWithThrowable(
                        decryptString(byteArrayOf(), 132),
                        StringDecoder.decode(byteArrayOf(), 117) + model.entryName + decryptString(byteArrayOf(), 154),
                        t
                    )
                }
                callback.onLoadFailed(t)
                return
            }

            // getEntry returns null for a name that is not in the archive, so a NotFoundException
            // carrying the entry name is reported instead.
            if (entry == null) {
                val msg = StringDecoder.decode(byteArrayOf(), 242) + model.entryName + decryptString(byteArrayOf(), 20)
                if (AppLogger.isLoggable(decryptString(byteArrayOf(), 147), Log.DEBUG)) {
                    AppLogger.debugLegacy(decryptString(byteArrayOf(), 151), msg)
                }
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            val ins = try {
                zf.getInputStream(entry)
            } catch (t: Exception) {
                if (AppLogger.isLoggable(StringDecoder.decode(byteArrayOf(), 144), Log.DEBUG)) {
                    AppLogger.verboseWithThrowable(
                        StringDecoder.decode(byteArrayOf(), 55),
                        decryptString(byteArrayOf(), 175) + model.entryName + StringDecoder.decode(byteArrayOf(), 199),
                        t
                    )
                }
                callback.onLoadFailed(t)
                return
            }

            // Stored before delivery so cleanup can close it once Glide has finished reading.
            stream = ins
            callback.onDataReady(ins)
        }

        /**
         * Closes the entry stream before its archive. Each close has its own catch, so a failure
         * in the first still lets the archive close. Both are skipped when loadData stopped early
         * and left them null.
         */
        override fun cleanup() {
            try {
                stream?.close()
            } catch (_: Exception) {
            }
            try {
                zipFile?.close()
            } catch (_: Exception) {
            }
        }

        /**
         * Empty, so a cancel request does not stop a loadData call that is already running.
         */
        override fun cancel() {}
        override fun getDataClass(): Class<InputStream> = InputStream::class.java
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }


    /**
     * Returns a new loader each time Glide calls build; the loader holds no state, so teardown has
     * nothing to release.
     */
    class ZipModelLoaderFactory : ModelLoaderFactory<ZipEntryKey, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ZipEntryKey, InputStream> {
            return ZipModelLoader()
        }

        override fun teardown() {
        }
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 132)
    }
}
