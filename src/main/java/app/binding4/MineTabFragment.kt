/*
 * Fragment registered under a router path that shows a vertical list of five menu rows, each a
 * DialogConfig whose tap action logs an event and then calls into DialogFacade. initViews builds
 * the rows, binds them to one lazily created adapter, routes every tap to that row's onConfirm,
 * and finally attaches an ad to the root frame.
 */
package app.binding4

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdListener
import app.ads.AppConfig
import app.ads.ViewGroupHost
import app.binding.layout3.RecyclerLayoutBinding
import app.binding.mapper3.ServiceProviderAlias
import app.binding.track.EventTracker
import app.codec2.decryptString
import app.device.dashboard.adapter.InfoItemAdapter
import app.dialog.config.DialogConfig
import app.dialog.facade.DialogFacade
import app.ui.base3.BaseFragment
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Router(path = "/bp/mine/tab")
class MineTabFragment : BaseFragment<RecyclerLayoutBinding, ServiceProviderAlias>(R.layout.hug) {
    /**
     * Lazy, so one adapter instance is created on first use; getMenuAdapter returns that same
     * instance, keeping setList and the click listener on the attached adapter.
     */
    private val menuModel: InfoItemAdapter by lazy { InfoItemAdapter(R.layout.k6d) }

    /**
     * Scoped to this fragment, so the same ViewModel is returned while the fragment's scope lives.
     */
    override fun createViewModel(): ServiceProviderAlias = ViewModelProvider(this)[ServiceProviderAlias::class.java]

    fun getMenuAdapter(): InfoItemAdapter {
        return menuModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display.
        EventTracker.INSTANCE.trackShare()
    }

    override fun initViews() {
        val facade = DialogFacade.instance
        // facade.status and facade.token are read once here, so rows show values from when
        // initViews ran; a null token interpolates as the text "null".
        val configs = arrayListOf(
            DialogConfig(0, StringDecoder.decode(byteArrayOf(), 197), facade.status, true) {
                EventTracker.INSTANCE.trackSwitch()
                DialogFacade.instance.refreshDialogs()
            },
            DialogConfig(0, decryptString(byteArrayOf(), 74), null, true) {
                EventTracker.INSTANCE.trackStartup()
                DialogFacade.instance.dismissAll()
            },
            DialogConfig(0, decryptString(byteArrayOf(), 163), null, true) {
                EventTracker.INSTANCE.trackRefresh()
                DialogFacade.instance.clearDialogs()
            },
            DialogConfig(0, decryptString(byteArrayOf(), 15), null, true) {
                EventTracker.INSTANCE.trackSearch()
                DialogFacade.instance.showDialog(childFragmentManager)
            },
            DialogConfig(0, decryptString(byteArrayOf(), 157), value = "${facade.token}") {
                // requireActivity throws if the fragment is no longer attached to an activity.
                DialogFacade.instance.bindActivity(requireActivity())
            }
        )

        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@MineTabFragment.context)
            adapter = getMenuAdapter()
            // Rows are filled after the adapter is attached; the click cast below holds because
            // this list holds only DialogConfig items.
            getMenuAdapter().setList(configs)
            // Each row runs its own action when tapped.
            getMenuAdapter().setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as DialogConfig).onConfirm.invoke()
            }
        }
        loadAds()
    }

    private fun loadAds() {
        val listener = object : AdListener {}
        // Bound to the fragment's own lifecycle and hosted in binding.rootFrame, with slot index
        // 0.
        AppConfig.openWithLifecycle(lifecycle, AppConfig.label, AppConfig.slotId(), ViewGroupHost(binding.rootFrame), 0, listener)
    }
}
