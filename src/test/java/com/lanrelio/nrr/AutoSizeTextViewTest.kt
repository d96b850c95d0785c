package com.lanrelio.nrr

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text view that shrinks its text to its width, made in code with only a context. */
@RunWith(RobolectricTestRunner::class)
class AutoSizeTextViewTest {
    @Test fun aViewMadeInCodeTakesTextOnceItHasAWidth() {
        val view = AutoSizeTextView(RuntimeEnvironment.getApplication())
        val size = view.textSize
        view.layout(0, 0, 400, 50)

        view.text = "ok"

        assertEquals(size, view.textSize, 0f)
    }
}
