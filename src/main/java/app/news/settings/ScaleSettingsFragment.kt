/*
 * Shows a font-size dialog backed by the activity-scoped FontSettingsViewModel. The slider and the
 * 16-sp preview text start from the stored level. Each level change rescales the preview, posts
 * the level to userSelectedFont and logs a size event. The title view applies with result 1, and
 * the image view skips with 0.
 */
package app.news.settings

import androidx.lifecycle.ViewModelProvider
import com.ginkgo.android.R
import app.ui.base3.BaseDialogFragment
import app.core.ui.ext.setOnSafeClick
import app.binding.selectfont.NewsLogger
import app.binding.selectfont.ViewHelper
import app.font.settings.FontScale
import app.font.listener.LevelChangeListener
import app.binding.dialog.FontSettingsViewModel
import app.binding.dialog.part.DialogSelectFontBindingBase
import app.font.viewmodel.tracking.WordFlowTracker

class ScaleSettingsFragment : BaseDialogFragment<DialogSelectFontBindingBase>(R.layout.b6f) {
    /**
     * Created lazily on first use with the activity as owner, so the level posted here reaches the
     * same view model that the activity's other screens get.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(FontSettingsViewModel::class.java)
    }

    override fun onCreated() {
        WordFlowTracker.trackWindowShow()
        with(binding) {
            titleView.setOnSafeClick {
                WordFlowTracker.trackWindowApply()
                dismissWithResult(1)
            }
            imageView.setOnSafeClick {
                WordFlowTracker.trackWindowSkip()
                dismissWithResult(0)
            }
        }

        binding.fontSelectView.setProgress(viewModel.loadUserSelectedFont())
        ViewHelper.setScaledTextSize(binding.messageView, 16F, FontScale.fromLevel(viewModel.loadUserSelectedFont()))
        binding@ binding.fontSelectView.setProgressListener(object : LevelChangeListener {
            override fun onLevelChanged(level: Int) {
                NewsLogger.log("onProgress -- $level")
                ViewHelper.setScaledTextSize(binding.messageView, 16F, FontScale.fromLevel(level))
                // postValue hands the value to the main thread later, so observers see the new
                // level only after this callback returns.
                viewModel.userSelectedFont.postValue(level)
                WordFlowTracker.trackWindowSize()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
