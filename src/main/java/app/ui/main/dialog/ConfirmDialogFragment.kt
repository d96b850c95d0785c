/*
 * Full-screen dialog fragment that shows the title of the current entry from the activity-scoped
 * AnimationViewModel and hosts two child fragments. createBinding inflates the layout and then
 * calls setupToolbar. setupToolbar reports the title, sets the toolbar and its close button, adds
 * the children, and registers a page-change callback. That callback dismisses the dialog and sets
 * result code INITIAL_POSITION. The close button reports an event, opens an ARouter route and
 * finishes the host activity.
 */
package app.ui.main.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.EventTracker
import app.base.dialog.BaseDialogFragment
import app.ui.banner2.BannerFragment
import app.ui.main.dialog.ConfirmDialogBinding
import com.tk.pws.StringDecoder as DecryptKt
import app.lottie.playback.AnimationViewModel
import app.navigation2.FragmentNavigator
import app.records.list.ResultsFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

internal class ConfirmDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 197)
        const val INITIAL_POSITION = 0

        /**
         * Kept in the companion, so the dialog is passed in explicitly. Finishing the host
         * activity also tears down this dialog, so nothing else dismisses it on close.
         */
        private fun onCloseClicked(dialog: ConfirmDialogFragment, view: View) {
            EventTracker.instance.reportValueEvent13(
                StringDecoder.decode(
                    byteArrayOf(),
                    154
                )
            )
            // Navigate via ARouter and finish the activity
            ARouter.getInstance()
                .build(
                    DecryptKt.decrypt(
                        byteArrayOf(),
                        229
                    )
                )
                .navigation()
            dialog.requireActivity().finish()
        }
    }

    private lateinit var binding: ConfirmDialogBinding

    /**
     * Fetched from the activity's ViewModelStore, so it is the same instance ItemListFragment
     * gets. It is lazy so that requireActivity runs only after the fragment is attached.
     */
    private val activityViewModel: AnimationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)
    }

    /**
     * Width and height both report MATCH_PARENT to the base dialog.
     */
    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Each child is created once per dialog instance. stateHolder is the same object that is added
     * in setupChildFragments and that receives the page-change callback.
     */
    private val stateHolder: BannerFragment by lazy { BannerFragment() }
    private val resultHolder: ResultsFragment by lazy { ResultsFragment() }

    /**
     * The children go into childFragmentManager, so their lifecycle follows this dialog. The
     * container ids come from binding, which must already be inflated.
     */
    private fun setupChildFragments() {
        with(FragmentNavigator.instance) {
            addFragment(childFragmentManager, stateHolder, binding.stateContainer.id)
            addFragment(childFragmentManager, resultHolder, binding.resultContainer.id)
        }
    }

    private fun setupToolbar() {
        // The same title string is sent to the tracker and shown on the toolbar.
        val title = activityViewModel.getCurrentEntry().title
        // Report title
        EventTracker.instance.reportValueEvent07(title)

        binding.toolbarLayout.toolbar.apply {
            this.title = title
            setNavigationOnClickListener { view -> onCloseClicked(this@ConfirmDialogFragment, view) }
        }
        // The children are attached before the page-change callback is registered on stateHolder.
        setupChildFragments()

        // Handle page change event
        stateHolder.setOnPageChanged(
            callback = {
                dismissAllowingStateLoss()
                setResultCode(INITIAL_POSITION)
            }
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // binding must be assigned before setupToolbar. That method and setupChildFragments read
        // this lateinit field, and reading it earlier throws UninitializedPropertyAccessException.
        binding = ConfirmDialogBinding.inflate(inflater, container, false)
        setupToolbar()
        return binding
    }

    override fun getTheme(): Int = R.style.jiy

    override fun onDestroyHook() {
        // No cleanup needed currently
    }
}
