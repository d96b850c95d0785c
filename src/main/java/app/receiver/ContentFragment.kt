/*
 * Hosts one child fragment chosen from a configuration result, showing a progress bar until there
 * is one. The page type and content id come from the arguments in loadData, and the ViewModel is
 * taken from the activity. Each result from the FontSettingsState singleton's LiveData goes to
 * showResource, which builds a news, item or tabbed category fragment and swaps it in through
 * FragmentUtils. The child is tracked in currentFragment so it can be removed before a replacement
 * and when the view is destroyed.
 */
package app.receiver

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.model.PluginState
import app.codec2.decryptString
import app.common.util.FragmentUtils
import app.core.model.ApiResponse
import app.fontscale.settings.FontSettingsState
import app.log.Logger
import app.news.ui.NewsFragment
import app.parcel.holder.ConfigHolder
import app.paging.loader.ItemFragmentFactory
import app.ui.base.binding.BaseBindingFragment
import app.ui.databinding2.ProgressLayoutBinding
import app.ui.list.viewmodel.TabbedCategoryFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Фрагмент-контейнер: по загруженной конфигурации выбирает и показывает дочерний фрагмент,
 * пока его нет — показывает прогресс
 */
class ContentFragment : BaseBindingFragment<ProgressLayoutBinding, ContentViewModel>() {
    /**
     * The child added last, or null; kept so it can be removed before another is added.
     */
    private var currentFragment: Fragment? = null
    /**
     * Passed to every child this fragment creates; stays 0 when no argument is set.
     */
    private var pageType: Int = 0
    private var contentId: String = ""

    override fun getLayoutId(): Int = R.layout.b4p

    override fun createViewModel(): ContentViewModel {
        // Scoped to the activity, so fragments in the same activity get the same instance.
        return ViewModelProvider(requireActivity())[ContentViewModel::class.java]
    }

    override fun setupViews() {
        // Stays visible until showResource adds a child.
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        FontSettingsState.getInstance().resultLiveData.observe(viewLifecycleOwner) { result ->
            showResource(result)
        }
    }

    override fun loadData() {
        // A missing bundle or key leaves pageType at 0 and contentId empty.
        pageType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 58), 0) ?: 0
        contentId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 126), "") ?: ""
    }

    /**
     * Удаляет текущий фрагмент
     */
    private fun removeCurrentFragment() {
        currentFragment?.let { fragment ->
            FragmentUtils.removeFragment(childFragmentManager, fragment)
        }

        // Cleared so a later call does not try to remove the same fragment again.
        currentFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A recreated view starts with no child and shows progress until the next result.
        removeCurrentFragment()
    }

    /**
     * Отображает результат
     */
    private fun showResource(resource: ApiResponse<PluginState>) {
        // Failed results and successful ones with null data both give null, which keeps the
        // progress bar shown.
        val savedFragment = if (resource.isSuccess()) {
            val searchListConfig = resource.data
            if (searchListConfig == null) {
                Logger.e(
                    ConfigHolder,
                    decryptString(byteArrayOf(), 39),
                    decryptString(byteArrayOf(), 93)
                )

                null
            } else if (searchListConfig.name == decryptString(byteArrayOf(), 51)) {
                // The name check comes first, so a matching name gives a news fragment whatever
                // the page type.
                NewsFragment.newInstance(pageType, contentId)
            } else if (pageType == 1) {
                // Reached only when the name does not match; for example, pageType 1 gives an item
                // fragment for contentId, and pageType 2 gives a tabbed category.
                ItemFragmentFactory.adapter.create(contentId, null)
            } else {
                TabbedCategoryFragment.newInstance(pageType, contentId)
            }
        } else {
            null
        }
        // Any non-null result replaces the current child, even one of the same type.
        if (savedFragment != null) {
            removeCurrentFragment()

            currentFragment = savedFragment

            binding.progressBar.visibility = View.GONE

            FragmentUtils.addFragment(childFragmentManager, savedFragment, R.id.kp8)
        } else {
            // Показываем прогресс, пока нет фрагмента для отображения
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    companion object Factory {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 9)

        private val KEY_PAGE_TYPE = decryptString(byteArrayOf(), 65)
        private val KEY_CONTENT_ID = decryptString(byteArrayOf(), 204)

        /**
         * Создает новый экземпляр ContentFragment
         * @param pageType Тип страницы
         * @param contentId Идентификатор контента
         */
        fun create(pageType: Int, contentId: String): ContentFragment {
            val args = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), 119), pageType)
                putString(StringDecoder.decode(byteArrayOf(), 164), contentId)
            }

            return ContentFragment().apply {
                arguments = args
            }
        }
    }
}
