/*
 * Hooks a consumer into the ad session manager so that download tasks are passed on.
 * registerConsumer relies on an atomic flag, so only one registration goes through for the single
 * lazily built instance. The consumer then sends each non-null task that has a callback to
 * InstanceHolder's processResult along with the task's category, and logs a message under a tag
 * for tasks that have none.
 */
package app.analytics.event

import ad.session.AdSessionManager
import app.ads.request.config.slot.DownloadTask
import com.tk.pws.StringDecoder as DecryptKt
import app.diagnostics.tags.TagLoggers
import app.errors.AtomicFlag
import app.util.function.SingleConsumer
import com.tk.pws.StringDecoder

/**
 * Registers a download task consumer with the ad session manager, at most once.
 */
class SessionManager private constructor() {

    private val resultConsumer = ResultConsumer()
    private val lifecycleListener = AtomicFlag()

    fun registerConsumer() {
        // Only the call whose tryAcquire succeeds registers, so calling this again does not add
        // the same consumer twice.
        if(!lifecycleListener.tryAcquire()) return;
        AdSessionManager.getInstance().register(resultConsumer);
    }

    class ResultConsumer : SingleConsumer<DownloadTask> {
        override fun accept(data: DownloadTask?) {
            // Null tasks are ignored without logging.
            if (data == null) {
                return;
            }
            val callback = data.callback
            if (callback != null) {
                InstanceHolder.instance.processResult(callback, data.category)
            } else {
                TagLoggers.forTag(StringDecoder.decode(byteArrayOf( -1, 112, -37, -70, -4, 99, -46, -60, -27, 82, -41, -63, -10, 71, -43, -50, -9, 103, -80, -41), 137))
                    .log(
                        "",
                        DecryptKt.decryptString(byteArrayOf( -126, -1, 82, -95, 9, -95, 84, -51, -28, 13, -90, 39, 60, -9, 5, 38, 78), 143)
                    )
            }
        }
    }

    companion object {

        /**
         * The constructor is private, so this lazy property is the only way to get an instance.
         */
        @JvmStatic
        val instance: SessionManager
                by lazy {
                    SessionManager();
                }
    }
}
