/*
 * Identifies an icon source by one of a zip path, an ApplicationInfo or an entry name, with value
 * equality so it can act as a key. The private constructor forces use of the three factory
 * methods, each setting one field and leaving the others at their empty defaults.
 */
package app.icon.glide.loader

import android.content.pm.ApplicationInfo
import app.codec2.decryptString
import com.tk.pws.StringDecoder

/** Model key; each factory method fills in exactly one of the fields. */
class AppInfoKey private constructor() {

    @Transient
    var zipPath: String = ""
    @Transient
    var applicationInfo: ApplicationInfo? = null
    @Transient
    var entryName: String = ""

    /**
     * Two keys match only when all three fields match, so ofZipPath("a") and ofEntryName("a")
     * differ: one has zipPath "a" and an empty entryName, the other the reverse.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (AppInfoKey::class.java != other?.javaClass) {
            return false
        }

        other as AppInfoKey

        if (zipPath != other.zipPath) {
            return false
        }

        if (applicationInfo != other.applicationInfo) {
            return false
        }

        if (entryName != other.entryName) {
            return false
        }

        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal keys always hash alike; a null
     * applicationInfo adds 0.
     */
    override fun hashCode(): Int {
        var result = zipPath.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + entryName.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 55) + zipPath + StringDecoder.decode(byteArrayOf(), 111) +
            applicationInfo?.packageName + StringDecoder.decode(byteArrayOf(), 60) + entryName +
            decryptString(byteArrayOf(), 224)
    }


    companion object Factory {
        @JvmStatic
        fun ofZipPath(zipPath: String): AppInfoKey {
            return AppInfoKey().also { it.zipPath = zipPath }
        }

        @JvmStatic
        fun ofApplicationInfo(applicationInfo: ApplicationInfo): AppInfoKey {
            return AppInfoKey().also { it.applicationInfo = applicationInfo }
        }

        @JvmStatic
        fun ofEntryName(entryName: String): AppInfoKey {
            return AppInfoKey().also { it.entryName = entryName }
        }
    }
}
