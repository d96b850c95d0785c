/*
 * A full-screen dialog page that shows itself through a router and builds a highlighted note from
 * a total computed off the main thread. showIfAllowed asks verifyAndNotify for permission, then
 * navigates and records the show. onDismiss lazily creates a PlaylistManager, adds up its items,
 * may set enabled, and writes spec.note before running the caller's block. onShown resets the
 * PlaylistManager only if onDismiss has already created it.
 */
package app.cache.clean

import android.content.Context
import android.graphics.Color
import app.codec2.decryptString
import app.common.util.CoroutineLauncher
import app.config.model.DefaultGroup
import app.config.model.DownloadTask
import app.download.worker.PlaylistManager
import app.helpers.FileUtils
import app.helpers.HighlightSpans
import app.navigation.RouterNav
import app.reader.ads.slot.BaseDialogController
import app.startup.task.factory.TaskFactory
import com.alibaba.android.arouter.facade.Postcard
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Page that sums up the sizes reported by its controller and shows the
 * total as a highlighted note.
 */
class ColoredHintPage : BaseDialogController() {

    /**
     * Created on first onDismiss and then reused; it stays null until then.
     */
    private var adController: PlaylistManager? = null

    /**
     * Passed to RouterNav.navigate so the route carries one int extra with value 4.
     */
    private object PostcardExtrasSetter : (Postcard) -> Unit {
        override fun invoke(postcard: Postcard) {
            applyExtras(postcard)
        }

        private fun applyExtras(postcard: Postcard) {
            postcard.withInt(decryptString(byteArrayOf(), 177), 4)
        }
    }

    /**
     * Adds id 7 to the parent's list; if the parent returns null, nothing is added and null is
     * returned.
     */
    override fun computeItemIds(): MutableList<Int>? {
        val super_ = super.computeItemIds()
        val list = arrayListOf(7)
        super_?.addAll(list)
        return super_
    }

    /**
     * Uses the same id 7 that computeItemIds adds, and starts paused in the default group.
     */
    override fun createSpec() = DownloadTask(
        7,
        decryptString(byteArrayOf(), 239),
        decryptString(byteArrayOf(), 98),
        StringDecoder.decode(byteArrayOf(), 196),
        "",
        decryptString(byteArrayOf(), 206),
        StringDecoder.decode(byteArrayOf(), 223),
        decryptString(byteArrayOf(), 80),
        decryptString(byteArrayOf(), 33),
        mode = DefaultGroup.DEFAULT,
        paused = true
    )

    /**
     * All work, including block, runs on the IO dispatcher, so block is not called on the main
     * thread.
     */
    override fun onDismiss(block: (() -> Unit)?) {
        var size = 0L
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                if (adController == null) {
                    adController = TaskFactory.createSplashTask(force = true)
                }
                // Totals every item's timestamp; with no items the total stays 0.
                adController?.forEachItem { size += it.timestamp }
                // Either check can set enabled to true, and nothing here sets it back to false.
                // For example, a total of 1,000,000 enables the page on its own.
                if (!isPackageInstalled(4)) {
                    this@ColoredHintPage.enabled = true
                }
                if (size <= 1_024_000L) {
                    this@ColoredHintPage.enabled = true
                }
                val formatted = FileUtils.formatSizeCompact(size) + FileUtils.getSizeUnit(size)
                spec.note = HighlightSpans.applyColorSizeBold(
                    if (size == 0L) {
                        decryptString(byteArrayOf(), 215)
                    } else {
                        decryptString(byteArrayOf(), 140) + formatted + StringDecoder.decode(byteArrayOf(), 73)
                    },
                    formatted.toString(),
                    0x1e,
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 108)),
                    true
                )
                block?.invoke()
            }
        }
    }

    override fun onShown() {
        adController?.reset()
    }

    override fun isFullScreen() = true

    /**
     * Always returns true; the real result reaches callback later, and navigation happens only
     * when it is true.
     */
    override fun showIfAllowed(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        verifyAndNotify(context) { enabled ->
            if (enabled) {
                RouterNav.navigate(context, StringDecoder.decode(byteArrayOf(), 0), PostcardExtrasSetter)
                recordShown()
            }
            callback?.invoke(enabled)
        }
        return true
    }

    override fun getIconRes() = R.drawable.nwp
    /**
     * Picked once per instance, from 400 to 700 inclusive.
     */
    val delayMillis: Int = (400..700).random(Random.Default)
}
