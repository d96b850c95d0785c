/*
 * Wraps an existing Request2 so that the session handle, start time, url, callback, session
 * reference and completion flag read and write through to it. The wrapper passes the delegate's
 * message to the superclass as its own id, so both report the same message. Its tag is its own, so
 * code starts empty regardless of the delegate.
 */
package app.request.core

import ad.session.SessionInfo
import app.ads.request.config.slot.RequestBuilder
import app.codec2.decryptString
import app.errors.AtomicFlag
import com.tk.pws.StringDecoder
import java.lang.ref.WeakReference

// Forwards everything to the delegate except previousUrl and nextUrl, of which it keeps its own copies.
class ActivityTracker(
    val delegate: app.request.core.Request2,
) : app.request.core.Request2(delegate.message) {
    override var sessionHandle: RequestBuilder?
        get() = delegate.sessionHandle
        set(value) { delegate.sessionHandle = value }
    override var startTime: Long
        get() = delegate.startTime
        set(value) { delegate.startTime = value }
    /**
     * Copied once at construction, after which writes to either object do not reach the other;
     * toString compares the two previousUrl values.
     */
    override var previousUrl: String = delegate.previousUrl
    override var nextUrl: String = delegate.nextUrl
    override var url: String
        get() = delegate.url
        set(value) { delegate.url = value }
    override var callback: Runnable?
        get() = delegate.callback
        set(value) { delegate.callback = value }
    override var sessionRef: WeakReference<SessionInfo>?
        get() = delegate.sessionRef
        set(value) {delegate.sessionRef = value}

    override val completionFlag: AtomicFlag
        get() = delegate.completionFlag
    override fun toString(): String {
        // Picks the text first by whether the delegate's previousUrl still equals this copy, then
        // by whether code, taken from the wrapper's own tag, is empty.
        return if (delegate.previousUrl == previousUrl) {
            if (code.isNullOrEmpty()) decryptString(byteArrayOf(), 244) + "$message]"
            else decryptString(byteArrayOf(), 31) + "$message${StringDecoder.decode(byteArrayOf(), 156)}$code]"
        } else {
            if (code.isNullOrEmpty()) StringDecoder.decode(byteArrayOf(), 28) + "$message${StringDecoder.decode(byteArrayOf(), 117)}"
            else decryptString(byteArrayOf(), 200) + "$message${StringDecoder.decode(byteArrayOf(), 185)}$code${StringDecoder.decode(byteArrayOf(), 110)}"
        }
    }

}
