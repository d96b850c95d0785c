/*
 * Keeps one in-memory account and item list and refreshes them through SessionRepository on a
 * launched coroutine. syncWithCallback checks the auto-apply setting and the syncing flag, then
 * runs performSync. performSync keeps the cached account when the same user synced within the
 * cache timeout; otherwise it loads items through loadItems and fetches the account for the first
 * item. The last sync time is stored through PrefsFacade rather than in a field.
 */
package app.account.sync

import ad.cpu.feed.FeedSection
import app.auth.model.ParcelableStringPair
import app.codec2.decryptString
import app.coroutines.CoroutineLauncher
import app.core.model.ValueCallback2
import app.fontscale.settings.FontSettingsState
import app.log.Logger
import app.parcel.holder.ConfigHolder
import app.prefs.PrefsFacade
import com.tk.pws.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the current account and its item list, refreshing them from the session
 * repository unless the same user was synced within the configured cache timeout.
 */
class SyncManager private constructor() {
    /**
     * Set at the start of performSync and cleared after its branches; syncWithCallback returns
     * early while it is set.
     */
    private val syncing = AtomicBoolean(false)
    private var currentAccount: FeedSection? = null
    /**
     * Replaced only by a non-empty list from listItems; clearAccount leaves it untouched.
     */
    private var cachedItems: List<ParcelableStringPair>? = null

    fun getCurrentAccount(): FeedSection? {
        return currentAccount
    }

    fun getCachedItems(): List<ParcelableStringPair>? {
        return cachedItems
    }

    fun hasAccount(): Boolean {
        return getCurrentAccount() != null
    }

    fun getAccountId(): String {
        val account = currentAccount
        // Falls back to an empty string when no account is held, so the key comparisons in
        // performSync and loadItems fail unless the session key is also empty.
        return account?.label ?: ""
    }

    fun getItemKey(): String? {
        return currentAccount?.gallery?.second
    }

    /**
     * The callback gets performSync's result from the coroutine; it is never invoked when either
     * guard returns early.
     */
    fun syncWithCallback(callback: ValueCallback2<Boolean>? = null) {
        if (!FontSettingsState.getInstance().autoApply) {
            Logger.logMessage(ConfigHolder, StringDecoder.decode(byteArrayOf(), 93), decryptString(byteArrayOf(), 18))
            return
        }
        if (syncing.get()) {
            Logger.logMessage(ConfigHolder, decryptString(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 165))
            return
        }
        CoroutineLauncher.launch {
            val success = performSync()
            callback?.accept(success)
        }
    }

    private suspend fun performSync(): Boolean {
        Logger.logMessage(ConfigHolder, decryptString(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 146))
        syncing.set(true)
        var success = false
        val currentUserKey = SessionRepository.Companion.getInstance().getCurrentKey()
        // Milliseconds since the stored time; when nothing is stored, the default 0 makes this the
        // full epoch time, which rules out the fresh-cache branch.
        val timeSinceLastSync = Date().getTime() - getLastSyncTime()
        val cacheTimeoutMs = FontSettingsState.getInstance().cacheTimeoutMs
        // Example: with a 60000 ms timeout and the same key, a sync 30000 ms ago keeps the
        // account, while one 90000 ms ago reloads.
        if (currentUserKey == getAccountId() && timeSinceLastSync < cacheTimeoutMs) {
            // The cached account is still fresh; it is kept and the result stays false.
            Logger.logMessage(ConfigHolder, decryptString(byteArrayOf(), 211), decryptString(byteArrayOf(), 203) + timeSinceLastSync + decryptString(byteArrayOf(), 126) + cacheTimeoutMs + decryptString(byteArrayOf(), 89))
        } else {
            val items = loadItems(0, currentUserKey)
            if (items == null || items.isEmpty()) {
                Logger.logWarning(ConfigHolder, StringDecoder.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 21))
            } else {
                // Only the first item is used to look up the account.
                val account = fetchAccount(items[0])
                if (account == null) {
                    Logger.logWarning(ConfigHolder, decryptString(byteArrayOf(), 63), decryptString(byteArrayOf(), 21))
                } else {
                    currentAccount = account
                    setLastSyncTime(Date().getTime())
                    success = true
                }
            }
        }
        syncing.set(false)
        Logger.logMessage(ConfigHolder, decryptString(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 126) + success)
        return success
    }

    private suspend fun loadItems(page: Int, currentUserKey: String?): List<ParcelableStringPair>? {
        var items: List<ParcelableStringPair>? = null
        // A matching key reuses cachedItems without calling the repository, whatever page is
        // requested.
        if (currentUserKey == getAccountId()) {
            items = cachedItems
        }
        if (items != null) {
            return items
        }
        val response = SessionRepository.Companion.getInstance().listItems(page)
        items = response.data
        // A null or empty response keeps the earlier cachedItems.
        if (items != null && !items.isEmpty()) {
            cachedItems = items
        }
        return items
    }

    private suspend fun fetchAccount(item: ParcelableStringPair?): FeedSection? {
        // Asks for page 1 of the given item and returns the response data, which may be null.
        return SessionRepository.Companion.getInstance().requestPage("", item, 1).data
    }

    fun clearAccount() {
        Logger.logMessage(ConfigHolder, decryptString(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 36))
        // Only the account is dropped, so getAccountId no longer matches a non-empty key and the
        // next sync reloads.
        currentAccount = null
    }

    private fun setLastSyncTime(time: Long) {
        PrefsFacade.setLong(decryptString(byteArrayOf(), 6), time)
    }

    private fun getLastSyncTime(): Long {
        return PrefsFacade.getLong2(decryptString(byteArrayOf(), 42), 0L)
    }

    companion object {
        /**
         * Built on the first getInstance call; Kotlin's lazy is synchronized by default, so all
         * callers share one instance.
         */
        private val instance: Lazy<SyncManager> = lazy { SyncManager() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 137)

        private val KEY_LAST_SYNC: String = StringDecoder.decode(byteArrayOf(), 27)

        @JvmStatic
        fun getInstance(): SyncManager {
            return instance.value
        }
    }
}
