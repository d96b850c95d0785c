package app.config.model

import android.annotation.SuppressLint

/**
 * State record extending the base TaskState model; the base's last
 * constructor argument keeps its default value.
 */
@SuppressLint("ParcelCreator")
class DefaultRecord(
    type: Int,
    updateTime: Long = 0L,
    inAppCheck: Boolean = false,
    resumeAllowed: Boolean = false,
    retryCount: Int = 0,
) : TaskState(
    type = type,
    updateTime = updateTime,
    inAppCheck = inAppCheck,
    retryCount = retryCount,
) {
    init {
        this.resumeAllowed = resumeAllowed
    }
}
