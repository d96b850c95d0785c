/*
 * Renders a row from layout hrh with two views and can pad the label view with a given Rect. The
 * value view serves as the root slot when it is a ViewGroup. All other slots stay null from the
 * base, so bind only moves the request's view into that root.
 */
package app.ui.row

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.request.config.slot.ViewRequest
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class PaddedRow(
    private val padding: Rect? = null
) : BaseRow() {

    class ViewPair {
        var labelView: View? = null
        var valueView: View? = null
    }

    private val pair = ViewPair()

    /**
     * The as? cast yields null when kp8 is missing or not a ViewGroup, and then bind fills no
     * root.
     */
    override fun getRootLayout(): ViewGroup? =
        pair.valueView as? ViewGroup

    override fun getLayoutId(): Int =
        R.layout.hrh

    override fun inflateView(context: Context, container: ViewGroup, request: ViewRequest): View {
        val view = LayoutInflater.from(context).inflate(R.layout.hrh, container, false)

        pair.labelView = view.findViewById(R.id.ib3)
        pair.valueView = view.findViewById(R.id.kp8)

        // When padding is given, the layout must contain ib3, otherwise the !! throws
        // NullPointerException; the Rect's left, top, right and bottom map directly to the
        // padding.
        padding?.let { r ->
            pair.labelView!!.setPadding(r.left, r.top, r.right, r.bottom)
        }

        return view
    }

    companion object {
        /**
         * Exposes tagName to Java callers as a static field instead of through a getter.
         */
        @JvmField
        val tagName: String = StringDecoder.decode(byteArrayOf(), 35)
    }
}
