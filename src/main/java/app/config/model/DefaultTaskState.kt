/*
 * Gives a concrete TaskState that passes type, update time, pending and in-app-check to the
 * parent's secondary constructor, leaving retry count and limit at zero.
 */
package app.config.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class DefaultTaskState(
    type: Int,
    updateTime: Long = 0,
    pending: Boolean = false,
    inAppCheck: Boolean = false,
) : TaskState(
    type = type,
    updateTime = updateTime,
    pending = pending,
    inAppCheck = inAppCheck,
)
