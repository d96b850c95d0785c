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
    if (companion.get()) {
        AppLogger.infoLegacy(StringDecoder.decryptString(byteArrayOf(), 180), DecryptKt.decryptString(byteArrayOf(), 186))
        return
    }
    for (item in items) {
        if (running.get()) {
            companion.set(true)
            item.scan { menuItem ->
                menuItem?.children?.forEach { child ->
                    if (matchesFilter(child)) onMatch(child)
                }
                Unit
            }
        }
    }
    companion.set(false)
}
