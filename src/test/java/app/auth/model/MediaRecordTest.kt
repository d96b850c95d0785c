/*
 * Checks that MediaRecord comes back whole through a Parcel. Every field is set, the record is put
 * into a Bundle and the bundle is written to a parcel. The parcel is then rewound and read back
 * with MediaRecord's class loader, and each field, including the nested ParcelableStringPair, is
 * compared with what was set.
 */
package app.auth.model

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A media record put into a bundle and read back from its parcel keeps its fields. */
@RunWith(RobolectricTestRunner::class)
class MediaRecordTest {
    @Test fun recordSurvivesABundleParcel() {
        val record = MediaRecord().apply {
            ratio = 1.5
            timestamp = 42L
            title = "title"
            name = "name"
            url = "https://example.com/a.jpg"
            type = MediaRecord.TYPE_VIDEO
            visible = true
            tags = listOf("a", "b")
            settings = ParcelableStringPair("k", "v")
        }
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("record", record) }.writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at the end of the data. Without rewinding to 0,
        // readBundle would read past what was written.
        parcel.setDataPosition(0)
        // The class loader is needed so the bundle can create MediaRecord when it unparcels the
        // entry.
        val bundle = parcel.readBundle(MediaRecord::class.java.classLoader)!!
        // The untyped getParcelable(String) is deprecated on newer API levels; the suppression
        // keeps the build quiet.
        @Suppress("DEPRECATION")
        val back = bundle.getParcelable<MediaRecord>("record")!!
        parcel.recycle()

        // A delta of 0.0 demands exact equality, which holds because 1.5 is exactly representable
        // as a double.
        assertEquals(1.5, back.ratio, 0.0)
        assertEquals(42L, back.timestamp)
        assertEquals("title", back.title)
        assertEquals("name", back.name)
        assertEquals("https://example.com/a.jpg", back.url)
        assertEquals(MediaRecord.TYPE_VIDEO, back.type)
        assertTrue(back.visible)
        assertEquals(listOf("a", "b"), back.tags)
        // This is compared with equals, so it passes only if ParcelableStringPair compares by
        // value.
        assertEquals(ParcelableStringPair("k", "v"), back.settings)
    }
}
