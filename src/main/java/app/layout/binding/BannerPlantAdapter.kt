/*
 * Shows PlantEntity items as banner pages: onCreateHolder inflates the two-text layout through
 * data binding and wraps it in a BannerViewHolder, and onBindView then passes each item to that
 * holder's bind, which fills the two text views.
 */
package app.layout.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding3.TwoTextBaseBinding
import com.ginkgo.android.R
import com.youth.banner.adapter.BannerAdapter

class BannerPlantAdapter(list: List<PlantEntity> = emptyList()) : BannerAdapter<PlantEntity, BannerPlantAdapter.BannerViewHolder>(list) {

    inner class BannerViewHolder(view: View, val binding: TwoTextBaseBinding) : RecyclerView.ViewHolder(view)  {

        /**
         * Puts the plant name in secondText and the link in firstText, replacing whatever a reused
         * holder showed before.
         */
        fun bind(data: PlantEntity, position: Int) {
            binding.run {
                this.secondText.text = data.name
                this.firstText.text = data.link
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToRoot is false because the banner's RecyclerView attaches each page view itself.
        val binding: TwoTextBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.hfr, parent, false)
        return BannerViewHolder(binding.root, binding)
    }

    override fun onBindView(holder: BannerViewHolder?, data: PlantEntity, position: Int, size: Int) {
        // With a null holder nothing is bound.
        holder?.bind(data, position)
    }
}
