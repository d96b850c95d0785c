/*
 * Parses JSON with the shared Gson and returns null on any failure.
 */
package common.json.util

import common.json.config.GsonRegistry

fun <T> fromJson(json: String?, type: Class<T>): T? = runCatching { GsonRegistry.gson.fromJson(json, type) }.getOrNull()
