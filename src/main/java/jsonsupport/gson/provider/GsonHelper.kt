/*
 * Reads the shared Gson on each call, so later registrations are seen.
 */
package jsonsupport.gson.provider

import com.google.gson.Gson

object GsonHelper {
    @JvmStatic fun getGson(): Gson = common.json.config.GsonRegistry.gson
}
