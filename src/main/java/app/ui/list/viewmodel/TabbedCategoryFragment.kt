/*
 * Shows a tabbed pager of pages that are loaded through an activity-scoped ListViewModel. loadData
 * reads a position and a title from the arguments, registers the title with PluginHub, and then
 * calls loadPages, which shows the progress bar and asks the view model for that page. The
 * observed result either fills the adapter and the tab titles or shows the empty view. Tab
 * selection moves the pager and notifies PluginHub, and the resume and destroy callbacks use the
 * same title key.
 */
package app.ui.list.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.ginkgo.android.R
import com.google.android.material.tabs.TabLayout
import com.tk.pws.StringDecoder
import app.auth.model.ParcelableStringPair
import app.fontscale.settings.FontSettingsState
import app.account.sync.SyncManager
import app.codec2.decryptString
import app.core.model.ApiResponse
import app.dispatch2.MessageBuilder
import app.dispatch2.PluginHub
import app.log.logPrefixed
import app.paging.loader.ItemFragmentFactory
import app.parcel.holder.ConfigHolder
import app.ui.base.binding.BaseBindingFragment
import app.ui.databinding2.TabPagerBinding

class TabbedCategoryFragment : BaseBindingFragment<TabPagerBinding, ListViewModel>() {

  /**
   * Stays -1 until loadData runs; it is then both the page requested from the view model and the
   * value compared with pendingLevel on destroy.
   */
  private var selectedPosition = -1
  private var categoryTitle = ""

  private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

  override fun getLayoutId() = R.layout.tab_pager

  override fun createViewModel(): ListViewModel {
    // Scoping to the activity lets fragments in the same activity share one ListViewModel and its
    // pages LiveData.
    return ViewModelProvider(requireActivity(), ListViewModelFactory())
      .get(ListViewModel::class.java)
  }

  override fun setupViews() {
    binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(binding.viewPager))
    binding.tabLayout.setupWithViewPager(binding.viewPager)
    // Tapping the empty view retries the load.
    binding.includedBinding.root.setOnClickListener { loadPages() }
  }

  override fun observeData() {
    viewModel.pages.observe(viewLifecycleOwner) { applyState(it) }
  }

  override fun loadData() {
    // Missing arguments give position 0 and an empty title.
    selectedPosition = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 30)) ?: 0
    categoryTitle = arguments?.getString(StringDecoder.decode(byteArrayOf(), 16), "") ?: ""
    // The title must be set before this call, because PluginHub is keyed by it here and in resume,
    // destroy and notifyEvent.
    PluginHub.create(categoryTitle)
    loadPages()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    PluginHub.destroy(categoryTitle)
    // The sync runs only when this fragment's position equals the pending level.
    if (selectedPosition == FontSettingsState.getInstance().pendingLevel) {
      SyncManager.getInstance().syncWithCallback()
    }
  }

  override fun onResume() {
    super.onResume()
    PluginHub.resume(categoryTitle)
  }

  private fun loadPages() {
    ConfigHolder.logPrefixed(decryptString(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 1) + this)
    // The progress bar stays visible and the empty view hidden until applyState receives a result.
    binding.progressBar.visibility = View.VISIBLE
    binding.includedBinding.root.visibility = View.GONE
    viewModel.loadPage(selectedPosition)
  }

  private fun applyState(response: ApiResponse<List<ParcelableStringPair>>) {
    binding.progressBar.visibility = View.GONE
    // A successful response with an empty list also takes the else branch.
    if (response.isSuccess() && !response.data.isNullOrEmpty()) {
      showItems(response.data!!)
    } else {
      // Pages already shown stay; the empty view appears only when there are none
      if (pagerAdapter.itemsData.isNullOrEmpty()) {
        binding.includedBinding.root.visibility = View.VISIBLE
      }
    }
  }

  private fun showItems(items: List<ParcelableStringPair>) {
    // The adapter is attached on the first non-empty result; later results only replace itemsData,
    // whose setter calls notifyDataSetChanged.
    if (binding.viewPager.adapter == null) {
      binding.viewPager.adapter = pagerAdapter
    }
    pagerAdapter.itemsData = items
    // This must follow the itemsData assignment, because setupWithViewPager rebuilds the tabs from
    // the adapter when its data changes.
    bindTabTitles()
  }

  private fun bindTabTitles() {
    for (i in 0 until binding.tabLayout.tabCount) {
      val tab = binding.tabLayout.getTabAt(i) ?: continue
      // A tab with no matching item is left untitled.
      val item = pagerAdapter.itemsData?.get(i) ?: continue
      tab.setText(item.first)
      tab.setCustomView(MessageBuilder.createTextView(requireContext(), item))
    }
  }

  inner class TabSelectionListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
      if (tab == null) return
      viewPager.currentItem = tab.position
      val item = pagerAdapter.itemsData?.get(tab.position)
      // An empty name is sent when no item is found for the tab.
      PluginHub.notifyEvent(categoryTitle, item?.first ?: "")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
  }

  /**
   * With this behavior only the visible page is resumed; the others stay started.
   */
  inner class TabPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var itemsData: List<ParcelableStringPair>? = null
      set(v) { field = v; notifyDataSetChanged() }

    /**
     * Each page is built from the category title and the pair at that position.
     */
    override fun getItem(position: Int): Fragment =
      ItemFragmentFactory.create(categoryTitle, itemsData?.get(position))

    override fun getCount() = itemsData?.size ?: 0
  }

  companion object {
    @JvmField
    val cacheKey = decryptString(byteArrayOf(), 81)
    private val PAGE_ARG_KEY = StringDecoder.decode(byteArrayOf(), 227)
    private val TITLE_ARG_KEY = StringDecoder.decode(byteArrayOf(), 158)

    /**
     * Puts the position and title into a Bundle set as the new fragment's arguments.
     */
    fun newInstance(position: Int, title: String): TabbedCategoryFragment {
      val args = Bundle()
      args.putInt(decryptString(byteArrayOf(), 0), position)
      args.putString(StringDecoder.decode(byteArrayOf(), 18), title)
      return TabbedCategoryFragment().apply { arguments = args }
    }
  }
}
