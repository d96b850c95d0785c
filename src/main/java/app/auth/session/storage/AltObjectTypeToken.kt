/*
 * Captures the full generic type ApiResponse<PolicyConfig> so Gson can rebuild that response from
 * JSON.
 */
package app.auth.session.storage

import app.config.remote.PolicyConfig
import app.net.model.ApiResponse
import com.google.gson.reflect.TypeToken

class AltObjectTypeToken : TypeToken<ApiResponse<PolicyConfig>>()
