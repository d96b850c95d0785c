/*
 * Hosts a news feed inside a progress frame. It reads a tab type and keyword from its arguments,
 * shows the progress bar and asks the view model for a token, then watches the shared SDK init
 * result. When that result is true, the progress bar is hidden and the view model's news fragment
 * is placed in a child container. When it is false, initialization is started again with whatever
 * token the view model holds.
 */
package app.news.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString
import app.common.util.FragmentUtils
import app.dispatch2.SolveVikInitializer
import app.ui.base.binding.BaseBindingFragment
import app.ui.databinding2.ProgressFrameBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * 新闻资讯Fragment
 */
class NewsFragment : BaseBindingFragment<ProgressFrameBinding, NewsViewModel>() {

    companion object {
        @JvmField
        val tabTypeKey: String = decryptString(byteArrayOf(), 77)
        private val stateKey: String = StringDecoder.decode(byteArrayOf(), 32)
        private val unusedKey: String = decryptString(byteArrayOf(), 37)
        /**
         * Stores the tab type and keyword in the argument bundle rather than in fields, so the
         * framework keeps them when it recreates the fragment.
         */
        fun newInstance(tabType: Int, keyword: String): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), 191), tabType)
            args.putString(StringDecoder.decode(byteArrayOf(), 52), keyword)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.xog

    override fun createViewModel(): NewsViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)

    private var tabType: Int = 0
    private var keyword: String = ""

    override fun setupViews() {
        // 无需额外初始化
    }

    override fun loadData() {
        // If the arguments are missing or the key is absent, the current value is kept, so tabType
        // stays 0 by default.
        tabType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 230), tabType) ?: tabType
        keyword = arguments?.getString(decryptString(byteArrayOf(), 50), "") ?: ""
        binding.progressBar.visibility = View.VISIBLE
        viewModel.fetchToken()
    }

    override fun observeData() {
        // A false result calls initSdk again with viewModel.token, which is still null if
        // fetchToken has not resolved one.
        SolveVikInitializer.initResult.observe(viewLifecycleOwner) { success ->
            if (success) {
                showNewsFragment()
            } else {
                SolveVikInitializer.initSdk(requireContext(), viewModel.token)
            }
        }
    }

    /**
     * Reads tabType as loadData left it, so the widget type depends on the arguments read before
     * the result arrived.
     */
    private fun showNewsFragment() {
        binding.progressBar.visibility = View.GONE
        val fragment = viewModel.createNewsFragment(tabType)
        FragmentUtils.showFragment(childFragmentManager, fragment, R.id.kp8)
    }

}
