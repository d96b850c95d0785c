/*
 * Resolves a string for a form key from the shared FileCacheStore: readKey first, then loadKey as
 * the fallback.
 */
package app.ixdaro.loader

import ads.cpu.nativead.loader.FileCacheStore
import app.codec2.decryptString

class PluginResolver {

    private val loader: FileCacheStore by lazy { FileCacheStore.getShared() }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 67)
    }

    suspend fun resolve(form: String): String? {
        val dexCodes = loader.readKey(form)
        // Null and empty results both fall through to loadKey.
        if (!dexCodes.isNullOrEmpty()) {
            return dexCodes
        }

        val dexCodes2 = loader.loadKey(form)
        // Only a non-empty loaded value goes to verifyKey. Null or empty is returned as is.
        if (!dexCodes2.isNullOrEmpty()) {
            loader.verifyKey(form, dexCodes2)
        }
        return dexCodes2
    }
}
