/*
 * Shows a fixed-size dialog that lists Tag items in a two-column grid and passes a picked item
 * back to the caller. The caller creates it with create, sets a listener and supplies items with
 * setItems2. The lazily built adapter sends Tag rows to BannerAdapter2. That adapter's click
 * handler reports the title, closes the dialog and then forwards the item to the caller's
 * listener.
 */
package app.onboarding.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseAdapter
import app.res.DisplayUtil
import app.data.repository.adapter.BannerAdapter2
import app.library.model.Tag
import app.ui.util.EventReporter
import app.module.onboarding.databinding.ItemPickerBinding
import app.function.resolver.DelegateAdapter
import ui.drawable.shape.InsetRectDrawable
import app.ui.kit.core.dialog.BaseDialogFragment

class ItemPickerDialog : BaseDialogFragment() {

    private lateinit var binding: ItemPickerBinding

    /**
     * Built on first access, either from initViews or from setItems2. Items given before the view
     * exists are therefore already held by this same adapter once it is attached.
     */
    private val adapter by lazy {
        val delegateAdapter = DelegateAdapter()

        val bannerAdapter2 = BannerAdapter2()
        bannerAdapter2.itemClickListener = (object : BaseAdapter.OnItemClickListener<Tag> {
            override fun onItemClick(view: View, position: Int, data: Tag) {
                EventReporter.trackPrefixed(data.title ?: "") // the label is the title the banner shows
                // The dialog closes on every click, before the uri check, so items without a uri
                // still dismiss it.
                dismiss()

                // Only items that carry a url are passed on
                if (!data.uri.isNullOrEmpty()) {
                    itemClickListener?.onItemClick(view, position, data)
                }
            }
        })

        // Rows are routed by class, so only Tag items reach bannerAdapter2.
        delegateAdapter.register(Tag::class.java, bannerAdapter2)
        delegateAdapter
    }

    /**
     * The size is fixed at 312 by 473 dp and converted to pixels for the current screen density.
     */
    override fun getDialogWidth(): Int {
        return DisplayUtil.dpToPx(312f)
    }

    override fun getDialogHeight(): Int {
        return DisplayUtil.dpToPx(473f)
    }

    override fun onShowDialog() {
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = ItemPickerBinding.inflate(inflater, container, false)

        initViews()

        return binding
    }

    /**
     * If no listener is ever set, a click only reports the event and closes the dialog.
     */
    private var itemClickListener: BaseAdapter.OnItemClickListener<Tag>? = null

    fun setItemClickListener(data: BaseAdapter.OnItemClickListener<Tag>) {
        this.itemClickListener = data
    }

    private fun initViews() {
        binding.closeButton.setOnClickListener {
            EventReporter.trackLoad()
            dismiss()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)

        val divider = DividerItemDecoration(
            activity, DividerItemDecoration.HORIZONTAL
        )
        // The 7 dp gap is converted to pixels and used to inset the divider drawable between grid
        // cells.
        val gap = DisplayUtil.dpToPx(7f)
        val dividerDrawable = InsetRectDrawable(gap)
        divider.setDrawable(dividerDrawable)

        binding.recyclerView.addItemDecoration(divider)

        binding.recyclerView.adapter = adapter
    }

    private val items = mutableListOf<Tag>()


    fun setItems2(items: List<Tag>) {
        // The incoming elements are copied into the dialog's own list, so later changes to the
        // caller's list do not reach the adapter.
        this.items.clear()
        this.items.addAll(items)

        adapter.items = this.items
        // The whole grid is redrawn, since no per-item change is computed.
        adapter.notifyDataSetChanged()
    }

    companion object ItemPickerFactory {
        fun create(): ItemPickerDialog {
            return ItemPickerDialog()
        }
    }
}
