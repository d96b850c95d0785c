/*
 * Shows VideoPlayerDialog in a Robolectric FragmentActivity, finds its VideoView in the dialog
 * window's view tree, and drives the player's listeners through Robolectric's VideoView shadow.
 * The looper is idled after each step, since showing, dismissing and restoring the dialog run
 * through posted fragment work.
 */
package app.onboarding.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import app.ui.base6.useTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery's video preview (GalleryActivity shows it for a tapped video): it plays the file and closes when the video ends or cannot play. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerDialogTest {
    /**
     * Depth-first search returning the first VideoView found, or null when the tree has none.
     */
    private fun videoIn(view: View): VideoView? = when (view) {
        is VideoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { videoIn(view.getChildAt(it)) }
        else -> null
    }

    private fun show(): Pair<VideoPlayerDialog, VideoView> {
        // The app's Application sets the component that the screen's sizes are read through.
        useTestApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VideoPlayerDialog.create("/sdcard/clip.mp4")
        dialog.show(activity.supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to videoIn(dialog.requireDialog().window!!.decorView)!!
    }

    @Test fun thePreviewPlaysTheFileAndClosesWhenItEnds() {
        val (dialog, video) = show()
        assertEquals("/sdcard/clip.mp4", shadowOf(video).videoPath)
        assertTrue(dialog.isAdded)

        // Fires the completion listener the dialog registered, passing a null player, which that
        // listener must tolerate.
        shadowOf(video).onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded false means the dialog fragment was dismissed, not merely hidden.
        assertFalse(dialog.isAdded)
    }

    @Test fun aFileThatCannotPlayClosesThePreview() {
        val (dialog, video) = show()
        // What code 1 is MediaPlayer's unknown-error value, with extra 0.
        shadowOf(video).onErrorListener.onError(null, 1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test fun thePreviewKeepsItsFileWhenTheScreenIsRecreated() {
        useTestApplication()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        VideoPlayerDialog.create("/sdcard/clip.mp4").show(controller.get().supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation destroys the activity and the fragment manager rebuilds the dialog under its
        // tag in the new one, so the path can only come from state the fragment restored.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("video") as VideoPlayerDialog
        assertEquals("/sdcard/clip.mp4", shadowOf(videoIn(dialog.requireDialog().window!!.decorView)!!).videoPath)
    }
}
