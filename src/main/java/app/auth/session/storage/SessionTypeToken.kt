/*
 * Captures ApiResponse<ConfigModel> as a reflectable type so Gson can deserialize the nested
 * generic.
 */
package app.auth.session.storage

import app.config.remote.ConfigModel
import app.net.model.ApiResponse
import com.google.gson.reflect.TypeToken

class SessionTypeToken : TypeToken<ApiResponse<ConfigModel>>()
