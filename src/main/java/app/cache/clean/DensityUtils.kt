/*
 * Builds a full-screen cleanup prompt and fills in its text from download data. createSpec defines
 * the task with id 25 in CLEAN mode, and computeItemIds adds that same id to the parent's list.
 * onDismiss lazily creates a PlaylistManager, totals its items on the IO dispatcher, then writes
 * the note and summary into spec before calling back. onShown resets that manager, and
 * showIfAllowed opens a route only after verification passes.
 */
package app.cache.clean

import android.content.Context
import android.graphics.Color
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class DensityUtils : BaseDialogController() {
    private var playlistManager: PlaylistManager? = null
    /**
     * Drawn once per instance from the inclusive range 400 to 700.
     */
    val randomDelay = (400..700).random()

    override fun shouldCheck(): Boolean = true

    override fun isFullScreen(): Boolean = true

    override fun getIconRes(): Int = R.drawable.nwp

    override fun computeItemIds(): MutableList<Int>? {
        val list = super.computeItemIds()
        // If the parent returns null, null is passed through and 25 is not added.
        list?.addAll(arrayListOf(25))
        return list
    }

    override fun createSpec(): DownloadTask {
        return DownloadTask(
            25,
            StringDecoder.decode(byteArrayOf(), 145),
            decryptString(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 140),
            "",
            StringDecoder.decode(byteArrayOf(), 16),
            decryptString(byteArrayOf(), 60),
            "",
            note = decryptString(byteArrayOf(), 135),
            mode = DefaultGroup.CLEAN,
            paused = false
        )
    }

    override fun onDismiss(onFinished: (() -> Unit)?) {
        // onDismiss returns at once; these totals are filled later inside the launched coroutine.
        var bytesDownloaded = 0L
        var childrenDownloaded = 0L

        CoroutineLauncher.instance.launch {
            withContext(Dispatchers.IO) {
                // The manager is created on the first dismiss and then reused; until then
                // onShown's reset does nothing.
                if (playlistManager == null) {
                    playlistManager = TaskFactory.createPlaylistManager(enabled = true)
                }
                // Sum the downloaded bytes and the number of child entries
                playlistManager?.forEachItem { item ->
                    bytesDownloaded += item.timestamp.toLong()
                    // Items with null lists add nothing, and null children count as 0.
                    item.items?.forEach { batch ->
                        childrenDownloaded += (batch.children?.size ?: 0).toLong()
                    }
                }

                if (!isPackageInstalled(4)) {
                    enabled = true
                }

                // The limit is 1,024,000, so a total of 1,000,000 sets the flag. This method only
                // ever sets enabled to true, never back to false.
                if (bytesDownloaded <= 1024 * 1000) {
                    enabled = true
                }

                val sizeStr = FileUtils.formatSizeCompact(bytesDownloaded) + FileUtils.getSizeUnit(bytesDownloaded)
                // A zero total uses separate text with no size; otherwise sizeStr is embedded and
                // highlighted.
                val text = if (bytesDownloaded == 0L) {
                    StringDecoder.decode(byteArrayOf(), 116)
                } else {
                    StringDecoder.decode(byteArrayOf(), 201) + sizeStr + decryptString(byteArrayOf(), 75)
                }

                spec.note = HighlightSpans.applyColorSizeBold(
                    text,
                    sizeStr,
                    30,
                    Color.parseColor(decryptString(byteArrayOf(), 28)),
                    true
                )
                spec.summary = if (AdConfigs.instanceHolder.getInstance().isEnabled) {
                    StringDecoder.decode(byteArrayOf(), 194)
                } else {
                    super.buildDescription(bytesDownloaded, childrenDownloaded)
                }
                // The callback runs on the IO dispatcher, after note and summary are written.
                onFinished?.invoke()
            }
        }
    }

    override fun onShown() {
        playlistManager?.reset()
    }

    override fun showIfAllowed(context: Context, onAllowed: ((Boolean) -> Unit)?): Boolean {
        verifyAndNotify(context) { allowed ->
            if (allowed) {
                RouterNav.navigate(
                    context,
                    StringDecoder.decode(byteArrayOf(), 46)
                ) { postcard ->
                    postcard.withInt(decryptString(byteArrayOf(), 175), 4)
                }
                recordShown()
            }
            onAllowed?.invoke(allowed)
        }
        // Always returns true; the verification result reaches callers only through onAllowed.
        return true
    }
}
