/*
 * Captures the full generic ApiResponse<ReportEvent> type for JSON deserialization.
 */
package app.auth.session.storage

import app.config.remote.ReportEvent
import app.net.model.ApiResponse
import app.lib.json.reflect.JsonTypeToken

class ConfigTypeToken : JsonTypeToken<ApiResponse<ReportEvent>>()
