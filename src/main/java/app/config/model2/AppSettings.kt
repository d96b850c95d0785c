/*
 * Holds mutable application settings in one data class; every field has a default, so
 * AppSettings() gives false, zero and empty-string values.
 */
package app.config.model2

/**
 * Fields are var, so equals and hashCode change when a field is reassigned.
 */
data class AppSettings(
    var enabled: Boolean = false,
    var accountId: String = "",
    var userName: String = "",
    var retryCount: Int = 0,
    var endpoint: String = "",
    var host: String = "",
    var token: String = "",
    var secret: String = "",
    var apiKey: String = "",
    var pageSize: Int = 0,
    var locale: String = "",
    var timezone: String = "",
    var theme: String = "",
    var avatarUrl: String = "",
    var deviceId: String = "",
    var sessionId: String = "",
    var refreshToken: String = "",
    var language: String = "",
    var country: String = "",
    var verified: Boolean = false,
    var channel: String = "",
    var build: String = "",
    var region: String = ""
)
