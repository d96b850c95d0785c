/*
 * Holds a task's type, update time, status flags and counters, settable through a secondary
 * constructor that DefaultTaskState calls with named arguments.
 */
package app.config.model

import android.annotation.SuppressLint
import android.os.Parcelable
import app.json.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

// Only the empty primary constructor takes part in parcelling; the properties
// below are not written to the Parcel.
@SuppressLint("ParcelCreator")
@Parcelize
open class TaskState() : Parcelable {
    @SerializedName("t")
    var type: Int = 0

    @SerializedName("update")
    var updateTime: Long = 0

    /**
     * Pending, retryCount and limit are JVM-transient and have no serialized name, unlike type,
     * updateTime, inAppCheck and resumeAllowed.
     */
    @IgnoredOnParcel
    @Transient
    var pending: Boolean = false

    @SerializedName("iac")
    var inAppCheck: Boolean = false

    @SerializedName("ra")
    var resumeAllowed: Boolean = false

    @IgnoredOnParcel
    @Transient
    var retryCount: Int = 0

    @IgnoredOnParcel
    @Transient
    var limit: Int = 0

    /**
     * Assigns each field after the empty primary constructor runs. resumeAllowed is not a
     * parameter, so it stays false here.
     */
    constructor(
        type: Int,
        updateTime: Long = 0,
        pending: Boolean = false,
        inAppCheck: Boolean = false,
        retryCount: Int = 0,
        limit: Int = 0,
    ) : this() {
        this.type = type
        this.updateTime = updateTime
        this.pending = pending
        this.inAppCheck = inAppCheck
        this.retryCount = retryCount
        this.limit = limit
    }
}
