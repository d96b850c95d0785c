/*
 * Shows a routed tab fragment that, on its first resume, asks FragmentCache for a fragment by a
 * decoded key and places it in its own frame container through the child fragment manager. Its
 * view model comes from the hosting activity.
 */
package app.binding

import app.binding.layout.BaseLayoutBinding
import app.context2.FragmentUtils
import app.fragments.FragmentCache
import app.ui.base3.BaseFragment
import app.viewmodel.DefaultViewModel
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Router(path = "/common/eye/tab")
class EyeTabFragment :
    BaseFragment<BaseLayoutBinding, DefaultViewModel>(R.layout.i9v) {

    /**
     * Because the provider is scoped to the activity, every fragment in that activity that asks
     * for DefaultViewModel gets the same instance.
     */
    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(requireActivity())[DefaultViewModel::class.java]
    }

    override fun onFirstResume() {
        val binding = this.binding
        // 按键取对应的 Fragment 实例,放入子容器
        val fragment = FragmentCache
            .createFragment(StringDecoder.decode(byteArrayOf(), 61))
        // When the cache returns null, nothing is shown and the container stays empty.
        fragment?.let {
            FragmentUtils.showFragment(
                getChildFragmentManager(), binding.frameContainer.getId(), fragment
            )
        }
    }

    override fun initViews() {

    }

}
