/*
 * Shows a preview of one wallpaper and lets the user apply it. The view model is shared with the
 * host activity and restores its state when the views are set up. Its item LiveData feeds the
 * image view, and its state LiveData drives the loading overlay. Tapping the apply button logs an
 * event and opens a dialog, and the dialog's result goes to saveImage. The companion's start
 * method writes the entity and its type to the memory cache, then opens the route.
 */
package app.ui.feed.home

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import ad.setdialog.SetDialogFragment
import app.binding.core.util.DensityUtils
import app.binding.cp.ImageSaveViewModel
import app.binding.mapper4.toast.ToastHelper
import app.context2.AppLogger
import app.ui.base3.BaseDialogFragment
import app.ui.base3.BaseFragment
import app.ui.databinding.layout.TextImageBaseBinding
import app.ui.databinding.layout.TextLoadingImageToolbarBinding
import app.util.cache.MemoryCache
import app.wallpaper.model.LoadState
import app.wallpaper.model2.WallpaperEntity

@Router(path = "/common/wp_core/preview")
class PreviewFragment : BaseFragment<TextLoadingImageToolbarBinding, ImageSaveViewModel>(R.layout.cnw) {

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. The result is only logged.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            AppLogger.logWarning("mLauncher:$data")
        }

    override fun createViewModel(): ImageSaveViewModel {
        return ViewModelProvider(requireActivity())[ImageSaveViewModel::class.java]
    }

    private fun bindIntentLaunch() {
        // The view model hands over an intent to start, and a null intent is ignored.
        viewModel.setOnIntentCallback {
            it?.let {
                launcher.launch(it)
            }
        }
    }

    override fun initViews() {
        viewModel.restoreState()
        binding.toolbar.setTitleText("")
        binding.toolbar.setBackIcon(R.drawable.vqg)
        bindIntentLaunch()
    }

    override fun onReady() {
        viewModel.itemLiveData.observe(this) {
            // Visibility follows isImageType on every emission, but only the "image" type loads
            // its URL, with corners rounded to 16dp.
            binding.imageView.isVisible = viewModel.isImageType
            if (it.type == "image") {
                binding.imageView.setRoundCorners(DensityUtils.dpToPx(16F).toFloat())
                binding.imageView.loadImage(it.url)
            }
        }
        viewModel.stateLiveData.observe(this) { state ->
            when (state) {
                LoadState.LOADING -> {
                    binding.loadingView.show()
                }

                // On success the overlay plays its exit animation instead of hiding at once.
                // States not listed below are ignored.
                LoadState.SUCCESS -> {
                    binding.loadingView.playExitAnimation()
                }

                LoadState.FAIL -> {
                    ToastHelper.showToast("设置失败")
                    binding.loadingView.hide()
                }

                LoadState.NONE -> {
                    binding.loadingView.hide()
                }

                else -> {

                }
            }
        }
    }

    override val windowOption: Boolean get() {
        return true
    }

    override fun onInitView() {
        // The picker becomes visible only after the image load callback fires.
        binding.imageView.setLoadCallback {
            viewModel.setPickerVisible(true)
        }
        binding.toolbar.setOnBackClickListener {
            requireActivity().finish()
        }
        ToastHelper.setOnClick(binding.textView) {
            PaperEventTracker.trackApply(viewModel.type)
            showShareDialog()
        }
    }

    @SuppressLint("CheckResult")
    private fun showShareDialog() {
        val selector: BaseDialogFragment<TextImageBaseBinding> = SetDialogFragment()
        // Only the success callback is subscribed. The chosen source and the activity go to
        // saveImage, and the dialog is shown with an empty tag.
        selector.showForResult(childFragmentManager, "").subscribe({ source ->
            viewModel.saveImage(requireActivity(), source)
        })
    }


    companion object {
        // Hands the wallpaper and its type to the preview page through the memory cache.
        fun start(context: Context, data: WallpaperEntity, type: String) {
            // Both values are written before the route opens, so they are in the cache when the
            // page starts.
            MemoryCache.getInstance().put("bbq", data)
            MemoryCache.getInstance().put(":type", type)
            ToastHelper.openRoute(context, "/common/wp_core/preview")
        }
    }
}
