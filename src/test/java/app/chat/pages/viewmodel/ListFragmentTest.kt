package app.chat.pages.viewmodel

import ad.cpu.feed.FeedSection
import android.os.Looper
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.MediaRecord
import app.core.model.ApiResponse
import app.data.repository.ContentService
import app.dispatch2.MessageBuilder
import app.ui.databinding2.HeaderBinding
import app.ui.databinding2.ImageBinding
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat list's pages: fetched by its view model through the content service that SessionHolder finds, and shown by the
 *  adapter that ListFragment registers (the fragment itself stops at its layout rgc, whose binding tag is hidden text). */
@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    private val asked = ArrayList<String>()
    private var failing = -1
    private val service = object : ContentService {
        override suspend fun fetchPage(genre: String?, pageNo: Int): ApiResponse<FeedSection> {
            asked += "$genre $pageNo"
            if (pageNo == failing) return ApiResponse.failure(message = "down")
            return ApiResponse.success(FeedSection("page $pageNo").apply { items = listOf(record("short", 1), record("article", 3)) })
        }
        override suspend fun fetchAll(): ApiResponse<FeedSection> = ApiResponse.failure(message = null)
    }
    private val registration = DRouter.register(ServiceKey.build(ContentService::class.java), service)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(activity, ViewModelFactory())[PagedListViewModel::class.java]

    private fun record(name: String, pictures: Int) = MediaRecord().apply {
        this.name = name
        tags = List(pictures) { "" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After fun restore() = registration.unregister()

    // A record with one or two pictures shows as a short card, one with three as an article card with its picture row.
    @Test fun theFirstPageIsFetchedAndItsRecordsShownAsCards() {
        viewModel.start("chat-1", "title")
        idle()
        val adapter = XMultiTypeAdapter().apply {
            MessageBuilder.registerMediaAdapters(activity, this)
            MessageBuilder.registerLoadRequest(activity, activity, this, viewModel.keyword)
        }
        val items = viewModel.refreshResult.value!!.data!!.items
        adapter.setList(viewModel.insertLoadingItems(true, MessageBuilder.moveTypeToFront(items)))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val cards = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }

        assertEquals(listOf("chat-1 1"), asked)
        assertEquals("short", DataBindingUtil.getBinding<ImageBinding>(cards[0])!!.titleView.text)
        val article = DataBindingUtil.getBinding<HeaderBinding>(cards[1])!!
        assertEquals("article", article.titleText.text)
        assertEquals(android.view.View.VISIBLE, article.actionRow.visibility)
    }

    // Each next page is the one after the last page that came (to appendResult); a failed page is asked again; a refresh asks page 1.
    @Test fun theNextPageFollowsTheLastPageThatCameAndARefreshStartsAgain() {
        viewModel.start("chat-1", "")
        failing = 3
        repeat(3) { viewModel.fetchPage(refresh = false) }
        failing = -1
        viewModel.fetchPage(refresh = false)
        viewModel.fetchPage(refresh = true)
        idle()

        assertEquals(listOf("chat-1 1", "chat-1 2", "chat-1 3", "chat-1 3", "chat-1 3", "chat-1 1"), asked)
        assertEquals("page 3", viewModel.appendResult.value!!.data!!.label)
        assertEquals("page 1", viewModel.refreshResult.value!!.data!!.label)
    }
}
