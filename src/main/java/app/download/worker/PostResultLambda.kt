package app.download.worker

import com.tk.pws.StringDecoder as DecryptKt
import app.core.model.BiCallback
import app.core.model.DownloadTask
import app.core.model.PositionedItem
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import kotlin.jvm.internal.Ref

/**
 * Marks the ad item with position 105, posts it, tells [callback] and reports the
 * collected items to the manager's listener.
 * Returns null when there is no listener.
 */
internal fun postResultLambda(
    adTask: PositionedItem?,
    manager: PlaylistManager,
    callback: BiCallback<Int, DownloadTask>?,
    countRef: Ref.LongRef,
    resultItems: MutableList<DownloadTask>
): Unit? {
    AppLogger.infoLegacy(DecryptKt.decryptString(byteArrayOf(), 211), StringDecoder.decryptString(byteArrayOf(), 23))
    adTask?.status = 105
    val liveState = manager.taskError
    liveState.postValue(adTask!!)
    callback?.accept(105, null)
    val listener = manager.listener
    return listener?.onItemsChanged(countRef.element, resultItems)
}
