/*
 * Runs a full-screen clean-mode dialog: once a check passes it opens a route and records the
 * showing, and on dismiss it scans playlist items on the IO dispatcher to fill the dialog's note
 * and summary. The playlist manager is created lazily on the first dismiss, reused after that, and
 * reset when the dialog is shown.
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
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.startup.task.factory.TaskFactory
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ReaderController : BaseDialogController() {

    /**
     * Stays null until the first onDismiss, so onShown does nothing before then.
     */
    private var playlistManager: PlaylistManager? = null

    override fun showIfAllowed(
        context: Context, onShowResult: ((Boolean) -> Unit)?
    ): Boolean {
        // Once the check passes, open the target page and show the dialog again
        verifyAndNotify(context) { granted ->
            if (granted) {
                RouterNav.navigate(
                    context,
                    StringDecoder.decode(byteArrayOf(), 211)
                ) { postcard ->
                    postcard.withInt(decryptString(byteArrayOf(), 117), 2)
                }

                recordShown()
            }
            // The callback gets the outcome whether or not access was granted.
            onShowResult?.invoke(granted)
        }
        // True is returned on every call, whatever the check later reports.
        return true
    }

    override fun isFullScreen(): Boolean = true

    /**
     * Appends 21 and 100 to the parent's ids, so a parent list of 5 becomes 5, 21, 100; a null
     * parent list stays null.
     */
    override fun computeItemIds(): MutableList<Int>? =
        (super.computeItemIds() as MutableList<Int>?)?.apply {
            arrayListOf(
                21,
                100
            ).also {
                addAll(it)
            }
        }

    override fun createSpec(): DownloadTask {
        val ch = (400..700).random()
        // Builds task 21 in the clean group, unpaused, with two fields left empty.
        return DownloadTask(
            21,
            decryptString(byteArrayOf(), 17),
            StringDecoder.decode(byteArrayOf(), 152),
            decryptString(byteArrayOf(), 108),
            "",
            StringDecoder.decode(byteArrayOf(), 6),
            StringDecoder.decode(byteArrayOf(), 89),
            "",
            StringDecoder.decode(byteArrayOf(), 123),
            mode = DefaultGroup.CLEAN,
            paused = false
        )
    }

    override fun onDismiss(
        vip: (() -> Unit)?
    ) {
        // Both totals are written inside the coroutine; each batch's timestamp is added as a byte
        // count, and each item's children are counted.
        var fileSizeTotal = 0L
        var playlistCount = 0L
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                if (playlistManager == null) {
                    playlistManager =
                        TaskFactory.createPlaylistManager(allFiles = true)
                }
                playlistManager?.forEachItem { batch ->
                    fileSizeTotal += batch.timestamp
                    batch.items?.forEach {
                        playlistCount += it.children?.size ?: 0
                    }
                }
                // Enabled is set when the package check for 2 fails or the total is at most
                // 1024000 bytes; otherwise it keeps its value.
                if (!isPackageInstalled(2)) {
                    enabled = true
                }
                if (fileSizeTotal <= 1024000L) {
                    enabled = true
                }
                // This text is placed inside the note and also passed as the part to highlight, at
                // size 30 and bold.
                val size = FileUtils.formatSizeCompact(fileSizeTotal) +
                        FileUtils.getSizeUnit(fileSizeTotal)
                spec.note = HighlightSpans.applyColorSizeBold(
                    if (fileSizeTotal == 0L) decryptString(byteArrayOf(), 166)
                    else StringDecoder.decode(byteArrayOf(), 9) +
                            size +
                            decryptString(byteArrayOf(), 43),
                    size,
                    30,
                    Color.parseColor(decryptString(byteArrayOf(), 181)),
                    true
                )
                // Ad-free users get fixed text; otherwise the parent builds it from the total and
                // the count.
                spec.summary =
                    if (AdConfigs.getInstance().isAdFree) StringDecoder.decode(byteArrayOf(), 192)
                    else super.buildDescription(fileSizeTotal, playlistCount)

                // Runs on the IO context, after the note and summary are set.
                vip?.invoke()
            }
        }
    }

    override fun onShown() {
        playlistManager?.reset()
    }

    override fun getIconRes(): Int = R.drawable.aes
}
