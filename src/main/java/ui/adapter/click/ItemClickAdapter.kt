/*
 * Provides a base list adapter that inflates one fixed layout per item, builds the holder through
 * the subclass's newViewHolder, and attaches item and child-view click and long-click listeners
 * once, when the holder is created. Callers register listeners and child ids through the setters
 * and addChildIds; bindClickListeners reads that shared state inside onCreateViewHolder, so
 * anything set later does not reach holders that already exist. Each event goes through a
 * companion dispatcher that passes the adapter, the tapped view and the holder's adapterPosition.
 */
package ui.adapter.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.tk.pws.StringCipher
import app.function.resolver.ItemBindingAdapter
import app.logging2.AppLogger
import app.ui.list.adapter.base.AppContextHolder
import app.ui.list.adapter.base.BaseFragment
import app.ui.list.adapter.base.ItemClickListener
import app.ui.list.adapter.base.Logger
import app.ui.list.adapter.base.holder.ChartViewModel
import app.ui.list.adapter.util.ViewFinder
import com.tk.pws.StringDecoder

/**
 * 封装了条目点击、长按以及子View点击、长按监听的适配器
 */
abstract class ItemClickAdapter<T : Any, VH : ChartViewModel<T>>(
        @Suppress("MemberVisibilityCanPrivate") @LayoutRes val layoutRes: Int
) : ItemBindingAdapter<T, VH>() {
    private var onItemClick: AppContextHolder? = null
    private var onItemLongClick: Logger? = null

    private var childLongClickListener: BaseFragment? = null
    var clickHandler: ((View, Int, T) -> Unit)? = null
    var longClickHandler: ((View, Int, T) -> Boolean)? = null

    private var onChildClick: ItemClickListener? = null
    /**
     * 子View的监听只对通过 [addChildIds] 添加的id生效
     * */
    private val childIds = LinkedHashSet<Int>()

    fun setOnItemClick(listener: AppContextHolder) {
        onItemClick = listener
    }

    fun setOnItemLongClick(listener: Logger) {
        onItemLongClick = listener
    }

    fun setOnChildClick(listener: ItemClickListener) {
        onChildClick = listener
    }

    fun setChildLongClickListener(listener: BaseFragment) {
        childLongClickListener = listener
    }

    /**
     * 需在创建 ViewHolder 之前调用，[onCreateViewHolder] 时才会为 [childIds] 中的View绑定监听
     * */
    fun addChildIds(@IdRes vararg childId: Int) {
        // The set ignores repeated ids, and its insertion order sets the order in which child
        // views get their listeners.
        childId.forEach { childIds.add(it) }
    }


    /**
     * Each listener kind is attached only if its listener is non-null at this moment. An id with
     * no matching view in itemView is skipped, because findView returning null makes the apply
     * block not run.
     */
    private fun bindClickListeners(holder: VH) {
        onChildClick?.let { o ->
            childIds.forEach {
                ViewFinder.findView(holder.itemView, it)?.apply {
                    // Makes the child view clickable only if it is not already clickable.
                    if (!isClickable) isClickable = true
                    setOnClickListener { view ->
                        dispatchChildClick(o, this@ItemClickAdapter, holder, view)
                    }
                }
            }
        }
        // If both child listeners are set, the same child views receive both a click and a
        // long-click listener.
        childLongClickListener?.let { o ->
            childIds.forEach {
                ViewFinder.findView(holder.itemView, it)?.apply {
                    if (!isClickable) isClickable = true
                    setOnLongClickListener { view ->
                        dispatchChildLongClick(o, this@ItemClickAdapter, holder, view)
                    }
                }
            }
        }
        onItemClick?.apply {
            holder.itemView.setOnClickListener { view ->
                dispatchItemClick(this, this@ItemClickAdapter, holder, view)
            }
        }
        // The listener's Boolean result is returned from the long-click callback and decides
        // whether the event counts as handled.
        onItemLongClick?.apply { holder.itemView.setOnLongClickListener { view -> dispatchItemLongClick(this, this@ItemClickAdapter, holder, view) } }
    }

    companion object {
        private fun dispatchChildClick(o: ItemClickListener, itemClickAdapter: ItemClickAdapter<*, *>,
                                       holder: ChartViewModel<*>, view: View) {
            // The position is read when the tap happens rather than when the holder is created, so
            // it follows the holder after items move.
            o.onClick(itemClickAdapter.adapter, view, holder.adapterPosition)
        }
        private fun dispatchItemClick(o: AppContextHolder, itemClickAdapter: ItemClickAdapter<*, *>,
                                      holder: ChartViewModel<*>, view: View) {
            o.onClick(itemClickAdapter.adapter, view, holder.adapterPosition)
        }
        private fun dispatchItemLongClick(o: Logger, itemClickAdapter: ItemClickAdapter<*, *>,
                                          holder: ChartViewModel<*>, view: View): Boolean {
            return o.onLongClick(itemClickAdapter.adapter, view, holder.adapterPosition)
        }
        private fun dispatchChildLongClick(
                o: BaseFragment,
                itemClickAdapter: ItemClickAdapter<*, *>,
                holder: ChartViewModel<*>,
                view: View
        ): Boolean {
            return o.onLongClick(itemClickAdapter.adapter, view, holder.adapterPosition)
        }
    }

    //<editor-fold desc="ItemAdapter">
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        AppLogger.info(StringCipher.decryptString(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 229))
        // Passing false for attachToRoot lets the parent supply layout params without the view
        // being added to it here.
        val itemView: View = inflater.inflate(layoutRes, parent, false)
        // Listeners are wired once per holder rather than on every bind, so setters and
        // addChildIds must run before holders are created.
        return newViewHolder(itemView).also { bindClickListeners(it) }
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        // Binding only hands the item to the holder; click wiring is not repeated here.
        holder.bind(item)
    }

    /**
     * Subclasses create their holder type from the view inflated from layoutRes.
     */
    abstract fun newViewHolder(itemView: View): VH
    //</editor-fold>
}
