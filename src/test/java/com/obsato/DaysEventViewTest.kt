/*
 * Types a name into the box through its input connection, as a keyboard would, presses submit,
 * then checks the action the callback got and the name read back before and after clearing.
 */
package com.obsato

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The days-event name box: a typed name is read on submit and cleared after. */
@RunWith(RobolectricTestRunner::class)
class DaysEventViewTest {
    @Test fun aTypedNameIsSubmittedAndCleared() {
        val view = DaysEventView(RuntimeEnvironment.getApplication())
        // -1 makes the check below fail if the click never reaches the callback.
        var action = -1
        view.setClickEvent { action = it }
        // The !! fails if the view offers no input connection; cursor position 1 places the cursor
        // after "Trip".
        view.findViewById<TextView>(R.id.at6_nameinput).onCreateInputConnection(EditorInfo())!!.commitText("Trip", 1)
        view.findViewById<View>(R.id.at6_submitbutton).performClick()
        assertEquals(DaysEventView.ACTION_SUBMIT, action)
        assertEquals("Trip", view.getDaysEventName())
        view.clearInput()
        assertEquals("", view.getDaysEventName())
    }
}
