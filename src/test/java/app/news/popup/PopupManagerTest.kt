package app.news.popup

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.core.DevInfo
import com.bytedance.sdk.dp.utils.InnerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The feed's dislike popup: a card's dislike button opens it over the card. PopupManager places the card by screen
 * coordinates in the dialog's full-screen window, so the window's content starts at the screen's corner (no inset
 * dialog background around it).
 */
@RunWith(RobolectricTestRunner::class)
class PopupManagerTest {
    @Test fun showDislikeOpensTheDislikePopup() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InnerManager.setContext(activity.application)
        val anchor = View(activity).also { activity.setContentView(it) }

        PopupManager.getInstance().showDislike(activity, anchor, null)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DislikeDialog && dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { dialog.findViewById<View>(android.R.id.content).getLocationOnScreen(it) }
        assertEquals(listOf(0, 0), at.toList())
    }

    /** With the extra-large font the popup takes the large rows; the last row's divider is hidden. */
    @Test fun extraLargeFontShowsTheLargeRowsWithoutTheLastDivider() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InnerManager.setContext(activity.application)
        val anchor = View(activity).also { activity.setContentView(it) }
        DevInfo.sArticleDetailListFontStyle = DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
        try {
            PopupManager.getInstance().showDislike(activity, anchor, null)
        } finally {
            DevInfo.sArticleDetailListFontStyle = DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
        }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DislikeDialog && dialog.isShowing)
        assertEquals(View.INVISIBLE, dialog.window!!.decorView.findViewWithTag<View>("divider").visibility)
    }
}
