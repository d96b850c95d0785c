/*
 * Fragment whose title view shows a toast when clicked. Its view model comes from a
 * ViewModelProvider scoped to this fragment.
 */
package app.databinding6

import androidx.lifecycle.ViewModelProvider
import app.feature.base.ui.BaseFragment
import app.feature.base.util.bindClick
import app.feature.base.util.showToast
import app.viewmodel.DefaultViewModel
import app.ui.binding5.ListItemBinding
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Router(path = "")
class PhotoPreviewFragment : BaseFragment<ListItemBinding, DefaultViewModel>(R.layout.kl1) {

    override fun onInitView() {
        // Click handling is set up in onInitView, and initViews below is left empty.
        fragmentBinding.apply {
            titleView.bindClick {
                showToast(
                    it.context, StringDecoder.decode(
                        byteArrayOf(), 128
                    )
                )
            }

        }
    }

    override fun initViews() {

    }

    /**
     * Because the provider is scoped to this fragment, it returns the same view model across
     * configuration changes while the fragment is alive.
     */
    override fun createViewModel(): DefaultViewModel = ViewModelProvider(this)[DefaultViewModel::class.java]
}
