/*
 * Captures ApiResponse<DelayConfig> as a reflectable type so Gson can deserialize the nested
 * generic.
 */
package app.auth.session.storage

import app.config.remote.DelayConfig
import app.net.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<ApiResponse<DelayConfig>>()
