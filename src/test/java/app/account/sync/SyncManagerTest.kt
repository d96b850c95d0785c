/*
 * Robolectric tests of SyncManager's account sync. Its inputs are a fake ItemRepository registered
 * with DRouter for each test object and the plugin key published in FontSettingsState's
 * resultLiveData. sync publishes a PluginState for a key, starts syncWithCallback, idles the main
 * looper and returns the callback's answer. The tests trace the repository calls. A first sync
 * lists page 0 and fetches entry 7 at page 1. The same key within cacheTimeoutMs fetches nothing,
 * an expired timeout refetches from the cached list, and a new key lists again.
 */
package app.account.sync

import ad.cpu.feed.FeedSection
import android.os.Looper
import app.auth.model.ParcelableStringPair
import app.auth.model.PluginState
import app.core.model.ApiResponse
import app.data.repository.ItemRepository
import app.fontscale.settings.FontSettingsState
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation

/** The account sync: the session's first list entry's section becomes the account, unless the same key's account is still fresh. */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {
    private val settings = FontSettingsState.getInstance()
    private val pair = ParcelableStringPair("c", "7")
    private val section = FeedSection("u1").apply { gallery = pair }
    private val calls = ArrayList<String>()
    private val repository = object : ItemRepository {
        override fun saveSection(s: FeedSection?, c: Continuation<in Boolean>): Any = true
        override fun fetchSection(channel: String?, id: ParcelableStringPair?, pageNo: Int, c: Continuation<in ApiResponse<FeedSection>>): Any {
            calls += "fetch ${id?.second} $pageNo"
            return ApiResponse.success(section)
        }
        override fun listArticles(pageNo: Int, c: Continuation<in ApiResponse<List<ParcelableStringPair>>>): Any {
            calls += "list $pageNo"
            return ApiResponse.success(listOf(pair))
        }
        override fun getSection(id: ParcelableStringPair?, c: Continuation<in FeedSection>): Any? = null
        override fun loadProfile(profileId: String?, pageNo: Int, c: Continuation<in ApiResponse<FeedSection>>): Any? = null
    }
    /**
     * Registered when the test object is built, and JUnit builds a new one for each test; restore
     * removes this registration.
     */
    private val registration = DRouter.register(ServiceKey.build(ItemRepository::class.java), repository)

    /**
     * Resets the shared singletons (account, autoApply, a 180000 ms cache timeout and the plugin
     * state) so nothing set here carries into the next test.
     */
    @After fun restore() {
        registration.unregister()
        SyncManager.getInstance().clearAccount()
        settings.autoApply = true
        settings.cacheTimeoutMs = 180000
        settings.resultLiveData.value = null
    }

    private fun sync(key: String): Boolean? {
        settings.resultLiveData.value = ApiResponse.success(PluginState(key))
        var answer: Boolean? = null
        SyncManager.getInstance().syncWithCallback { answer = it }
        // Idling runs the work queued on the main looper before the answer is read; null means the
        // callback was not called.
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test fun syncTakesTheSectionOfTheFirstListEntryAsTheAccount() {
        assertEquals(true, sync("u1"))
        val sync = SyncManager.getInstance()
        assertSame(section, sync.getCurrentAccount())
        assertEquals("u1", sync.getAccountId())
        assertEquals("7", sync.getItemKey())
        assertEquals(listOf(pair), sync.getCachedItems())
        assertEquals(listOf("list 0", "fetch 7 1"), calls)
    }

    @Test fun theSameKeysAccountIsKeptWithinTheCacheTimeoutAndRefetchedFromTheCachedListAfterIt() {
        sync("u1")
        calls.clear()

        // Long.MAX_VALUE keeps the first sync's account fresh, so the same key answers false
        // without any repository call.
        settings.cacheTimeoutMs = Long.MAX_VALUE
        assertEquals(false, sync("u1"))
        assertEquals(emptyList<String>(), calls)

        // A 0 ms timeout makes the account stale; the cached list is reused, so only the fetch of
        // entry 7 at page 1 is made.
        settings.cacheTimeoutMs = 0
        assertEquals(true, sync("u1"))
        assertEquals(listOf("fetch 7 1"), calls)
    }

    @Test fun anotherKeyRefetchesTheListEvenWithinTheCacheTimeout() {
        sync("u1")
        calls.clear()
        settings.cacheTimeoutMs = Long.MAX_VALUE
        assertEquals(true, sync("u2"))
        assertEquals(listOf("list 0", "fetch 7 1"), calls)
    }

    @Test fun withAutoApplyOffNothingIsSynced() {
        settings.autoApply = false
        // With autoApply off the callback is not called, so sync returns null, the repository gets
        // no call and no account is set.
        assertNull(sync("u1"))
        assertEquals(emptyList<String>(), calls)
        assertFalse(SyncManager.getInstance().hasAccount())
    }
}
