/*
 * A LinearLayout that logs each touch it handles through AppLogger, with tags and messages built
 * from StringDecoder and decryptString calls. It consumes down, up, move, cancel and outside
 * events by returning true, so later events of the gesture keep arriving here. Move logs also
 * include the touch x and y. Any other action gets LinearLayout's default handling.
 */
package com.ui.progress

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder

class LogTouchLayout : LinearLayout {


    constructor(context: Context?) : super(context)

    fun reset() {

    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    // Logs and consumes the known touch actions; anything else gets the default handling
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // A null event gives a null action, which matches no branch and falls through to super.
        when (event?.action) {
            // Returning true on down claims the gesture, so the following move and up events are
            // delivered to this view.
            MotionEvent.ACTION_DOWN -> {
                AppLogger.infoLegacy(StringDecoder.decode(ByteArray(0), 9), decryptString(ByteArray(0), 19))
                return true
            }

            MotionEvent.ACTION_UP -> {
                AppLogger.infoLegacy(StringDecoder.decode(ByteArray(0), 160), StringDecoder.decode(ByteArray(0), 164))
                return true

            }

            MotionEvent.ACTION_MOVE -> {

                // The message joins the touch x and y as text, separated by a decoded string.
                AppLogger.infoLegacy(decryptString(ByteArray(0), 236), StringDecoder.decode(ByteArray(0), 120) + event?.x.toString() + StringDecoder.decode(ByteArray(0), 49) + event?.y.toString())
                return true

            }

            MotionEvent.ACTION_CANCEL -> {

                AppLogger.infoLegacy(decryptString(ByteArray(0), 18), decryptString(ByteArray(0), 19))
                return true

            }

            MotionEvent.ACTION_OUTSIDE -> {

                AppLogger.infoLegacy(StringDecoder.decode(ByteArray(0), 203), StringDecoder.decode(ByteArray(0), 69))
                return true
            }

            else -> {
                return super.onTouchEvent(event)

            }
        }
    }
}
