package app.feed.card.adapter

import ad.cpu.feed.LoadRequest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.HostFactory
import app.ads.manager.core.page.host.ViewGroupHost
import app.core.model.ValueCallback2
import app.function.resolver.ItemBindingAdapter
import app.page.controller.Route
import app.page.model.PageSession
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/*  ContainerAdapter — RecyclerView.Adapter for dynamic content slots.

Each item is an AdSlot2. Its ViewHolder is a full-width FrameLayout
wrapped in a ViewGroupHost, into which the slot's container is placed.

onBindViewHolder:
  - If the slot has no container yet: build a PageSession from the slot's
    data and create the container through AdManager.widgetHost, then store
    it in the slot.
  - If the slot already has a container: bind it to the new ViewHolder's
    host via container.bind(viewModel), avoiding re-creation.
*/
internal class ContainerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val boundSink: ValueCallback2<Route<PageSession>>
) : ItemBindingAdapter<LoadRequest, ContainerAdapter.ContainerHolder>() {


    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): ContainerHolder {
        val frameLayout = FrameLayout(viewGroup.context)
        frameLayout.id = R.id.d7j
        frameLayout.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return ContainerHolder(frameLayout)
    }

    override fun onBindViewHolder(
        viewHolder: ContainerHolder,
        data: LoadRequest
    ) {
        val existing = data.callback

        if (existing == null) {
            // First bind: build a new container from scratch.
            val newRoute = PageSession(data.url, lifecycleOwner, data.extra)
            newRoute.origin = data.options
            val newContainer =AdManager.getInstance().createContainer(newRoute,
                viewHolder.viewModel, boundSink)
            data.callback = newContainer
        } else {
            // Rebind: re-attach the existing container to this ViewHolder.
            existing.isAttached(viewHolder.viewModel)
        }
    }

    internal class ContainerHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val frameLayout = itemView as FrameLayout
        val viewModel: ViewGroupHost = HostFactory.create(frameLayout)
    }

    companion object {
        @JvmField
        val NAME: String = StringDecoder.decode(byteArrayOf(), 37)
    }
}
