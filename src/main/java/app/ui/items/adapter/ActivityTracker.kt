/*
 * Shows a list of TypedFlowEvent rows, each with an icon, a label, a subtitle and a heading. While
 * enabled is true, a row also gets a looping Lottie animation and a countdown from one
 * CountdownObserver that all rows share. Taps on the row or on its heading go to itemClickListener
 * and then cancel that countdown. When the countdown finishes, the row clicks itself and reports
 * an event.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.EventTracker
import app.ui.binding4.ItemStageBinding
import app.codec2.decryptString
import app.core.util.device.CountdownObserver
import app.core.util.device.intToPx
import app.ext.view.bindClick
import app.ui.base2.BindingListAdapter
import app.ui.binding.flow.event.TypedFlowEvent
import com.airbnb.lottie.LottieDrawable
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import imageloader.ext.view.load

class ActivityTracker(val fragment: Fragment): BindingListAdapter<TypedFlowEvent>() {
    /**
     * Read only in bind, so a change shows on rows only after they are bound again.
     */
    var enabled: Boolean = true
    /**
     * Created on first use and shared by every holder of this adapter; each enabled bind hands it
     * a fresh pair of callbacks that capture that row's views.
     */
    private val helper by lazy {
        CountdownObserver(fragment)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        ItemViewHolder(inflater.inflate(R.layout.ow0, group, false))

    companion object {}

    inner class ItemViewHolder(view: View) : BindingViewHolder<TypedFlowEvent, ItemStageBinding>(view) {
        init {
            bindClick(view) {
                // The timer is cancelled only when a listener is set. layoutPosition indexes
                // adapter.items, and the cast assumes every item is a TypedFlowEvent.
                itemClickListener?.let { listener ->
                    listener.onItemClick(
                        it,
                        layoutPosition,
                        adapter.items[layoutPosition] as TypedFlowEvent
                    )
                    helper.cancelTimer()
                }
            }
            // The heading gets the same handling as the whole row, so tapping either one notifies
            // the listener and stops the countdown.
            bindClick(binding.titleText) {
                itemClickListener?.let { listener ->
                    listener.onItemClick(
                        it,
                        layoutPosition,
                        adapter.items[layoutPosition] as TypedFlowEvent
                    )
                    helper.cancelTimer()
                }
            }
        }

        override fun bind(item: TypedFlowEvent) {
            binding.let { b ->
                val data = item.payload
                b.iconView.load(data.getIconRes())
                b.labelText.text = data.spec.title
                b.descText.text = data.spec.subtitle
                b.lottie.visibility = if (enabled) View.VISIBLE else View.GONE
                if (enabled) {
                    // Tick updates the countdown label; finish performs the item click.
                    helper.setCallbacks({
                        // the heading is the spec's text after its title (its url field), as the specs fill it
                        b.titleText.text = "${data.spec.url}${it + 1}" + decryptString(byteArrayOf(), 51)
                    }, {
                        // On the finish path the plain heading comes back first. Then performClick
                        // fires the click bound on itemView in init, so the listener is notified
                        // and the timer cancelled before the event is reported.
                        b.titleText.text = data.spec.url.toString()
                        data.tag  = StringDecoder.decode(byteArrayOf(), 38)
                        itemView.performClick()
                        EventTracker.reportValueEvent29(data.spec.title)
                    })
                    // The animation runs only on enabled rows and loops without end, restarting
                    // from its first frame each time.
                    b.lottie.setAnimation(R.raw.c54)
                    b.lottie.repeatCount = LottieDrawable.INFINITE
                    b.lottie.repeatMode = LottieDrawable.RESTART
                    b.lottie.playAnimation()
                } else {
                    b.titleText.text = data.spec.url
                    // Disabled rows get a 32-unit bottom margin converted through intToPx. The
                    // cast needs the container's parent to be a LinearLayout, or it throws
                    // ClassCastException.
                    b.container.layoutParams =
                        (b.container.layoutParams as LinearLayout.LayoutParams).apply {
                            bottomMargin = 32.intToPx
                        }
                }
            }
        }
    }

}
