/*
 * Uses a Lottie animation as the fragment's whole view and starts playing it as soon as the view
 * is created.
 */
package app.ui.banner2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ginkgo.android.R

/** The analysing stage of a feature's result page ([app.config.model.AdLoaderApi.ANALYTICS]): a looping animation. */
class AnalyticsHub : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LottieAnimationView(inflater.context).apply {
            setAnimation(R.raw.las)
            // A repeat count of -1 is Lottie's infinite repeat, so the animation loops for as long
            // as the view exists.
            repeatCount = -1
            playAnimation()
        }
}
