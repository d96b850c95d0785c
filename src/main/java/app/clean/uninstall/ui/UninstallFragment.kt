/*
 * Hosts a two-column grid of user apps. Clicking an item opens that app's system settings through
 * a result launcher. On return, the fragment asks the view model to drop the app if it was
 * uninstalled. The view model loads and publishes the list, and the observer hands each list to
 * the adapter. The launcher is registered in onCreate, and the system bar appearance is set when
 * the fragment attaches to an activity.
 */
package app.clean.uninstall.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base3.BaseFragment
import app.clean.uninstall.adapter.PackageAdapter
import app.databinding.views.RecyclerBindingBase
import app.clean.uninstall.model.UninstallViewModel
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

@Router(path = "/clean/cp/uninstall_1")
class UninstallFragment : BaseFragment<RecyclerBindingBase, UninstallViewModel>(R.layout.iot) {

    private val adapter = PackageAdapter()
    /**
     * Stays null until onCreate registers it. While it is null, openAppSettings still records the
     * selection but launches nothing.
     */
    private var uninstallLauncher: ActivityResultLauncher<Intent>? = null

    override fun createViewModel(): UninstallViewModel = ViewModelProvider(this)[UninstallViewModel::class.java]

    override fun initViews() {
        setupViews()
        val context = binding.root.context
        viewModel.loadUserApps(context)
        // Each published list replaces the adapter's items, including the one posted after an
        // uninstall.
        viewModel.packages.observe(this) { list ->
            adapter.setItems(list)
        }
    }

    private fun setupViews() {

        binding.imageView.setOnClickListener { onBackClicked(it) }

        // Only clicks on the child view with this id reach onItemClick, which passes the position
        // straight to the view model.
        adapter.addChildClickIds(R.id.efy)
        adapter.setOnChildClickListener { _, view, position -> onItemClick(view.context, position) }
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.recyclerView.adapter = adapter
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {

        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    private fun onItemClick(context: Context, position: Int) {
        viewModel.openAppSettings(uninstallLauncher, context, position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.let { activity ->
            val window: Window? = activity.window
            if (window != null) {
                // 2. 获取 WindowInsetsControllerCompat 实例
                val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

                // 3. 设置状态栏和导航栏图标颜色为深色
                windowInsetsController.isAppearanceLightNavigationBars = true
                windowInsetsController.isAppearanceLightStatusBars = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens before super.onCreate. The callback property is already set because
        // property initializers run at construction.
        uninstallLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResultCallback)
        super.onCreate(savedInstanceState)
    }
    private val activityResultCallback = ActivityResultCallback<ActivityResult> {
        onActivityResult(it)
    }

    private fun onActivityResult(@Suppress("UNUSED_PARAMETER") result: ActivityResult) {
        // Back from the opened screen: drop the selected app if it is no longer installed
        val ctx = requireActivity()
        // Runs for any result code, since the check looks at installed packages rather than at the
        // result.
        viewModel.uninstallSelected(ctx)
    }

}
