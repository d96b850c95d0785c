/*
 * Decides its visibility once, at construction: when AccessState.isValueMissing() is true the view
 * is shown with a build id built from the tracker, otherwise it is GONE. The text colour is
 * applied in both cases, so it is set even while the view is hidden.
 */
package com.app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.codec2.decryptString
import app.navigation.AccessState
import app.monitor.core.tracker.ActivityTracker
import imaging.core.loader.applyTextColor

/**
 * Text view that shows the tracker's key and ready flag when [AccessState] reports so,
 * and stays hidden otherwise.
 */
class BuildInfoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private fun extractBuildId(): String {
        val tracker = ActivityTracker.instance
        // The tracker's app key and readiness are joined by a hyphen, for example key abc on a
        // ready tracker gives abc-1.
        return "${tracker.sdkAppKey}-${if (tracker.isReady()) 1 else 0}"
    }

    init {
        if (AccessState.isValueMissing()) {
            visibility = VISIBLE
            text = extractBuildId()
        } else {
            visibility = GONE
        }
        applyTextColor(this@BuildInfoTextView, Color.parseColor(decryptString(byteArrayOf(), 57)))
    }
}
