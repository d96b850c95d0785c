package app.dispatch2

import app.auth.model.MediaRecord
import app.feed.card.adapter2.ImageGridAdapter
import app.feed.card.adapter2.ImageListAdapter
import app.feed.card.adapter2.ListCardAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat list's ordering rules: the preferred type's first record goes to the top, and page cards take the three card kinds in turn. */
@RunWith(RobolectricTestRunner::class)
class MessageBuilderTest {
    private fun record(type: Int) = MediaRecord().apply { this.type = type }

    // The preferred type is none (FontSettingsState.preferredType), which is also an untyped record's type.
    @Test fun theFirstRecordOfThePreferredTypeSwapsPlacesWithTheTopOne() {
        val photo = record(MediaRecord.TYPE_PHOTO)
        val video = record(MediaRecord.TYPE_VIDEO)
        val plain = record(MediaRecord.TYPE_NONE)
        val later = record(MediaRecord.TYPE_NONE)

        assertEquals(listOf(plain, video, photo, later), MessageBuilder.moveTypeToFront(listOf(photo, video, plain, later)))
        assertEquals(listOf(photo, video), MessageBuilder.moveTypeToFront(listOf(photo, video)))
    }

    @Test fun pageCardsTakeTheListImageListAndGridCardsInTurn() {
        assertEquals(
            listOf(ListCardAdapter::class, ImageListAdapter::class, ImageGridAdapter::class, ListCardAdapter::class, ImageListAdapter::class),
            (0..4).map { MessageBuilder.pickClass(it) },
        )
    }
}
