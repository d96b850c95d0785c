/*
 * Binds ad rows by inflating an ad container layout and asking the ad config to open an ad into
 * that container, tied to the given lifecycle. The entity's pos field records the adapter position
 * it was last loaded at, so a rebind at the same position skips a new load. Listener callbacks set
 * the container's bottom margin to margin dp when an ad loads and back to zero when it closes.
 */
package app.ui.feed.home.adapter.provider.ad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.ads.AdListener
import app.ads.AdResult
import app.ads.AppConfig
import app.ads.ViewGroupHost
import app.adapter.module.provider.BaseItemProvider
import app.binding.core.util.DensityUtils
import app.context2.AppLogger
import app.ui.databinding.layout.AssetListFragment
import app.wallpaper.model.AdEntity

class AdItemProvider(val lifecycle: Lifecycle, val margin: Float = 16F) :
    BaseItemProvider<AdEntity, BaseDataBindingHolder<AssetListFragment>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<AssetListFragment> {
        val binding = AssetListFragment.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseDataBindingHolder(binding.root)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AssetListFragment>,
        data: AdEntity
    ) {
        val binding = holder.dataBinding ?: return
        val adapterPosition = holder.adapterPosition
        // A bind at position 3 when pos is already 3 only logs; if the row is now at 5, pos
        // becomes 5 and a fresh load runs.
        if (data.pos == adapterPosition) {
            AppLogger.logWarning("SHOW ---------- ad pos:${data.pos}   adapterPosition:$adapterPosition")
            return
        }
        data.pos = adapterPosition
        loadAd(binding, data.pos)
    }

    fun loadAd(binding: AssetListFragment, pos: Int) {
        AppLogger.logWarning("SHOW ---------- pos:$pos")
        AppConfig.openWithLifecycle(lifecycle,
            placement = AppConfig.label,
            session = AppConfig.sessionLazy(),
            host = binding.adRoot.let { ViewGroupHost(it) },
            delayMs = 0,
            listener = object : AdListener {
                override fun onAdLoaded(adInfo: AdResult) {
                    super.onAdLoaded(adInfo)
                    // The cast requires the container's layout params to be MarginLayoutParams;
                    // reassigning them makes the view lay out again with the new margin.
                    binding.adRoot.layoutParams =
                        (binding.adRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            bottomMargin = DensityUtils.dpToPx(margin)
                        }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Closing resets the margin to zero, so a dismissed ad leaves no spacing below
                    // it.
                    binding.adRoot.layoutParams =
                        (binding.adRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            bottomMargin = 0
                        }
                }
            })
    }
}
