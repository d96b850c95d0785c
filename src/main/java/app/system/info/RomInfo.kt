/*
 * Detects vendor brands and reads ROM details by calling static no-argument methods found through
 * reflection. Each result is kept in a shared cache keyed by the method name. getProperty,
 * getRomName and getRomVersion take the same steps in order: check the cache, load a class, look
 * up the method, invoke it, then cache the String.
 */
package app.system.info

import android.os.Build
import androidx.collection.ArrayMap
import app.codec2.decryptString
import com.tk.pws.StringDecoder

internal object RomInfo {

    /**
     * Only putCache writes entries here. getCached treats any value that is not a String as
     * absent.
     */
    private val cache = ArrayMap<String, Any?>()

    /**
     * Returns true when the key had no earlier value or held null. Every caller here ignores the
     * result.
     */
    private fun putCache(key: String, value: Any?) = cache.put(key, value) == null

    /**
     * A cached "" still counts as found, so a lookup that failed once is not retried.
     */
    private fun getCached(key: String): Pair<Boolean, String> =
        when (val cached = cache[key]) {
            is String -> true to cached
            else -> false to ""
        }

    /**
     * Exact, case-sensitive match of Build.BRAND against two decoded names.
     */
    fun isVendorBrand(): Boolean =
        Build.BRAND in arrayOf(decryptString(byteArrayOf(), 133), decryptString(byteArrayOf(), 140))

    // Invokes a static no-argument method by reflection and caches its String result.
    fun getProperty(): String {
        val key = StringDecoder.decryptString(byteArrayOf(), 23)
        val (found, cachedValue) = getCached(key)
        if (found) return cachedValue
        // If the class cannot be loaded, "" is cached under the key and returned.
        val c = runCatching { Class.forName(decryptString(byteArrayOf(), 85)) }
            .getOrElse { return putCache(key, "").let { "" }  }
        // getMethod sits outside runCatching, so a missing method throws NoSuchMethodException to
        // the caller and nothing is cached.
        val method = c.getMethod(key)
        // A null receiver targets a static method. A non-String result or any thrown exception
        // becomes "", which is cached as well.
        return runCatching { method.invoke(null) as? String ?: "" }
            .getOrDefault("")
            .also { putCache(key, it) }
    }

    fun getRomName(): String {
        // Same steps as getProperty, with its own decoded key and class name.
        val key = decryptString(byteArrayOf(), 178)
        val (found, cachedValue) = getCached(key)
        if (found) return cachedValue
        val c = runCatching { Class.forName(decryptString(byteArrayOf(), 184)) }
            .getOrElse { return putCache(key, "").let { "" }  }
        val method = c.getMethod(key)
        return runCatching { method.invoke(null) as? String ?: "" }
            .getOrDefault("")
            .also { putCache(key, it) }
    }

    fun getRomVersion(): String {
        // Same steps as getProperty, with its own decoded key and class name. Its result feeds the
        // vendor branch of DeviceInfo.getVersionName.
        val key = decryptString(byteArrayOf(), 26)
        val (found, cachedValue) = getCached(key)
        if (found) return cachedValue
        val c = runCatching { Class.forName(StringDecoder.decryptString(byteArrayOf(), 87)) }
            .getOrElse { return putCache(key, "").let { "" }  }
        val method = c.getMethod(key)
        return runCatching { method.invoke(null) as? String ?: "" }.getOrDefault("")
            .also { putCache(key, it) }
    }

}
