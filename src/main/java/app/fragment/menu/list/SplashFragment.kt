package app.fragment.menu.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.common.UrlOpener
import app.core.model.ValueCallback2
import app.model.OverlayConfig
import app.ui.base6.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * The overlay page that [ListFragmentFactory] makes: it plays the config's animation ([OverlayConfig.hint], a Lottie
 * URL); a tap opens the config's deep link ([OverlayConfig.footer]) and closes the host, as does an animation that
 * fails to load. When its view goes, the callback gets how often the link was opened.
 */
class SplashFragment : Fragment() {
    private val config: OverlayConfig? get() = arguments?.getParcelable(ARG_CONFIG)
    private var callback: ValueCallback2<Int>? = null
    private var openCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LottieAnimationView(inflater.context).apply {
            setFailureListener { closeHost() }
            repeatCount = LottieDrawable.INFINITE
            config?.hint?.takeIf { it.isNotEmpty() }?.let { setAnimationFromUrl(it) }
            setOnClickListener { openLink() }
            playAnimation()
        }
    }

    private fun openLink() {
        val link = config?.footer
        if (!link.isNullOrEmpty()) {
            openCount++
            UrlOpener { }.openUri(link, activity)
        }
        closeHost()
    }

    private fun closeHost() {
        (activity as? BaseActivity)?.cancelScreen() ?: activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback?.accept(openCount)
        callback = null
    }

    companion object {
        private const val ARG_CONFIG = "config"

        @JvmStatic
        fun create(config: OverlayConfig, callback: ValueCallback2<Int>): SplashFragment {
            return SplashFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
                this.callback = callback
            }
        }
    }
}
