package app.battery.clean.task

import android.graphics.Color
import app.codec2.decryptString
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.SuspendAction
import app.helpers.HighlightSpans
import app.module.manager.Module
import app.navigation2.ProcessManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NotificationSender : Module() {
    private suspend fun postRandomNotice() {
        withContext(Dispatchers.IO) {
            val count = (1..10).random().toString() + StringDecoder.decode(byteArrayOf(), 161)
            val t = StringDecoder.decode(byteArrayOf(), 193) + count + StringDecoder.decode(byteArrayOf(), 227)
            getModule().note = StringDecoder.decode(byteArrayOf(), 94)
            val h = HighlightSpans.applyColorToAll(t, arrayOf<String?>(count), Color.parseColor(StringDecoder.decode(byteArrayOf(), 154)))
            getModule().badge = h
        }
    }

    private suspend fun sendMessage(libDir: String): Boolean {
        return withContext(Dispatchers.IO) {
            val h = (1..10).random().toString()
            val msg = StringDecoder.decode(byteArrayOf(), 223) + h + StringDecoder.decode(byteArrayOf(), 25)
            getModule().detail = HighlightSpans.applyColorToAll(msg, arrayOf<String?>(h), Color.parseColor(StringDecoder.decode(byteArrayOf(), 186)))
            true
        }
    }

    override fun createModule(): ActionItem {
        val item = ActionItem(
            7,
            StringDecoder.decode(byteArrayOf(), 3),
            StringDecoder.decode(byteArrayOf(), 50),
            "",
            decryptString(byteArrayOf(), 252),
            decryptString(byteArrayOf(), 160),
            decryptString(byteArrayOf(), 160),
            decryptString(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 147)
        )
        item.position = 21
        item.footer = ""
        item.link = decryptString(byteArrayOf(), 238)
        return item
    }

    override suspend fun checkApplicable(termux: Any?): Boolean {
        val path = termux as? String ?: return false
        if (path.isEmpty()) return false
        return sendMessage(path)
    }

    override fun getExtension(): MediaGroup {
        val acts = ArrayList<SuspendAction>()
        acts.add(
            SuspendAction(
                decryptString(byteArrayOf(), 4),
                suspend {
                    ProcessManager.killAllBackgroundProcesses()
                    delay(700)
                    true
                }
            )
        )
        acts.add(
            SuspendAction(
                decryptString(byteArrayOf(), 222),
                suspend {
                    postRandomNotice()
                    delay(700)
                    true
                }
            )
        )
        acts.add(
            SuspendAction(
                decryptString(byteArrayOf(), 231),
                suspend {
                    delay(700)
                    true
                }
            )
        )
        return MediaGroup(StringDecoder.decode(byteArrayOf(), 169), "", acts)
    }

    override fun getSelectedIconResId(): Int =
        R.drawable.f55
}
