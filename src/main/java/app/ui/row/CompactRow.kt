/*
 * Renders a compact row from layout t98. inflateView finds eight child views by id and keeps them
 * in a holder. Six of them are exposed as slots for the base bind: title, icon image, subtitle,
 * caption as body, group as root, and action.
 */
package app.ui.row

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.request.config.slot.ViewRequest
import com.ginkgo.android.R

class CompactRow : BaseRow() {

    /**
     * Refilled on each inflateView; a field holds null for any id the layout lacks.
     */
    class RowViews {
        var headerView: View? = null
        var groupView: View? = null
        var iconView: View? = null
        var subtitleView: View? = null
        var captionView: View? = null
        var titleView: View? = null
        var extraView: View? = null
        var actionView: View? = null
    }

    private val views = RowViews()

    /**
     * These are unchecked nullable casts: a missing view gives null, but a view of another type
     * throws ClassCastException when bind asks for it.
     */
    override fun getTitleText(): TextView? =
        views.titleView as TextView?

    override fun getIconImage(): ImageView? =
        views.iconView as ImageView?

    override fun getSubtitleText(): TextView? =
        views.subtitleView as TextView?

    override fun getActionView(): View? =
        views.actionView

    override fun getBodyText(): TextView? =
        views.captionView as TextView?

    override fun getRootLayout(): ViewGroup? =
        views.groupView as ViewGroup?

    override fun getLayoutId(): Int =
        R.layout.t98

    /**
     * Inflates with attachToRoot false, so the view is not added to container and the caller
     * decides where the returned view goes.
     */
    override fun inflateView(context: Context, container: ViewGroup, request: ViewRequest): View {
        val view = LayoutInflater.from(context).inflate(R.layout.t98, container, false)

        views.headerView = view.findViewById(R.id.ib3)
        views.groupView = view.findViewById(R.id.kp8)
        views.iconView = view.findViewById(R.id.nu)
        views.subtitleView = view.findViewById(R.id.qcy)
        views.captionView = view.findViewById(R.id.p6z)
        views.titleView = view.findViewById(R.id.n_5)
        views.extraView = view.findViewById(R.id.cmq)
        views.actionView = view.findViewById(R.id.q1y)

        return view
    }
}
