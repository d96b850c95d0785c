package app.binding.generated2

import android.content.ContentUris
import android.database.MatrixCursor
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The media scanner turns the rows of the media store into items. */
@RunWith(RobolectricTestRunner::class)
class MediaLoaderTest {
    @get:Rule val dir = TemporaryFolder()

    // A row read while loading audio gets a content uri in the audio collection.
    @Test fun audioItemsPointIntoTheAudioCollection() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loader = MediaLoader(activity)
        val loaded = mutableListOf<MediaItem>()
        loader.callback = object : MediaLoader.Callback {
            override fun onFoldersLoaded(medias: List<MediaItem>, folders: List<MediaFolder>, mediaType: Int) {
                loaded += medias
            }
        }
        loader.reload(3)
        val song = dir.newFile("song.mp3").apply { writeBytes(ByteArray(32)) }
        // The id and duration columns are named by hidden text, so the rows name them the same way.
        val rows = MatrixCursor(
            arrayOf(decryptString(byteArrayOf(), 210), MediaLoader.projection[0], MediaLoader.projection[1],
                StringDecoder.decode(byteArrayOf(), 161))
        )
        rows.addRow(arrayOf<Any>(7L, song.path, "song", 1000L))
        loader.processCursor(rows)
        rows.close()

        assertEquals(
            listOf(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7)),
            loaded.map { it.uri },
        )
    }
}
