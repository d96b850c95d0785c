/*
 * Attaches an AutoSizeTextView with a 20 px base size and changes the app-wide TextSizeManager
 * level around it. While the view is attached, its size is the base times the level's scale. After
 * the view is removed, a change to SMALL leaves it at the LARGE value.
 */
package app.ui.textsize

import android.os.Looper
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.core.app.AppContext
import app.core.common.text.TextSizeManager
import app.storage.kv.CachedKeyValue
import com.pelladex.wvq.AutoSizeTextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Texts on screen follow the app's text size setting while attached, and stop following once detached. */
@RunWith(RobolectricTestRunner::class)
class AutoTextSizerTest {
    @Test fun attachedTextFollowsTheTextSizeSetting() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        CachedKeyValue.initMmkv()
        val sizes = TextSizeManager.getInstance()
        // setSizeIndex takes the level minus one.
        sizes.setSizeIndex(TextSizeManager.MEDIUM - 1)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val text = AutoSizeTextView(activity).apply { setBaseTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }

        root.addView(text)
        // Idling for 100 ms lets work the view queued on attach run before the first check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(20f * TextSizeManager.SCALE_MEDIUM, text.textSize, 0.01f)
        sizes.setSizeIndex(TextSizeManager.LARGE - 1)
        // There is no idling here: while the view is attached, the new size is applied as soon as
        // the setting changes.
        assertEquals(20f * TextSizeManager.SCALE_LARGE, text.textSize, 0.01f)

        root.removeView(text)
        // The same 100 ms is given after removal, so detach handling has run before the setting
        // changes again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        sizes.setSizeIndex(TextSizeManager.SMALL - 1)
        assertEquals(20f * TextSizeManager.SCALE_LARGE, text.textSize, 0.01f)
        sizes.setSizeIndex(TextSizeManager.MEDIUM - 1) // the setting is one app-wide instance: leave it as found
    }
}
