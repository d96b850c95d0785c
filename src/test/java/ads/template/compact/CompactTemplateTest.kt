/*
 * Robolectric test of CompactTemplate. A small CardItem carries a title, a description, an ad view
 * already held by another FrameLayout and an action text, plus a viewFactory callback that records
 * the views passed to it. After createView and registerView into a fresh parent, the ad view must
 * have moved into the binding's media container and the title and action texts must be set. The
 * recorded list must include the media container, title view and action button.
 */
package ads.template.compact

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.core.model.BiCallback
import app.page.controller.CardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A native ad rendered into the compact template: its view in the media container, its texts in the template's views. */
@RunWith(RobolectricTestRunner::class)
class CompactTemplateTest {
    @Test fun theAdViewAndTextsGoIntoTheTemplateAndItsViewsAreRegistered() {
        val context: Context = RuntimeEnvironment.getApplication()
        val adView = View(context)
        FrameLayout(context).addView(adView)
        val item = CardItem(CardItem.TYPE_SMALL, "title", "desc", adView, 0, null, "", "open", null)
        var registered: List<View> = emptyList()
        item.viewFactory = BiCallback<ViewGroup, List<View>> { _, views -> registered = views }
        val template = CompactTemplate()
        val parent = FrameLayout(context)

        template.createView(context, parent, item)
        template.registerView(context, parent, item)

        assertSame(template.binding.mediaContainer, adView.parent)
        assertEquals("title", template.binding.titleView.text.toString())
        assertEquals("open", template.binding.actionButton.text.toString())
        assertTrue(registered.containsAll(listOf(template.binding.mediaContainer, template.binding.titleView, template.binding.actionButton)))
    }
}
