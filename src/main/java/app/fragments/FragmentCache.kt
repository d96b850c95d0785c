/*
 * Builds fragments on demand for the services that AppEntry's Identifiable provider returns. When
 * the object is first used, it stores each service in a map keyed by its id. createFragment looks
 * up that service and uses its title as the key for AppEntry.getCache. The cache's resolve
 * callback writes the created fragment into a shared reference, which createFragment reads back.
 * Failures are logged and yield null.
 */
package app.fragments

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.binding.core.model.Identifiable
import app.context2.AppLogger
import app.context2.FragmentUtils
import app.codec2.decryptString
import app.entry.AppEntry
import app.activityresult.FragmentTask
import com.tk.pws.StringDecoder
import kotlin.jvm.internal.Ref

object FragmentCache {
    /**
     * Filled once during init; a later service with the same id replaces an earlier one.
     */
    private val cache = ArrayMap<Any, Identifiable>()

    init { 
        registerServices()
        // decoded value is not used
        StringDecoder.decode(byteArrayOf(), 142)
    }

    fun createFragment(instanceId: Any): Fragment? {
        val service = cache[instanceId]
        val cacheKey = service?.title
        var fragment: Fragment? = null
        
        try {
            // Lets the resolve callback hand back its fragment; the holder is read right after
            // resolve returns, so a fragment comes back only if the callback ran before that.
            val fragmentRef = Ref.ObjectRef<Fragment?>().apply { element = fragment }
            
            // A missing service or an empty title skips resolution and logs the instanceId, so
            // null is returned.
            if (!cacheKey.isNullOrEmpty()) {
                val fragmentCache = AppEntry.getCache(cacheKey)
                
                fragmentCache.resolve(FragmentUtils.getAppContext()) { fragmentTask ->
                    resolveFragment(instanceId, cacheKey, fragmentRef, fragmentTask)
                }
                
                fragment = fragmentRef.element 
            } else {
                AppLogger.logError(
                    decryptString(byteArrayOf(), 98),
                    decryptString(byteArrayOf(), 86) + instanceId
                )
            }
        } catch (e: Exception) {
            // Any exception from the lookup or from fragment creation is logged with its message,
            // and null is returned.
            AppLogger.logError(
                StringDecoder.decode(byteArrayOf(), 62),
                decryptString(byteArrayOf(), 33) + e.message
            )
        }
        
        return fragment
    }

    private fun resolveFragment(
        instanceId: Any,
        cacheKey: String?,
        ref: Ref.ObjectRef<Fragment?>,
        task: FragmentTask
    ) {
        AppLogger.logTagged(
            StringDecoder.decode(byteArrayOf(), 160),
            decryptString(byteArrayOf(), 157) + instanceId + StringDecoder.decode(byteArrayOf(), 94) + cacheKey + decryptString(byteArrayOf(), 47) + task.describe()
        )
        // Stores the created fragment where createFragment reads it after resolve.
        ref.element = task.create()
    }

    private fun registerServices() {
        // Runs from init, so the map is complete before any createFragment or getService lookup.
        AppEntry.getProvider(Identifiable::class.java).all().forEach { service: Identifiable ->
            val instanceId = service.id
            cache[instanceId] = service
            AppLogger.logTagged(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 205) + instanceId)
        }
    }

    fun getService(instanceId: Any): Identifiable? {
        return cache[instanceId]
    }
}
