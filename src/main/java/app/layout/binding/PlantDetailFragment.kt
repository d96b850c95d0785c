/*
 * Hosts a pager of plant pages under a toolbar whose title follows the page shown. initViews reads
 * an IconSection from the shared MemoryCache, fills the pager adapter with its items and opens the
 * pager at the item given by iconId. The page callback set in onInitView then keeps the toolbar
 * title in step on each later page change.
 */
package app.layout.binding

import android.graphics.Typeface
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.tk.pws.StringCipher as DecryptUtil
import app.layout.base.fragment.BaseFragment
import app.data.dao.IconSection
import app.ui.databinding3.ToolbarPagerBaseBinding
import app.util.cache.MemoryCache
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

@Router(path = "/common/plant01/detail")
class PlantDetailFragment : BaseFragment<ToolbarPagerBaseBinding, PlantDetailViewModel>(R.layout.m6k) {

    companion object {
        init {
            // Runs once when the class is loaded; the result is not used.
            DecryptUtil.decryptString(byteArrayOf(), 43)
        }
    }

    /**
     * Lazy, so the pager and the page callback share one adapter instance.
     */
    private val tabAdapter by lazy { IconListAdapter() }

    override fun onInitView() {
        binding.toolbar.setOnBackClickListener { requireActivity().finish() }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Relies on each adapter item being a PlantEntity, because the cast throws
                // otherwise.
                binding.toolbar.setTitleText((tabAdapter.data[position] as PlantEntity).name)
            }
        })
    }
    override val windowOption: Boolean? get() {

        return true
    }
    override fun createViewModel() = ViewModelProvider(this).get(PlantDetailViewModel::class.java)
    override fun initViews() {
        binding.pager.adapter = tabAdapter
        val data = MemoryCache.getInstance().get(DecryptUtil.decryptString(byteArrayOf(
            ), 0))
        // If the cache holds no IconSection under that key, the pager stays empty and the title
        // stays unset.
        if (data is IconSection) {
            val icons = data.iconId
            binding.toolbar.run {
                // iconId must be a valid index into items, or this throws before the list is set.
                setTitleText(data.items[icons].name)
                setTitleTypeface(Typeface.DEFAULT_BOLD)
                setTitleTextSize(18f)
            }
            tabAdapter.setList(data.items)
            // Passing false jumps straight to the starting page with no scroll animation.
            binding.pager.setCurrentItem(icons, false)
        }
    }
}
