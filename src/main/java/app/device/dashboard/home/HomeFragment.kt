/*
 * Shows a device summary screen. initViews calls refreshData, which reads a device report, app
 * settings and a display config from one DefaultAppInfoService and copies their values into
 * DetailBinding views. It then wires the close button to finish the host activity. The update
 * methods write only to the binding.
 */
package app.device.dashboard.home

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.text.format.Formatter
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString
import app.databinding.aggregate.route.DefaultAppInfoService
import app.ui.base3.BaseFragment
import app.ui.detail.binding.DetailBinding
import app.ui.detail.binding.variant.DetailBindingVariant
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Router(path = "/device_dashboard_ui1/fragment/home")
class HomeFragment : BaseFragment<DetailBinding, DetailBindingVariant>(layoutId = R.layout.ndn) {

    /**
     * This runs only when the host context is an Activity. Light appearance makes the system draw
     * dark icons on the status and navigation bars.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightNavigationBars = true
                isAppearanceLightStatusBars = true
            }
        }
    }

    override fun createViewModel(): DetailBindingVariant = ViewModelProvider(this)[DetailBindingVariant::class.java]

    override fun initViews() {
        refreshData()
    }


    /**
     * Each call builds a fresh service. setOnClickListener replaces any earlier listener, so
     * repeated refreshes never stack close handlers.
     */
    fun refreshData() {
        val service = DefaultAppInfoService()

        updateSystemInfo(service)
        updateMemoryAndStorage(service)
        updateNetworkInfo(service)
        updateLabels(service)

        binding.closeButton.setOnClickListener {
            closeActivity()
        }
    }

    fun updateSystemInfo(s: DefaultAppInfoService) {
        // A null report leaves the four text views unchanged.
        val info = s.buildDeviceReport(requireActivity()) ?: return
        binding.run {
            modelText.text = info.model
            brandText.text = info.manufacturer
            uuidText.text = info.uuid
            serialText.text = info.serial
        }
    }

    fun updateMemoryAndStorage(s: DefaultAppInfoService) {
        val settings = s.appSettings ?: return
        val series = settings.series
        binding.seriesText.text = series

        // Removes a decoded token from the series and parses the rest as an integer, falling back
        // to -50 when parsing fails. The mapping below turns 50 into 50, 150 into 100 and the
        // fallback into 0. coerceIn clamps results outside 0 to 100.
        val seriesNumber = try {
            series.replace(StringDecoder.decode(byteArrayOf(), 230), "").toInt()
        } catch (e: Exception) {
            -50
        }
        val adjusted = (seriesNumber + 50) / 2
        binding.seriesProgress.progress = adjusted.coerceIn(0, 100)  // 映射到 progress

        val am = context?.getSystemService(decryptString(byteArrayOf(), 103)) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)

        val totalMem = memoryInfo.totalMem
        val availMem = memoryInfo.availMem

        val totalMemStr = Formatter.formatFileSize(context, totalMem)
        val availMemStr = Formatter.formatFileSize(context, availMem)

        binding.memoryText.text = StringDecoder.decode(byteArrayOf(), 136) + "${availMemStr}/${totalMemStr}"
        // This bar shows the available share, so 3 GB free of 8 GB gives 37. The storage bar below
        // shows the used share instead.
        binding.memoryProgress.progress = (availMem.toFloat() / totalMem * 100f).toInt()

        val storageDir = Environment.getExternalStorageDirectory()

        val totalStorage = storageDir.totalSpace
        val freeStorage = storageDir.freeSpace
        val usedStorage = totalStorage - freeStorage

        val totalStr = Formatter.formatFileSize(context, totalStorage)
        val freeStr = Formatter.formatFileSize(context, freeStorage)

        binding.storageText.text = StringDecoder.decode(byteArrayOf(), 220) + "${freeStr}/${totalStr}"
        binding.storageProgress.progress = (usedStorage.toFloat() / totalStorage * 100f).toInt()
    }

    /**
     * Fills the display, width and active labels from the display config. count is appended right
     * after depth with no separator.
     */
    fun updateNetworkInfo(s: DefaultAppInfoService) {
        val config = s.buildDisplayConfig(requireActivity())
        binding.displayText.text = config.depth.toString() + config.count
        binding.widthText.text = config.width.toString() + StringDecoder.decode(byteArrayOf(), 116)
        binding.activeText.text = if (config.isActive) StringDecoder.decode(byteArrayOf(), 136) else decryptString(byteArrayOf(), 244)
    }

    /**
     * Writes language and genre from the same appSettings object that supplies the series.
     */
    fun updateLabels(s: DefaultAppInfoService) {
        val settings = s.appSettings
        binding.languageText.text = settings.language
        binding.genreText.text = settings.genre
    }

    private fun closeActivity() {
        requireActivity().finish()
    }

}
