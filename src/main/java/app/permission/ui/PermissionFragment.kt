/*
 * Shows a traffic-monitoring screen whose data needs usage access. On start, it checks that access
 * and either starts monitoring on the view model or opens the usage-access settings screen. The
 * launcher is registered when the fragment is constructed, and its callback checks access again
 * when the user returns. Observers copy the view model's status text, card list and two speed
 * values into the views.
 */
package app.permission.ui

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.EventTracker
import app.chart.ui.CardAdapter
import app.chart.viewmodel.ScaleViewModelFactory
import app.chart.viewmodel.TrafficViewModel
import app.codec2.decryptString
import app.context.AppContext
import app.haptics.feedback.TrafficStatsHelper
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.ScreenBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@RequiresApi(Build.VERSION_CODES.M)
class PermissionFragment : BaseBindingFragment<ScreenBinding, TrafficViewModel>() {

    /**
     * Created on first use in initData and shared with the list observer, which only replaces its
     * items.
     */
    private val adapter by lazy { CardAdapter() }

    // 使用 ActivityResultLauncher 处理权限返回
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (TrafficStatsHelper.hasUsageAccess(requireContext())) {
            // 权限授权成功，重新加载数据
            viewModel.startMonitoring()
        } else {
            // 授权失败或未完成
            AppContext.showMessage(StringDecoder.decode(byteArrayOf(), 93))
        }
    }

    override fun getLayoutId(): Int = R.layout.w1s

    override fun createViewModel(): TrafficViewModel {
        // Scoped to this fragment, so the same view model survives configuration changes.
        return ViewModelProvider(this, ScaleViewModelFactory()).get(TrafficViewModel::class.java)
    }

    override fun initData() {
        binding.titleBar.setTitleWithColor(decryptString(byteArrayOf(), 139), R.color.osm)
        binding.titleBar.setBackColor(R.color.osm)
        binding.titleBar.setBackColorRes(R.color.ivn)
        // The back action finishes the whole host activity instead of popping only this fragment.
        binding.titleBar.setClickActions(leftClickAction = { requireActivity().finish() })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        EventTracker.reportBareEvent12()

        EventTracker.reportBareEvent02()

        // The settings screen's result code is ignored; the launcher callback checks access again,
        // so both paths start monitoring only when access is actually granted.
        if (TrafficStatsHelper.hasUsageAccess(requireContext())) {
            viewModel.startMonitoring()
        } else {
            launcher.launch(TrafficStatsHelper.createUsageAccessIntent())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.statusText.observe(this) {
            binding.statusText.text = it
        }

        viewModel.listLiveData.observe(this) {
            adapter.setItems(it)
        }
        // Needs at least two entries: for [1024, 2048], valueText0 shows 1024 formatted and
        // valueText1 shows 2048.
        viewModel.speedLiveData.observe(this) {
            binding.valueText1.text = TrafficStatsHelper.formatBytes(it[1])
            binding.valueText0.text = TrafficStatsHelper.formatBytes(it[0])
        }
    }

    override fun getStatusLiveData() {}

    companion object {
        private val decodedText = decryptString(byteArrayOf(), 148)
    }
}
