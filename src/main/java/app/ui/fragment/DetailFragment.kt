/*
 * Shows the detail screen for the module held by the activity-scoped LaunchViewModel and reports a
 * single yes/no outcome to the callback given at creation. onViewReady fills in the texts and the
 * icon, then places a Lottie overlay over the action button, either at once or after the button's
 * next layout pass. A click on the button logs an event and reports true. If the current module is
 * not a CacheCleanPlugin, false is reported straight away. The overlay view is removed when the
 * fragment's view is destroyed.
 */
package app.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.battery.clean.task.CacheCleanPlugin
import app.codec2.decryptString
import app.core.model.TriConsumer
import app.launch.flow.LaunchViewModel
import app.monitor.core.EventLogger
import app.ui.animation.overlay.LottieOverlay
import app.ui.base6.BaseFragment
import app.view.binding.DetailBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class DetailFragment : BaseFragment<DetailBinding>() {

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 126)

        /**
         * The callback is kept in a field; each report passes this fragment, the result and false
         * as its third value.
         */
        fun newInstance(callback: TriConsumer<Fragment, Boolean, Boolean>): DetailFragment =
            DetailFragment().apply {
                resultCallback = callback
            }
    }

    private var resultCallback: TriConsumer<Fragment, Boolean, Boolean>? = null
    /**
     * The ViewModel is scoped to the activity, so this fragment reads the module and route the
     * activity already holds; first access needs the fragment attached, or requireActivity throws.
     */
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(requireActivity())[LaunchViewModel::class.java]
    }

    /**
     * Created on first access, normally in bindDetails; onDestroyView also reads it, which creates
     * it there if it was never shown.
     */
    private val overlay: LottieOverlay by lazy {
        LottieOverlay(R.raw.q8q,true, this)
    }

    // Overlay view shown over the action button; removed in onDestroyView
    private var pendingView : View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailBinding {
        return DetailBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        super.onViewReady()
        // bindDetails runs first and may already report false; bindClick still runs afterwards,
        // and a later click finds the callback cleared.
        bindDetails()
        bindClick()
    }

    private fun bindDetails(){
        val info1 = viewModel.currentModule()
        // The type check also smart-casts info1, which is needed to read cachedEntry.
        if(info1 is CacheCleanPlugin) {
            // the module's texts as ItemPickerFragment reads them: its label, its iconText line and its detail
            this.binding.titleText.text = viewModel.currentModule().getModule().label
            this.binding.pathText.text = viewModel.currentModule().getModule().iconText
            this.binding.actionButton.text = viewModel.currentModule().getModule().detail
            val file = info1.cachedEntry
            // With no cached entry, the icon and uri views keep whatever the layout gives them.
            if(file != null){
                this.binding.iconView.setImageDrawable(file.icon)
                this.binding.uriText.text = file.uri
            }
            // Point the overlay at the action button once it is laid out
            val view = this.binding.actionButton
            // 130f goes to showAt's one Float parameter, sizeDp
            if(ViewCompat.isLaidOut(view) && !view.isLayoutRequested){
                // The overlay is shown only while the fragment is visible; otherwise pendingView
                // stays null.
                if(isVisible) {
                    pendingView = overlay.showAt(this.binding.contentLayout, this.binding.actionButton,
                        sizeDp = 130f
                    );
                }
            } else {
                // This waits for the button's next layout so the overlay is placed against its
                // settled bounds.
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the overlay is added once rather
                        // than on every later layout change.
                        v.removeOnLayoutChangeListener(this);
                        if(isVisible) {
                            pendingView = overlay.showAt(
                                binding.contentLayout, binding.actionButton,
                                sizeDp = 130f
                            );
                        }
                    }
                })
            }
        } else {
            dispatchResult(false)
            return
        }
    }

    private fun bindClick() {
        EventLogger.instance.logUserEvent(StringDecoder.decode(byteArrayOf(), 231), viewModel.route.id, decryptString(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 161))
        this.binding.actionButton.setOnClickListener {
            EventLogger.instance.logUserEvent(decryptString(byteArrayOf(), 104), viewModel.route.id, StringDecoder.decode(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 174))
            val layoutBean = viewModel.eventParams().toMutableMap()
            layoutBean[StringDecoder.decode(byteArrayOf(), 67)] = decryptString(byteArrayOf(), 59)
            dispatchResult(true)
        }
    }

    fun dispatchResult(result: Boolean) {
        // The callback is cleared after the first call, so only the first result is delivered and
        // later calls do nothing.
        resultCallback?.accept(this, result, false)
        resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the overlay view saved by bindDetails so it does not outlive the fragment's
        // view.
        overlay.removeFromParent(pendingView)
    }
}
