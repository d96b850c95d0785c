/*
 * Walks each top-level item's menu tree and passes every non-null child that the manager's delete
 * check accepts to onMatch, but only for items reached while loading is set.
 */
package app.download.worker

import com.tk.pws.StringDecoder as DecryptKt
import app.core.model.DownloadTask
import app.logging2.AppLogger
import com.tk.pws.StringDecoder

/**
 * Applies [onMatch] to every matching item in a menu tree.
 */
internal fun PlaylistManager.filterItems(onMatch: (DownloadTask) -> Unit) {
    val items = this.items
    if (items == null || items.isEmpty()) {
        AppLogger.infoLegacy(StringDecoder.decryptString(byteArrayOf(), 38), DecryptKt.decryptString(byteArrayOf(), 233))
        return
    }
    // The running flag stops a second pass from starting while one is in progress; it is set
    // during the walk and cleared after the loop.
    if (running.get()) {
        AppLogger.infoLegacy(StringDecoder.decryptString(byteArrayOf(), 180), DecryptKt.decryptString(byteArrayOf(), 186))
        return
    }
    for (item in items) {
        if (loading.get()) {
            running.set(true)
            item.scan { menuItem ->
                menuItem?.children?.filterNotNull()?.forEach { child ->
                    if (delete(child)) onMatch(child)
                }
                Unit
            }
        }
    }
    running.set(false)
}
