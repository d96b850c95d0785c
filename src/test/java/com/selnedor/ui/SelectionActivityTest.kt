package com.selnedor.ui

import android.os.Looper
import android.view.View
import app.library.model.BookmarkItem
import app.library.model.SelectableItem
import app.ui.base6.useTestApplication
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The swipe-select screen's sheet: a tap on a kept photo's cell selects it and adds its size to the total, a second
 *  tap takes both back. (The screen's layouts stop at their hidden binding tags, so the cells' click is driven
 *  through the listener the cell binds, on the attached screen.) */
@RunWith(RobolectricTestRunner::class)
class SelectionActivityTest {
    @Test fun tappingAKeptPhotoSelectsItAndCountsItsSize() {
        useTestApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(SelectionActivity::class.java).get()
        val photo = SelectableItem(BookmarkItem(key = 7L, fileSize = 2048L))
        val other = SelectableItem(BookmarkItem(key = 8L, fileSize = 512L))
        screen.gridAdapter.items = listOf(photo, other)
        screen.viewModel // made as the screen observes it on create: its total starts at 0
        shadowOf(Looper.getMainLooper()).idle()

        PageClickListener(screen, photo).invoke(View(screen))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(photo.isSelected)
        assertFalse(other.isSelected)
        assertEquals(2048L, screen.viewModel.counter.value)

        PageClickListener(screen, photo).invoke(View(screen))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(photo.isSelected)
        assertEquals(0L, screen.viewModel.counter.value)
    }
}
