/*
 * Builds a routed screen with a toolbar, four icon buttons and an ad container. initViews styles
 * the toolbar, makes its back button finish the host activity, and then starts the ad load into
 * the container. onInitView wires the icons: the first, third and fourth look up a service in
 * FragmentCache by a decoded key and open its title as a route, and the second toggles the torch.
 * Every icon click also reports an event through ViewEventReporter. onReady observes the torch
 * state so the second icon's image follows it.
 */
package app.databinding3

import android.graphics.Typeface
import androidx.lifecycle.ViewModelProvider
import app.ads.AdListener
import app.ads.AppConfig
import app.ads.ViewGroupHost
import app.binding.mapper4.extensions.openRoute
import app.binding.mapper4.extensions.setOnClick
import app.codec2.decryptString
import app.core.databinding3.layout.ToolbarLayoutBinding
import app.fragments.FragmentCache
import app.torch2.TorchController
import app.ui.base3.BaseFragment
import app.viewmodel.DefaultViewModel
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Router(path = "/common/wp01/detail")
class DetailFragment : BaseFragment<ToolbarLayoutBinding, DefaultViewModel>(
    R.layout.wny
) {

    /**
     * Created on first access, so the click handler in onInitView and the observer in onReady
     * share one controller.
     */
    private val presenter by lazy { TorchController(this) }

    private fun loadAd() {
        val config = AppConfig
        val lifecycle = lifecycle
        val key1 = config.label
        val key2 = config.description
        val container = binding.container

        // Ties the ad to this fragment's lifecycle and hosts it in binding.container, wrapped as a
        // ViewGroupHost.
        config.openWithLifecycle(
            lifecycle,
            key1,
            key2,
            ViewGroupHost(container),
            0,
            DetailAdListener()
        )
    }

    override fun onInitView() {

        binding.run {

            firstIcon.setOnClick {
                // If there is no service or its title is null, nothing opens, but the event below
                // is still reported.
                FragmentCache.getService(StringDecoder.decodeString(byteArrayOf(), 123))?.title?.let { bridge ->
                    requireActivity().openRoute(bridge)
                }

                ViewEventReporter.reportError()
            }

            thirdIcon.setOnClick {
                FragmentCache.getService(decryptString(byteArrayOf(), 69))?.title?.let { bridge ->
                    requireActivity().openRoute(bridge)
                }

                ViewEventReporter.reportPageView()
            }

            secondIcon.setOnClick {

                // The icon image is not changed here; it updates only through the torchState
                // observer in onReady.
                presenter.toggleTorch()

                ViewEventReporter.reportButtonClick()
            }

            fourthIcon.setOnClick {

                FragmentCache.getService(StringDecoder.decodeString(byteArrayOf(), 180))?.title?.let { route ->
                    requireActivity().openRoute(route)
                }

                ViewEventReporter.reportAppOpen()
            }
        }
    }

    override val windowOption: Boolean get() {
        return true
    }

    override fun onReady() {
        // Uses viewLifecycleOwner, so updates stop once the view is destroyed even if the fragment
        // lives on.
        presenter.torchState.observe(viewLifecycleOwner) { isOn ->

            val icon = if (isOn) {
                R.drawable.was
            } else {
                R.drawable.wm1
            }

            binding.secondIcon.setImageResource(icon)
        }
    }

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    override fun initViews() {
        binding.run {

            toolbar.toolbarText(decryptString(byteArrayOf(), 7))

            toolbar.setTitleSize(24f)

            toolbar.setTitleTypeface(Typeface.DEFAULT_BOLD)

            toolbar.setBackIcon(R.drawable.wl5)

            // Finishes the whole host activity rather than popping just this fragment.
            toolbar.setOnBackClick {
                requireActivity().finish()
            }
        }

        loadAd()
    }

    // Relies on the listener's default callbacks.
    class DetailAdListener : AdListener
}
