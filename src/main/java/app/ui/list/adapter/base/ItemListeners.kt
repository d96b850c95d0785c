package app.ui.list.adapter.base

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Click on a list item. */
interface AppContextHolder {
    fun onClick(adapter: MultiTypeAdapter, view: View, position: Int)
}

/** Long click on a list item; true when handled. */
interface Logger {
    fun onLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}

/** Click on a child view of a list item. */
interface ItemClickListener {
    fun onClick(adapter: MultiTypeAdapter, view: View, position: Int)
}

/** Long click on a child view of a list item; true when handled. */
interface BaseFragment {
    fun onLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}

/** The lists' quick adapter over a layout: BRVAH's. */
typealias BaseBindingAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
