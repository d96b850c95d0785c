package ad.session

import app.ads.request.config.slot.DownloadTask
import app.ads.request.config.slot.EventType
import app.device.AdLogger
import app.util.function.SingleConsumer

/** The ad session's first listener: writes every failed ad event to the ad log. */
class ErrorReporter : SingleConsumer<DownloadTask> {
    override fun accept(task: DownloadTask) {
        if (task.category == EventType.ERROR || task.category == EventType.FAILED) {
            AdLogger.error(TAG, task.describe())
        }
    }

    private companion object {
        const val TAG = "AdSession"
    }
}
