/*
 * Hosts either a storage permission prompt or the image grid as a child fragment in
 * binding.frameLayout. initViews picks one based on current storage access: all-files access on
 * Android 11 and later, and a runtime permission check on earlier versions. Afterwards, the grid
 * is also shown when the shared ToggleViewModel's liveData emits true. The back button closes the
 * whole activity.
 */
package app.bigfont.scale

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.binding.generated2.ToggleViewModel
import app.binding.mapper4.toast.ToastHelper
import app.codec2.decryptString
import app.databinding.core.FragmentNavigator
import app.databinding.layout2.FrameBaseBinding
import app.ui.base3.BaseFragment

@Router(path = "")
class StoragePermissionFragment : BaseFragment<FrameBaseBinding, ToggleViewModel>(R.layout.bu9) {

    /**
     * The ViewModel is scoped to the activity, so ImageGridFragment and any other child that asks
     * requireActivity() for it get this same instance.
     */
    override fun createViewModel() =
        ViewModelProvider(requireActivity())[ToggleViewModel::class.java]

    /**
     * The lazy fields build each child fragment once, so switching between them reuses the same
     * instances.
     */
    private val fgManageStorage by lazy { StoragePermissionFragment2() }        // 申请界面
    private val fgImageGrid by lazy { ImageGridFragment() }  // 网格墙

    override fun onReady() {
        viewModel.liveData.observe(viewLifecycleOwner) {
            // A false value is ignored, so once the grid is shown, this observer never switches
            // back to the prompt.
            if (it) {
                showImageGrid()
            }
        }
    }

    override val windowOption = true


    override fun onInitView() {
        // 左侧返回按钮
        ToastHelper.clickT(binding.imageView) {
            requireActivity().finish()
        }
    }

    override fun initViews() {
        // 1. 决策器：有权 → 直接展示墙；无权 → 显示 ManageStorage
        when {
            // VERSION_CODES.R is API 30, where broad file access is granted through the
            // all-files-access setting instead of a runtime permission.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { // Android 11+
                if (!Environment.isExternalStorageManager()) {
                    showPermissionPrompt()   // 直接展示申请按钮
                } else {
                    showImageGrid()
                }
            }
            else ->  if(ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode(byteArrayOf(), 19)) != PackageManager.PERMISSION_GRANTED){
                // 无权
                showPermissionPrompt()   // 直接展示申请按钮
            }else{
                // 有权，直接展示图片墙
                showImageGrid()
            }

        }
    }

    private fun showPermissionPrompt() {
        FragmentNavigator.showFragment(
            childFragmentManager, fgManageStorage,
            binding.frameLayout.id, StringDecoder.decode(byteArrayOf(), 98)
        )
        // The title is cleared while the prompt is shown and is set again in showImageGrid.
        binding.textView.text  = ""

    }

    private fun showImageGrid() {
        FragmentNavigator.showFragment(
            childFragmentManager, fgImageGrid,
            binding.frameLayout.id, decryptString(byteArrayOf(), 131)
        )
        binding.textView.text  = StringDecoder.decode(byteArrayOf(), 204)
    }

}
