/*
 * Builds TextBannerView and CircleProgressView from Robolectric attribute sets and checks the
 * field each attribute lands in. The first banner test sets six attributes, and the second uses an
 * empty set to show the defaults. The progress test sets only the maximum and records the bar
 * heights the view reports while drawing.
 */
package app.ui.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import org.robolectric.RuntimeEnvironment
import com.ginkgo.android.R
import com.prisaria.core.widget.banner.TextBannerView
import com.ui.progress.CircleProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The custom views read their XML attributes by the index of each obtainStyledAttributes array. */
@RunWith(RobolectricTestRunner::class)
class CustomViewAttrsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun textBannerReadsEachAttributeAtItsIndex() {
        // The values are raw XML strings, so "2500", "true" and "#FF112233" are parsed by the
        // view's own typed-array reads.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.mr9, "2500")
            .addAttribute(R.attr.wtv, "true")
            .addAttribute(R.attr.zoe, "#FF112233")
            .addAttribute(R.attr.jbp, "1")
            .addAttribute(R.attr.e31, "1")
            .addAttribute(R.attr.u7t, "1")
            .build()
        val view = TextBannerView(context, attrs)
        assertEquals(2500, view.interval)
        assertTrue(view.singleLine)
        assertEquals(0xFF112233.toInt(), view.textColor)
        assertEquals(R.anim.boa, view.inAnimRes)
        assertEquals(R.anim.jea, view.outAnimRes)
        // With jbp, e31 and u7t each set to 1, the view takes the boa and jea animations and adds
        // underline to anti-aliasing.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG, view.paintFlags)
    }

    @Test
    fun textBannerWithoutAttributesKeepsStyleTwoAndAntiAliasOnly() {
        val view = TextBannerView(context, Robolectric.buildAttributeSet().build())
        assertEquals(R.anim.nes, view.inAnimRes)
        assertEquals(R.anim.gx5, view.outAnimRes)
        assertEquals(Paint.ANTI_ALIAS_FLAG, view.paintFlags)
    }

    @Test
    fun circleProgressBarHeightFollowsProgressOverXmlMax() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.barMaxProgress, "100").build()
        // The maximum of 100 comes from XML; the listener's argument is a height in pixels, not
        // the progress value.
        val view = CircleProgressView(context, attrs)
        val heights = mutableListOf<Int>()
        view.setOnProgressChangeListener(object : CircleProgressView.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int) { heights += progress }
        })
        view.layout(0, 0, 40, 200)
        val canvas = Canvas(Bitmap.createBitmap(40, 200, Bitmap.Config.ARGB_8888))
        // A progress of 25 out of 100 on a 200 px tall view gives a height of 50.
        view.setProgress(25)
        view.draw(canvas)
        // no progress still shows a sliver of 5%
        view.setProgress(0)
        view.draw(canvas)
        // One height is recorded per draw: 50, then 10, which is a twentieth of 200.
        assertEquals(listOf(50, 10), heights)
    }
}
