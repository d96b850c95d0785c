/*
 * Writes one 4x4 PNG face into the loader's download folder for group 7, sets a running period for
 * that group, and checks that DropResources draws its faces from there.
 */
package app.drop.anim

import android.graphics.Bitmap
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The drop animation's faces come from the downloaded group while its period is running. */
@RunWith(RobolectricTestRunner::class)
class DropResourcesTest {

    @Test fun facesComeFromTheGroupOfTheRunningPeriod() {
        val app = RuntimeEnvironment.getApplication()
        val loader = MultiDiggResourceLoader.getInstance().apply { init(app) }
        val faces = File(app.filesDir, "tt_multi_digg_res/7/face").apply { mkdirs() }
        File(faces, "smile.png").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val now = System.currentTimeMillis()
        loader.digPeriod = MultiDiggResourceLoader.DiggPeriod().apply {
            // The period runs from a minute ago to a minute from now, so the current time falls
            // inside it.
            groupId = 7; startTime = now - 60_000; endTime = now + 60_000
        }

        // With a single face file on disk, five drawables come back for an argument of 3.
        assertEquals(5, DropResources().getRandomDrawables(app, 3).size)
    }
}
