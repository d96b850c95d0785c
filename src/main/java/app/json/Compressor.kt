package app.json

import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

object Compressor {
    /** Deflates [data] ([nowrap]: raw deflate without the zlib header). */
    @JvmStatic fun compress(data: ByteArray, nowrap: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        DeflaterOutputStream(out, Deflater(Deflater.DEFAULT_COMPRESSION, nowrap)).use { it.write(data) }
        return out.toByteArray()
    }
}
