/*
 * Suspend calls that load, verify or read a key per channel.
 */
package app.data.repository

interface AuthStore {
    suspend fun loadKey(channel: String): String
    suspend fun verifyKey(channel: String, key: String?): Boolean
    suspend fun readKey(channel: String): String
}
