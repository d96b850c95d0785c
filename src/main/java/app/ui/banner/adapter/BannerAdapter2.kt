/*
 * Binds PageQuery items in a RecyclerView to ad containers. Each holder wraps its FrameLayout in a
 * host from HostFactory. On bind, an item with no listener gets a container from AdManager, built
 * from its key, the lifecycle owner and its loader, and the container is stored on the item. An
 * item that already has one passes it this holder's host instead. Click routes from a container
 * forward their event to the clickListener passed in.
 */
package app.ui.banner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.function.resolver.ItemBindingAdapter
import app.model.query.PageQuery
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.ads.manager.core.page.host.HostFactory
import com.ginkgo.android.R

class BannerAdapter2(
    private val lifecycleOwner: LifecycleOwner,
    private val clickListener: ValueCallback2<ClickEvent>,
) : ItemBindingAdapter<PageQuery, BannerAdapter2.ItemViewHolder>() {

    companion object {
        val TAG = decryptString(byteArrayOf(), 165)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.v4a, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: PageQuery) {
        val listener = item.listener
        // This branch runs on an item's first bind. A missing loader falls back to
        // DefaultNativeRender.
        if (listener == null) {
            item.listener = AdManager.getInstance().createContainer(
                PageSession(item.key,
                lifecycleOwner,
                item.loader ?: DefaultNativeRender()),
                holder.itemState,
            ) { route -> clickListener.accept(route.event) }
        } else {
            // On later binds, which may come through a different holder after recycling, the
            // existing container is reused with this holder's host.
            listener.isAttached(holder.itemState)
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout = itemView.findViewById(R.id.i_6)
        /**
         * The host is created once per holder and is shared by every item bound to that holder.
         */
        val itemState = HostFactory.create(container)
    }
}
