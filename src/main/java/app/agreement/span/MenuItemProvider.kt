/*
 * Supplies two menu entries, each pairing a drawable with a label read from the application's
 * string resources.
 */
package app.agreement.span

import com.ginkgo.android.R
import app.ui.base6.AppHolder

object MenuItemProvider {
    /**
     * The getter builds a new list on every read, always with the same two entries in the same
     * order.
     */
    val items: List<StatusInfo>
        get() {
            val context = AppHolder.getApplication()
            return mutableListOf<StatusInfo>(
                StatusInfo(
                    R.drawable.bcq,
                    context.getString(R.string.e34)
                ),
                StatusInfo(
                    R.drawable.a1h,
                    context.getString(R.string.xhj)
                )
            )
        }
}
