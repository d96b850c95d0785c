/*
 * Loads bubble cards through BubbleCardFactory with DPWidgetBubbleParams and inspects the returned
 * BubbleCardItem's view. The first test covers the title, the icon's visibility and dp-sized
 * bounds, the background color and the scene name. The second covers the fallback title and hidden
 * icon. The content SDK's InnerManager gets the test application as its context before each test,
 * and load expects the factory's callback before loadCard returns.
 */
package app.ui.bubble.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tnc.util.ScreenUtils2
import com.bytedance.sdk.dp.DPWidgetBubbleParams
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.dp.utils.InnerManager
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The content SDK's bubble card: the factory answers a card element whose view shows the params. */
@RunWith(RobolectricTestRunner::class)
class BubbleCardFactoryTest {
    @Before fun sdkContext() = InnerManager.setContext(RuntimeEnvironment.getApplication())

    private fun load(params: DPWidgetBubbleParams): IDPElement {
        var element: IDPElement? = null
        BubbleCardFactory.getInstance().loadCard(params, object : IDPWidgetFactory.Callback {
            // An error from the factory fails the test with its message.
            override fun onError(code: Int, message: String?) { throw AssertionError(message) }
            override fun onSuccess(e: IDPElement) { element = e }
        })
        // loadCard must have called onSuccess before returning, or element is still null and !!
        // throws.
        return element!!
    }

    @Test fun loadedCardShowsTitleAndSizedIconAndIsBuiltOnce() {
        val params = DPWidgetBubbleParams.obtain().apply { mTitleText = "Watch"; mIconWidth = 20; mIconHeight = 24; mBackgroundColor = Color.RED }
        val item = load(params) as BubbleCardItem

        val view = item.getView() as BubbleCardView
        assertEquals("open_sv_daoliu_card", view.sceneName)
        assertEquals("Watch", view.findViewById<TextView>(R.id.bubble_card_title).text.toString())
        val icon = view.findViewById<ImageView>(R.id.bubble_card_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        // Icon sizes are in dp, so 20 and 24 go through ScreenUtils2.dp; at density 2 that would
        // be 40 and 48 pixels.
        assertEquals(ScreenUtils2.dp(20f), icon.layoutParams.width)
        assertEquals(ScreenUtils2.dp(24f), icon.layoutParams.height)
        // The container's background is a GradientDrawable whose color state list defaults to the
        // params' background color.
        assertEquals(Color.RED, (view.findViewById<View>(R.id.bubble_card_container).background as GradientDrawable).color!!.defaultColor)
        // A second getView returns the same view, so the item builds its view only once.
        assertSame(view, item.getView())
    }

    /**
     * An empty title falls back to the default title string resource, and mShowIcon = false sets
     * the icon to GONE, which takes no layout space.
     */
    @Test fun noTitleFallsBackToDefaultAndHiddenIconIsGone() {
        val params = DPWidgetBubbleParams.obtain().apply { mTitleText = ""; mShowIcon = false }
        val view = load(params).let { (it as BubbleCardItem).getView() }

        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.bubble_card_default_title),
            view.findViewById<TextView>(R.id.bubble_card_title).text.toString())
        assertEquals(View.GONE, view.findViewById<ImageView>(R.id.bubble_card_icon).visibility)
    }
}
