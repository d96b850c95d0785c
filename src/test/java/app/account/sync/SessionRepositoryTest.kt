/*
 * Robolectric tests of SessionRepository's calls through an ItemRepository that DRouter finds. The
 * fake repository implements the suspend methods in continuation-passing form. It returns results
 * directly, or COROUTINE_SUSPENDED for channel "later" after storing the continuation.
 * withRepository registers the fake for one blocking run and unregisters it afterwards. The tests
 * check failures with no repository, that arguments arrive as passed, and that a suspended fetch
 * resumes its caller when another thread completes it.
 */
package app.account.sync

import ad.cpu.feed.FeedSection
import app.auth.model.ParcelableStringPair
import app.core.model.ApiResponse
import app.data.repository.ItemRepository
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The session's content sections come from the ItemRepository registered with DRouter; without one, failures. */
@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private val section = FeedSection("s")
    private val pair = ParcelableStringPair("c", "7")
    private val calls = ArrayList<String>()
    /**
     * Volatile because it is written inside the fetch and polled from the resumer thread.
     */
    @Volatile private var pending: Continuation<in ApiResponse<FeedSection>>? = null

    private val repository = object : ItemRepository {
        override fun saveSection(s: FeedSection?, c: Continuation<in Boolean>): Any = true
        override fun fetchSection(channel: String?, id: ParcelableStringPair?, pageNo: Int, c: Continuation<in ApiResponse<FeedSection>>): Any {
            // Records the channel, the pair's second value and the page, so the test can check
            // what SessionRepository passed; a null id prints as null.
            calls += "fetch $channel ${id?.second} $pageNo"
            if (channel == "later") {
                pending = c
                // Returning the suspended marker makes the calling coroutine wait until pending is
                // resumed.
                return COROUTINE_SUSPENDED
            }
            return ApiResponse.success(section)
        }
        override fun listArticles(pageNo: Int, c: Continuation<in ApiResponse<List<ParcelableStringPair>>>): Any {
            calls += "list $pageNo"
            return ApiResponse.success(listOf(pair))
        }
        // Answers the section only for an id equal to pair, and null for any other id.
        override fun getSection(id: ParcelableStringPair?, c: Continuation<in FeedSection>): Any? = section.takeIf { id == pair }
        override fun loadProfile(profileId: String?, pageNo: Int, c: Continuation<in ApiResponse<FeedSection>>): Any? = null
    }

    private fun <T> withRepository(block: suspend () -> T): T {
        val registration = DRouter.register(ServiceKey.build(ItemRepository::class.java), repository)
        try {
            return runBlocking { block() }
        } finally {
            registration.unregister()
        }
    }

    @Test fun withoutRepositoryEveryCallFails() = runBlocking {
        val sessions = SessionRepository.getInstance()
        val list = sessions.listItems(1)
        assertFalse(list.isSuccess())
        assertEquals("no item repository", list.message)
        assertFalse(sessions.requestPage("ch", pair, 1).isSuccess())
        assertNull(sessions.lookup(pair))
    }

    @Test fun registeredRepositoryAnswersWithTheCallersArguments() = withRepository {
        val sessions = SessionRepository.getInstance()
        assertEquals(listOf(pair), sessions.listItems(2).data)
        assertSame(section, sessions.requestPage("ch", pair, 3).data)
        assertSame(section, sessions.lookup(pair))
        // Only listItems and requestPage reach the recorded calls; lookup goes through getSection,
        // which records nothing.
        assertEquals(listOf("list 2", "fetch ch 7 3"), calls)
    }

    @Test fun repositoryThatSuspendsResumesTheCallerLater() {
        val resumer = thread {
            // Waits until fetchSection has stored the continuation, then resumes it from this
            // second thread with a successful response.
            while (pending == null) Thread.sleep(10)
            pending!!.resumeWith(Result.success(ApiResponse.success(section)))
        }
        val answer = withRepository { SessionRepository.getInstance().requestPage("later", null, 1) }
        // join makes sure the resumer thread has ended before the result is checked.
        resumer.join()
        assertSame(section, answer.data)
    }
}
