/*
 * Plays a raw sound through AudioPlayer, releases it, pauses and resumes the owning activity, then
 * plays again. Every MediaPlayer that Robolectric creates is recorded, so the test can show that a
 * second player is made and is playing.
 */
package app.databinding6

import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import app.ui.base6.useTestApplication
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** The guide pages' sound player follows its owner's lifecycle. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    @Test fun afterReleaseTheScreenPausesAndTheNextSoundPlays() {
        useTestApplication()
        val created = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
        // Gives every data source a default MediaInfo so the shadow players can prepare the raw
        // resource.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, shadow -> created += player to shadow }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val player = AudioPlayer(controller.get())
        player.playResource(R.raw.bg6).togglePlayback()
        // Once made, a player that is used after release throws IllegalStateException, as on a device.
        created.forEach { it.second.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        player.release()
        // Pausing and resuming after release must not touch the released player, which now throws.
        controller.pause()
        controller.resume()

        player.playResource(R.raw.bg6).togglePlayback()
        assertEquals(2, created.size)
        assertTrue(created[1].first.isPlaying)
    }
}
