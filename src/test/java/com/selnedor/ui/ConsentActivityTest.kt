/*
 * Starts the consent screen with a launch extra and presses its folder button, checking which two
 * activities it starts. It then delivers the picker's result back to the screen and checks that
 * the tree URI is stored and the screen finishes; the other button closes the screen without
 * picking.
 */
package com.selnedor.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.codec2.decryptString
import app.common.util.PermissionUtils
import com.feature.notice.NoticeActivity
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The folder-access consent screen: its button opens the system's folder picker with the notice over it; the
 *  picker's answer is kept and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ConsentActivityTest {
    /**
     * setup() runs create through resume, so the buttons exist when findViewById looks for them.
     */
    private fun start() = Robolectric.buildActivity(ConsentActivity::class.java,
        Intent().putExtra(decryptString(byteArrayOf(), 148), "settings")).setup().get()

    private fun openFolder(activity: ConsentActivity): List<Intent> {
        activity.findViewById<android.view.View>(R.id.rfh).performClick()
        // Pops the next two started intents from the shadow's queue; their order is not relied on.
        return listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
    }

    @Test fun openFolderStartsThePickerThenTheNotice() {
        val started = openFolder(start())

        // The picker is recognised by its action, the notice by its explicit component class, and
        // a set ignores their order.
        assertEquals(setOf(Intent.ACTION_OPEN_DOCUMENT_TREE, NoticeActivity::class.java.name),
            started.map { it.action ?: it.component!!.className }.toSet())
    }

    @Test fun thePickersAnswerIsKeptAndTheScreenCloses() {
        val activity = start()
        // first throws if neither started intent carries the tree action.
        val picker = openFolder(activity).first { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        // An external-storage tree URI for the primary Download folder, in the form the picker
        // returns.
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")

        // receiveResult matches this picker intent and calls the screen's onActivityResult with
        // RESULT_OK and the URI as data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree))

        assertEquals(tree, PermissionUtils.savedUri)
        assertTrue(activity.isFinishing)
    }

    @Test fun closingWithoutPickingFinishes() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.kfe).performClick()
        assertTrue(activity.isFinishing)
    }
}
