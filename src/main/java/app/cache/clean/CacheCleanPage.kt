/*
 * Runs a full-screen clean-mode dialog: it builds a paused DownloadTask spec with mode CLEAN, then
 * on dismiss adds up a PlaylistManager's items and writes a highlighted note back into that spec.
 * The manager is shared state between calls. onShown resets it only once it exists, and onDismiss
 * creates it on the first dismissal. showIfAllowed defers to verifyAndNotify and, on approval,
 * navigates and records the showing.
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
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheCleanPage : BaseDialogController() {

    /**
     * Created lazily inside onDismiss and reused afterwards, so an onShown before the first
     * dismissal finds null and does nothing.
     */
    private var cleaner: PlaylistManager? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Appends id 3 to the base ids; if the base returns null, null is returned and 3 is not added.
     */
    override fun computeItemIds(): MutableList<Int>? {
        val superItems: MutableList<Int>? = super.computeItemIds()
        val mine: ArrayList<Int> = arrayListOf(3)
        if (superItems != null) {
            superItems.addAll(mine)
        }
        return superItems
    }

    override fun getIconRes(): Int {
        return R.drawable.aes
    }

    override fun createSpec(): DownloadTask {
        val intervalMs: Int = (400..700).random()
        // The first argument is 3, the same id that computeItemIds appends.
        return DownloadTask(
            3,
            StringDecoder.decode(byteArrayOf(), 126),
            StringDecoder.decode(byteArrayOf(), 44),
            StringDecoder.decode(byteArrayOf(), 14),
            "",
            decryptString(byteArrayOf(), 192),
            decryptString(byteArrayOf(), 72),
            decryptString(byteArrayOf(), 250),
            decryptString(byteArrayOf(), 53),
            mode = DefaultGroup.CLEAN,
            paused = true
        )
    }

    override fun onShown() {
        var reader = this.cleaner
        if (reader != null) {
            reader.reset()
        }
    }

    override fun onDismiss(onDone: (() -> Unit)?) {
        // Filled inside the coroutine, so the total is complete only after forEachItem returns on
        // the IO dispatcher.
        var totalSize: Long = 0
        CoroutineLauncher.instance.launch {
            withContext(Dispatchers.IO) {
                // Built once with reload = true; later dismissals reuse this instance.
                if (cleaner == null) {
                    cleaner = TaskFactory.createTask(reload = true)
                }

                val it: PlaylistManager? = cleaner
                if (it != null) {
                    it.forEachItem { task ->
                        totalSize += task.timestamp
                        Unit
                    }
                }

                // Either condition sets enabled. For example, a total of 2,000,000 with
                // isPackageInstalled(2) true leaves enabled unchanged.
                if (!isPackageInstalled(2)) {
                    enabled = true
                }

                // Total of at most 1024000 bytes
                if (totalSize <= 1024000L) {
                    enabled = true
                }
                // Number and unit are joined with no separator, and the same string is passed as
                // the part to highlight.
                val formatSize: String = FileUtils
                    .formatSizeCompact(totalSize) + FileUtils.getSizeUnit(totalSize)
                getSpec().note = HighlightSpans.instance.applyColorSizeBold(
                    if (totalSize == 0L) {
                        StringDecoder.decode(byteArrayOf(), 86)
                    } else {
                        StringDecoder.decode(byteArrayOf(), 190) + formatSize +
                            StringDecoder.decode(byteArrayOf(), 32)
                    },
                    formatSize,
                    30,
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 167)),
                    true
                )

                // Called inside withContext(Dispatchers.IO) after the note is set, so onDone runs
                // on an IO thread.
                onDone?.invoke()
            }
        }
    }

    /**
     * Returns true whatever verification decides; the actual outcome reaches the caller only
     * through callback.
     */
    override fun showIfAllowed(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        verifyAndNotify(context) { allowed ->
            if (allowed) {
                // Navigation and recordShown happen only when allowed, while callback receives the
                // flag in both cases.
                RouterNav.navigate(context, decryptString(byteArrayOf(), 188)) { bundle ->
                    bundle.withInt(decryptString(byteArrayOf(), 74), 2)
                }

                recordShown()
            }
            callback?.invoke(allowed)
        }
        return true
    }

}
