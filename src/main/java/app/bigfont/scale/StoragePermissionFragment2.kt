/*
 * Requests broad storage access when its text control is clicked and reports the outcome as a
 * boolean to the view model shared with the hosting activity. On Android 11 and later it opens a
 * settings screen for this app's package unless all-files access is already granted; in that case
 * no value is posted. The launcher callback then rereads the grant state when the screen returns.
 * On older versions it requests two runtime permissions and forwards each emitted result.
 */
package app.bigfont.scale

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.binding.generated2.ToggleViewModel
import app.binding.mapper4.ext.onClick
import app.codec2.decryptString
import app.context2.AppLogger
import app.databinding.layout2.TextBaseBinding
import app.ui.base3.BaseFragment
import app.permission.rx.PermissionRequest

class StoragePermissionFragment2 : BaseFragment<TextBaseBinding, ToggleViewModel>(R.layout.li) {

    override fun onInitView() {
        binding.textView.onClick {
            requestStoragePermission()
        }
    }

    override fun createViewModel(): ToggleViewModel {
        return ViewModelProvider(requireActivity())[ToggleViewModel::class.java]
    }

    /**
     * CheckResult is suppressed because the subscription returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // API 30 and above use the all-files access setting instead of runtime permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 处理 MANAGE_EXTERNAL_STORAGE
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 133))
                // Appends this app's package name to the URI.
                intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), 126) + requireActivity().packageName)
                permissionLauncher.launch(intent)
            }
        } else {
            // Each grant value emitted by the request is passed to the view model.
            PermissionRequest(this)
                .request(
                    decryptString(byteArrayOf(), 5),
                    StringDecoder.decode(byteArrayOf(), 51)
                )
                .subscribe { granted ->
                    viewModel.setLiveData(granted)
                }
        }

    }


    // 回调接口（页面返回后触发）
    private val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 处理 Android 11+ 的特殊权限结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The grant is read from the system after returning rather than from the result code,
            // so leaving the screen with back still reports the real state.
            viewModel.setLiveData(Environment.isExternalStorageManager())
        }
        // Logs the returned intent data and the result code.
        AppLogger.logWarning(
            "${result.data}" + StringDecoder.decode(
                byteArrayOf(),
                109
            ) + "${result.resultCode}"
        )
    }

    override fun initViews() {
    }

}
