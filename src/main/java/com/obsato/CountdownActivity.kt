/*
 * Shows a completion screen with an action button and a subtitle. initViews tints the status bar
 * with the theme's accent colour. initData puts a fragment chosen by route into the layout's
 * frame, wires two throttled click handlers and builds the subtitle from an image count and a byte
 * size read from the launching intent. The action button opens another route, resets LocalStore's
 * state and then closes the screen. The icon only closes it.
 */
package com.obsato

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import app.helpers.FileUtils
import app.helpers.ThemeUtils
import app.navigation.setThrottledClickListener
import app.navigation2.FragmentNavigator
import app.navigation2.StatusBarUtils
import app.pages.viewmodel.ChartViewModel
import app.storage.LocalStore
import app.codec2.decryptString
import app.ui.base2.BindingActivity
import app.ui.binding2.PanelBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.router.Router2

class CountdownActivity : BindingActivity<PanelBinding, ChartViewModel>() {

    companion object {
        @JvmField
        val EXTRA_KEY_PRIMARY = StringDecoder.decode(byteArrayOf(), 162)
        @JvmField
        val EXTRA_KEY_SECONDARY = StringDecoder.decode(byteArrayOf(), 65)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        StatusBarUtils.setBarColors(window, ThemeUtils.getAccentColor(this))
    }

    override fun initData() {
        FragmentNavigator.openFragmentByRoute(
            supportFragmentManager,
            StringDecoder.decode(byteArrayOf(), 138),
            binding.frame.id
        )

        binding.actionButton.setThrottledClickListener {
            Router2.getInstance()
                .build(decryptString(byteArrayOf(), 78))
                .navigation()
            // The navigation is requested before the state reset and finish(), so this screen
            // closes last.
            LocalStore.resetState()
            finish()
        }

        binding.iconImage.setThrottledClickListener {
            finish()
        }

        val imageCount = intent.getIntExtra(decryptString(byteArrayOf(), 37), 0)
        val fileSize = intent.getLongExtra(decryptString(byteArrayOf(), 30), 0L)

        // A missing extra reads as its default 0. So a missing count or size, or any value of zero
        // or less, shows the fixed fallback text instead of the formatted summary.
        if (imageCount <= 0 || fileSize <= 0) {
            binding.subtitleText.text = getString(R.string.rfe)
        } else {
            // The compact number and its unit string are joined with no separator between them.
            val formattedSize = FileUtils.formatSizeCompact(fileSize) +
                    FileUtils.getSizeUnit(fileSize)
            // The formatted resource string is parsed as HTML, so any markup in it is rendered as
            // styling.
            binding.subtitleText.text = Html.fromHtml(
                getString(R.string.dr2, imageCount, formattedSize)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.ml

    override fun createViewModel(): ChartViewModel {
        // The view model comes from ViewModelProvider scoped to this activity, so the same
        // instance is returned across configuration changes.
        return ViewModelProvider(this).get(ChartViewModel::class.java)
    }
}
