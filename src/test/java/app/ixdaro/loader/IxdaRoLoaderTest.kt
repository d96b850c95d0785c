/*
 * Tests how IxdaRoLoader chooses between an account held by SyncManager and the ItemRepository
 * registered with DRouter. The fake repository records each fetch and list call in calls. It
 * answers with synced while syncing is true and with fetched afterwards. syncAccount sets
 * FontSettingsState's result and runs the sync. It then flips syncing and clears calls, so only
 * the loader's own calls are checked.
 */
package app.ixdaro.loader

import ad.cpu.feed.FeedSection
import android.os.Looper
import app.account.sync.SyncManager
import app.auth.model.ParcelableStringPair
import app.auth.model.PluginState
import app.core.model.ApiResponse
import app.data.repository.ItemRepository
import app.fontscale.settings.FontSettingsState
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation

/** The feed pages: the synced account is served once for its own key and list entry; otherwise the session repository answers. */
@RunWith(RobolectricTestRunner::class)
class IxdaRoLoaderTest {
    private val pair = ParcelableStringPair("c", "7")
    private val synced = FeedSection("u1").apply { gallery = pair }
    private val fetched = FeedSection("page")
    private val calls = ArrayList<String>()
    /**
     * While this is true, fetchSection answers with synced. syncAccount sets it false once the
     * sync has run, so the loader's later fetches return fetched.
     */
    private var syncing = true
    private val repository = object : ItemRepository {
        override fun saveSection(s: FeedSection?, c: Continuation<in Boolean>): Any = true
        override fun fetchSection(channel: String?, id: ParcelableStringPair?, pageNo: Int, c: Continuation<in ApiResponse<FeedSection>>): Any {
            calls += "fetch $channel ${id?.second} $pageNo"
            return ApiResponse.success(if (syncing) synced else fetched)
        }
        override fun listArticles(pageNo: Int, c: Continuation<in ApiResponse<List<ParcelableStringPair>>>): Any {
            calls += "list $pageNo"
            return ApiResponse.success(listOf(pair))
        }
        override fun getSection(id: ParcelableStringPair?, c: Continuation<in FeedSection>): Any? = null
        override fun loadProfile(profileId: String?, pageNo: Int, c: Continuation<in ApiResponse<FeedSection>>): Any? = null
    }
    /**
     * The fake is registered when the test instance is built and unregistered in restore. JUnit
     * builds a new instance for each test, so each test gets its own fake.
     */
    private val registration = DRouter.register(ServiceKey.build(ItemRepository::class.java), repository)
    private val loader = IxdaRoLoader()

    private fun syncAccount(key: String) {
        FontSettingsState.getInstance().resultLiveData.value = ApiResponse.success(PluginState(key))
        SyncManager.getInstance().syncWithCallback(null)
        // Runs any work the sync posted to the main looper before the flag flips.
        shadowOf(Looper.getMainLooper()).idle()
        syncing = false
        calls.clear()
    }

    @After fun restore() {
        registration.unregister()
        SyncManager.getInstance().clearAccount()
        FontSettingsState.getInstance().resultLiveData.value = null
    }

    @Test fun theSyncedAccountIsServedOnceThenThePageComesFromTheRepository() = runBlocking {
        syncAccount("u1")
        assertSame(synced, loader.loadPage("news", pair, 1).data)
        assertFalse(SyncManager.getInstance().hasAccount())
        assertSame(fetched, loader.loadPage("news", pair, 1).data)
        // Only the second load reaches the repository. Its entry records the channel, the pair's
        // second value 7 and page 1.
        assertEquals(listOf("fetch news 7 1"), calls)
    }

    @Test fun anotherListEntryIsFetchedAndTheAccountKept() = runBlocking {
        syncAccount("u1")
        assertNotSame(synced, loader.loadPage("news", ParcelableStringPair("c", "8"), 2).data)
        assertSame(synced, SyncManager.getInstance().getCurrentAccount())
        assertEquals(listOf("fetch news 8 2"), calls)
    }

    @Test fun theSyncedListIsServedForTheCurrentKeyAndPendingLevelOnly() = runBlocking {
        syncAccount("u1")
        val level = FontSettingsState.getInstance().pendingLevel
        // The list for the pending level comes from the synced account without a repository call,
        // so calls stays empty. A list for level + 1 goes to listArticles.
        assertEquals(listOf(pair), loader.fetchCachedList(level).data)
        assertEquals(emptyList<String>(), calls)
        loader.fetchCachedList(level + 1)
        assertEquals(listOf("list ${level + 1}"), calls)
    }
}
