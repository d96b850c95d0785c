/*
 * Holds one request's state: an id returned as the message, a tag returned as the code, urls,
 * timing, a weakly held session and a completion callback. isDone reads the completion flag, and
 * completeIfDone dispatches only after acquiring it. dispatchCompletion logs the request with the
 * callback's hash code, then runs the callback and clears it.
 */
package app.request.core

import ad.session.SessionInfo
import app.ads.request.config.slot.RequestBuilder
import app.codec2.decryptString
import app.config4.ResultInfo
import app.config5.ConfigHolder
import app.errors.AtomicFlag
import com.tk.pws.StringDecoder
import java.lang.ref.WeakReference

// Each public constructor starts the url from its own default.
open class Request2 private constructor(private val id : String, initialUrl: String)  : ResultInfo {

    open var sessionHandle: RequestBuilder? = null
    open var startTime : Long = 0L
    open var tag : String = ""
    open var url: String = initialUrl
    open var previousUrl: String = ""
    open var nextUrl: String = ""
    open var callback : Runnable? = null
    var payload: Any? = null
    open var sessionRef: WeakReference<SessionInfo>? = null

    open var active: Boolean = false

    open val completionFlag: AtomicFlag = AtomicFlag()

    constructor(id: String) : this(id, decryptString(byteArrayOf(), 49))

    /**
     * The index becomes the id through toString, so index 7 gives the message "7".
     */
    constructor(index:Int) : this(index.toString(), decryptString(byteArrayOf(), 156))

    override fun isDone(): Boolean = completionFlag.get()

    // Dispatches only when the completion flag can be acquired.
    fun completeIfDone() {
        if (!completionFlag.tryAcquire()) return
        dispatchCompletion()
    }

    fun dispatchCompletion() {
        val logger = ConfigHolder.getLogger(StringDecoder.decode(byteArrayOf(), 254))
        val s = buildString {
            append(this@Request2)
            append(decryptString(byteArrayOf(), 96))
            append(callback?.hashCode())
            append(']')
        }.toString()
        logger.log("", s)
        // Clearing after run means a repeated dispatchCompletion still logs but does not run the
        // callback again; if run throws, the callback stays set.
        callback?.let {
            it.run()
            callback = null
        }
    }

    override fun getMessage(): String = id

    fun getSession(): SessionInfo? = sessionRef?.get()

    /**
     * Because the session is held weakly, getSession returns null once it has been collected; the
     * handle's tag is set only if a handle already exists.
     */
    fun attachSession(session: SessionInfo) {
        sessionRef = WeakReference(session)
        sessionHandle?.tag = session.sessionId
    }

    override fun getCode(): String = tag

    override fun toString(): String {
        return if (code.isNullOrEmpty()) decryptString(byteArrayOf(), 129) + "$message]"
        else StringDecoder.decode(byteArrayOf(), 233) + "$message${StringDecoder.decode(byteArrayOf(), 191)}$code]"
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE_A = StringDecoder.decode(byteArrayOf(), 116)
        @JvmField
        val DEFAULT_VALUE_B = decryptString(byteArrayOf(), 107)
    }
}
