/*
 * Verifies that LottieHelper.playWithCallback starts playback on the view it is given, by watching
 * playAnimation through an anonymous subclass.
 */
package app.haptics.feedback

import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The progress page's animations (ProgressFragment) are started by playWithCallback. */
@RunWith(RobolectricTestRunner::class)
class LottieHelperTest {
    @Test fun playWithCallbackStartsTheAnimation() {
        var played = false
        val view = object : LottieAnimationView(RuntimeEnvironment.getApplication()) {
            // Records the call and still runs the real playAnimation, so the view behaves as
            // usual.
            override fun playAnimation() { played = true; super.playAnimation() }
        }
        LottieHelper.playWithCallback(view, LottieHelper.firstAnimationRes)
        assertTrue(played)
    }
}
