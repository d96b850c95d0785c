/*
 * Pages through four drawable and raw-resource pairs, hands each selected page's raw resource to
 * an AudioPlayer, and moves on when playback completes. The pager's page-change callback redraws
 * the indicator dots, starts the page's sound and records the position. The player's completion
 * callback advances the pager, which runs that callback again. Past the last page it shows a
 * dialog and finishes the activity once the dialog emits.
 */
package app.databinding6

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.binding.core.util.DensityUtils
import app.codec2.decryptString
import app.ui.base3.BaseFragment
import app.ui.binding5.ToolbarPagerBinding
import app.viewmodel.DefaultViewModel
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

@Router(path = "/eye/fragment/detail")
class DetailFragment :
    BaseFragment<ToolbarPagerBinding, DefaultViewModel>(R.layout.xqg) {

    /**
     * Drives auto-advance: completion increments it, so finishing index 3 gives 4, which equals
     * items.size and ends the sequence.
     */
    var currentPosition = 0
    val binding2 by lazy { ThumbnailAdapter() }
    /**
     * Lazily built with this fragment; first touched when onInitView assigns its completion
     * callback.
     */
    private val presenter by lazy { AudioPlayer(this) }

    /**
     * In each pair the first value is a drawable id and the second a raw id; only the second goes
     * to the player, and the list size sets the dot count.
     */
    private val items by lazy {
        arrayListOf(
            IntPair(
                R.drawable.gkc,
                R.raw.bg6
            ),
            IntPair(
                R.drawable.pw8,
                R.raw.zlp
            ),
            IntPair(
                R.drawable.rpu,
                R.raw.djp
            ),
            IntPair(
                R.drawable.aau,
                R.raw.dxw
            ),
        )
    }

    // Redibuja los puntos indicadores y resalta el seleccionado
    private fun drawDots(group: ViewGroup, count: Int, selected: Int) {
        val context = group.context
        // Clearing first keeps exactly count dots instead of appending a new row on every page
        // change.
        group.removeAllViews()
        for (i in 0 until count) {
            val view = View(context)
            view.background = ContextCompat.getDrawable(
                context,
                if (i == selected) R.drawable.o6y else R.drawable.klm
            )
            // Each dot is 8dp square with 4dp margins on each side, so dot centres sit 16dp apart.
            val height = DensityUtils.dpToPx(8f)
            val width = DensityUtils.dpToPx(8f)
            val margin = DensityUtils.dpToPx(4f)
            val params: LinearLayout.LayoutParams = LinearLayoutCompat.LayoutParams(width, height)
            params.setMargins(margin, 0, margin, 0)
            view.layoutParams = params
            group.addView(view)
        }
    }

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    override fun onInitView() {
        // Both swipes and programmatic currentItem changes arrive here, so auto-advance replays
        // this sequence for the next page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                drawDots(binding.container, items.size, position)
                presenter.playResource(items[position].second)
                presenter.togglePlayback()
                currentPosition = position
            }
        })

        // For example, finishing index 1 sets the pager to 2, while finishing index 3 reaches 4
        // and shows the dialog.
        presenter.completionCallback = {
            currentPosition++
            if (currentPosition < items.size) {
                binding.viewPager.currentItem = currentPosition
            } else {
                requestPermissions()
            }
        }
    }

    fun isStatusBarDark(): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    fun requestPermissions() {
        val dialog = PhotoDialogFragment()
        // Any emitted result finishes the activity, whatever its value; the subscription is not
        // kept.
        dialog.showForResult(childFragmentManager, decryptString(byteArrayOf(), 208)).subscribe { _ ->
            requireActivity().finish()
        }
    }

    override fun initViews() {
        binding.toolbar.setBackIconColor(Color.BLACK)
        binding.toolbar.setOnBackClickListener {
            requireActivity().finish()
        }
    }

    override fun onFirstResume() {
        // The adapter is attached here rather than in onInitView.
        binding.viewPager.adapter = binding2
        binding2.setList(items)

        // Draws the initial dots with page 0 selected after 200 ms; onPageSelected redraws them
        // afterwards.
        binding.viewPager.postDelayed(
            { drawDots(binding.container, items.size, 0) }, 200
        )
    }

}
