/*
 * Shows the current items of an activity-scoped AnimationViewModel in a RecyclerView, switches
 * between the list and an empty view, and may embed a child fragment and log an event. initData
 * sets the layout manager, then initViews wraps each item in a TypedFlowEvent and pushes the list
 * to the shared adapter. The empty-state step is what triggers showFragment, which then calls
 * reportScreenView.
 */
package app.records.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.codec2.decryptString
import app.common.util.FragmentUtils
import app.core.util.device.FragmentBinder
import app.fontscale.settings.FontSettingsPresenter
import app.function.resolver.DelegateAdapter
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.monitor.core.AppStarter
import app.monitor.core.EventLogger
import app.ui.banner.card.BaseViewHolder2
import app.ui.banner.card.ClickableBannerViewHolder
import app.ui.banner.card.IconBannerViewHolder
import app.ui.base2.BaseBindingFragment
import app.ui.binding.flow.event.TypedFlowEvent
import app.records.list.ResultsBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class ResultsFragment : BaseBindingFragment<ResultsBinding, AnimationViewModel>() {

  /**
   * Built on first access, so viewModel already exists; both callbacks set the received object's
   * enabled flag to false.
   */
  private val adapter: DelegateAdapter by lazy {
    FragmentBinder.Builder.bindFragment(
        this,
        viewModel,
        { it.setEnabled(false) },
        { it.enabled = false }
    )
  }

  private fun showFragment() {
    val adFragment = FontSettingsPresenter.getInstance()
        .createFragment(0, StringDecoder.decode(byteArrayOf(), 43))
    // A null result means nothing is added and no event is logged.
    adFragment?.let {
      FragmentUtils.addFragment(
          childFragmentManager,
          it,
          R.id.zj0,
          StringDecoder.decode(byteArrayOf(), 238)
      )
      reportScreenView()
    }
  }

  private fun reportScreenView() {
    val item = viewModel.currentItem.spec
    // Keys and values are decoded at runtime; the current item's url is sent under one key.
    val param: MutableMap<String, String?> = HashMap<String, String?>()
    param[decryptString(byteArrayOf(), 239)] = StringDecoder.decode(byteArrayOf(), 212)
    param[StringDecoder.decode(byteArrayOf(), 149)] = item.url
    param[StringDecoder.decode(byteArrayOf(), 177)] = StringDecoder.decode(byteArrayOf(), 79)
    EventLogger.instance.track(StringDecoder.decode(byteArrayOf(), 101), param as Map<String, Any>?)
  }

  private fun updateItems(list: List<Any>) {
    // The adapter is attached only once, so later calls just swap its items.
    if (binding.recyclerView.adapter == null) {
      binding.recyclerView.adapter = adapter
    }
    adapter.items = list
    adapter.notifyDataSetChanged()
  }

  private fun updateEmptyState(isEmpty: Boolean) {
    // The caller passes list.isNotEmpty(). With 3 items, true hides the empty view and shows the
    // list. With 0 items, the list hides, and the empty view and child fragment appear only while
    // the activity is not resumed.
    val isLandscape =
        AppStarter.instance.isActivityResumed().not() && isEmpty.not()
    binding.emptyView.visibility =
        if (isLandscape) View.VISIBLE else View.GONE
    binding.recyclerView.visibility =
        if (isEmpty) View.VISIBLE else View.GONE
    if (isLandscape) {
      showFragment()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.hq3
  }

  override fun initViews() {
    val list = ArrayList<TypedFlowEvent>()
    val items = viewModel.getItems()
    if (items.isNullOrEmpty().not()) {
      items?.let {
        for (i in items.indices) {
          // For 3 items the types are 0, 1, 1.
          val type = if (i == 0) 0 else 1
          list.add(TypedFlowEvent(type, items[i]))
        }
      }
    }

    updateEmptyState(list.isNotEmpty())
    // Item count, 0 when getItems returns null.
    val isDark = items?.size ?: 0

    val bannerFactory =
        when (isDark) {
          0 -> {
            ClickableBannerViewHolder { activity?.onBackPressed() }
          }

          1 -> {
            BaseViewHolder2()
          }

          else -> {
            IconBannerViewHolder()
          }
        }
    updateItems(list)
  }

  override fun initData() {
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
  }

  override fun getStatusLiveData() {
  }

  override fun createViewModel(): AnimationViewModel {
    // Scoped to the activity, so fragments of the same activity share this instance.
    return ViewModelProvider(
        requireActivity(),
        ItemAdapter()
    ).get(AnimationViewModel::class.java)
  }
}
