package app.icon.glide.loader

import android.content.res.Resources
import android.util.Log
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOO0000O_2
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo.oOOoO0o_2
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo.ooOO00o0
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo.oooOOOo0_2

/** Loads the data of a single entry inside a zip archive as a stream. */
class ZipModelLoader : oOOoO0o_2<ZipEntryKey, InputStream> {

    override fun oOooOooO(
        model: ZipEntryKey, width: Int, height: Int, options: oOO0000O_2
    ): oOOoO0o_2.o0O0O00<InputStream>? {
        return oOOoO0o_2.o0O0O00(oO00o0O0.oOO0000O.o0O0O00.ooO000OO.oo000ooO_2(model), ZipStreamFetcher(model))
    }

    override fun o0O0O00(model: ZipEntryKey): Boolean = true

    class ZipStreamFetcher(
        private val model: ZipEntryKey
    ) : oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oooOOOo0.oo000ooO_2<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun oo000ooO(
            priority: oO00o0O0.oOO0000O.o0O0O00.oOO0000O_2,
            callback: oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oooOOOo0.oo000ooO_2.o0O0O00<in InputStream>
        ) {
            val zf = try {
                ZipFile(File(model.zipPath))
            } catch (t: Exception) {
                if (AppLogger.isLoggable(StringDecoder.decode(byteArrayOf(), 253), Log.DEBUG)) {
                    AppLogger.verboseWithThrowable(decryptString(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 251), t)
                }
                callback.oooooo0O(t)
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
                callback.oooooo0O(t)
                return
            }

            if (entry == null) {
                val msg = StringDecoder.decode(byteArrayOf(), 242) + model.entryName + decryptString(byteArrayOf(), 20)
                if (AppLogger.isLoggable(decryptString(byteArrayOf(), 147), Log.DEBUG)) {
                    AppLogger.debugLegacy(decryptString(byteArrayOf(), 151), msg)
                }
                callback.oooooo0O(Resources.NotFoundException(msg))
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
                callback.oooooo0O(t)
                return
            }

            stream = ins
            callback.o000000o(ins)
        }

        override fun oOooOooO() {
            try {
                stream?.close()
            } catch (_: Exception) {
            }
            try {
                zipFile?.close()
            } catch (_: Exception) {
            }
        }

        override fun cancel() {}
        override fun o0O0O00(): Class<InputStream> = InputStream::class.java
        override fun getDataSource(): oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.o0O0O00 = oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.o0O0O00.LOCAL
    }


    class ZipModelLoaderFactory : oooOOOo0_2<ZipEntryKey, InputStream> {
        override fun oooooo0O(multiFactory: ooOO00o0): oOOoO0o_2<ZipEntryKey, InputStream> {
            return ZipModelLoader()
        }

        override fun o0O0O00() {
        }
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 132)
    }
}
