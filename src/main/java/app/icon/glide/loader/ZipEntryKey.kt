/*
 * Pairs an archive path with an entry name as an immutable value key; equals and hashCode use both
 * strings, so ZipModelLoader's ObjectKey treats two keys as one model only when both match.
 */
package app.icon.glide.loader

import app.codec2.decryptString
import com.tk.pws.StringDecoder

class ZipEntryKey private constructor(
    val zipPath: String,
    val entryName: String
) {

    override fun equals(other: Any?): Boolean {
        val o = other as? ZipEntryKey ?: return false
        return zipPath == o.zipPath && entryName == o.entryName
    }

    override fun hashCode(): Int = 31 * zipPath.hashCode() + entryName.hashCode()

    override fun toString(): String =
        decryptString(byteArrayOf(), 78) + zipPath + StringDecoder.decode(byteArrayOf(), 112) + entryName

    companion object Factory {
        @JvmStatic
        fun of(zipPath: String, entryName: String): ZipEntryKey = ZipEntryKey(zipPath, entryName)
    }
}
