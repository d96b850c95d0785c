/*
 * Shows a dialog list whose rows fill in their subtitles in the background. When the activity is
 * created, a coroutine asks the subclass for its items, attaches an ItemAdapter with a vertical
 * layout and divider, and then starts each item's load. Items added through addItemToList hold
 * their row index and a shared listener, so notifyChanged redraws only that row. The adapter is
 * assigned before any load is launched.
 */
package app.asset.list.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding
import app.core.common.base.dialog.BaseDialogFragment
import app.core.callback.BindingViewHolder
import app.core.callback.MutableListAdapter
import ui.drawable.shape.InsetRectDrawable
import app.ui.base6.AppHolder
import app.ui.base6.AppDimens
import com.tk.pws.StringDecoder
import ext.ui.dimens.dpToPx
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseListFragment : BaseDialogFragment() {
    lateinit var adapter: MutableListAdapter<ItemViewHolder, ItemSummary>

    /**
     * Redraws only the row at the stored index, and ignores a null item. It reads adapter, so it
     * must not fire before adapter is assigned.
     */
    private val itemChangedListener = Consumer<ItemSummary> { item ->
        item ?: return@Consumer
        adapter.notifyItemChanged(item.index)
    }

    /**
     * The index is the size before appending, so it matches the row position: an empty list gives
     * 0, and a list of 3 gives 3. Items added any other way keep index -1 and no listener.
     */
    fun addItemToList(items: MutableList<ItemSummary>, item: ItemSummary) {
        item.index = items.size
        item.changeListener = itemChangedListener
        items += item
    }

    /**
     * The width is 85% of the screen, truncated, so 1080 px gives 918.
     */
    override fun itemWidth() = (AppDimens.getScreenWidth() * 0.85f).toInt()

    // 子类管理list
    abstract suspend fun loadItems(): ArrayList<ItemSummary>

    fun addItem(items: MutableList<ItemSummary>, item: ItemSummary) {
        addItemToList(items, item)
    }

    abstract fun recyclerView(): RecyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewScope.launch {
            val items = loadItems()
            adapter = ItemAdapter(requireContext(), items)
            recyclerView().apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                setAdapter(this@BaseListFragment.adapter)

                val dividerItemDecoration =
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                val shapeDrawable = InsetRectDrawable(1)
                shapeDrawable.color = -1447447

                dividerItemDecoration.setDrawable(shapeDrawable)
                addItemDecoration(dividerItemDecoration)
            }
            // Each item loads in its own coroutine, so a slow item does not hold up the others,
            // and loads may finish in any order.
            items.forEach { item ->
                viewScope.launch {
                    item.load()
                }
            }
        }
    }

    /**
     * Subtracts 48 dp from the screen height after dpToPx, or a raw 48 when there is no context.
     */
    override fun listHeight() = AppDimens.getScreenHeight() - (context?.let { dpToPx(it, 48) } ?: 48)

    class ItemViewHolder(itemView: ItemHeaderBinding) :
        BindingViewHolder<ItemSummary, ItemHeaderBinding>(itemView), View.OnClickListener {

        override fun bindItem(item: ItemSummary, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override
        fun onClick(v: View?) {
            val index = adapterPosition
            // NO_POSITION means the holder is not bound to a row, so the click is dropped.
            if (index == RecyclerView.NO_POSITION) return
            val item = binding.item ?: return
            item.onItemClick(v?.context, index)
        }
    }

    abstract class ItemSummary(
        var title: CharSequence
    ) {
        var changeListener: Consumer<ItemSummary>? = null
        var index = -1
        var subtitle: CharSequence = ""

        private var tagText: String = ""
        fun context(): Context = AppHolder.getApplication()

        fun notifyChanged() {
            changeListener?.accept(this)
        }

        open fun onItemClick(context: Context?, position: Int) {
        }

        abstract suspend fun load()

        /**
         * The tag is built on first read from index+1, the decoded text, the title and a colon,
         * and then cached. Later changes to index or title do not show until the tag is set to an
         * empty string.
         */
        var tag: String
            get() {
                if (tagText.isEmpty()) {
                    tagText = (index + 1).toString() + StringDecoder.decode(byteArrayOf(), 204) + title + ":"
                }
                return tagText
            }
            set(it) {
                tagText = it
            }
    }

    abstract class BaseListItem(text: CharSequence) : ItemSummary(text) {
        override suspend fun load() {
            // fetchSubtitle runs on the IO dispatcher. The redraw follows only after the subtitle
            // is stored.
            subtitle = withContext(Dispatchers.IO) { fetchSubtitle() }
            notifyChanged()
        }

        abstract suspend fun fetchSubtitle(): CharSequence
    }

    class ItemAdapter(
        context: Context,
        items: List<ItemSummary>,
    ) : MutableListAdapter<ItemViewHolder, ItemSummary>(context, items) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ItemViewHolder {
            return ItemViewHolder(
                ItemHeaderBinding.inflate(inflater, parent, false),
            )
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int,
        ) {
            // A null item leaves the holder unchanged.
            val item = getItem(position) ?: return
            holder.bindItem(item, position)
        }
    }
}
