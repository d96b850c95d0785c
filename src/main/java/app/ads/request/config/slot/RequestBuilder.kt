package app.ads.request.config.slot

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ad.sdk.bidding.AdSlotInfo2
import app.codec2.decryptString
import app.runtime.AppContext
import app.ui.row.AdViewRenderer
import com.tk.pws.StringDecoder
import java.lang.ref.WeakReference

/**
 * Represents a request to load an ad.
 * Holds configuration and state for a single ad call.
 */
class RequestBuilder(
    context: Context,
    private val _key: String,
    owner: LifecycleOwner? = null
) : Logger {

    /**
     * Params for an ad request
     */
    class Params {

        /** Key of these params */
        var key: String = ""

        /** Primary params value */
        var value: String = ""

        /** Additional value, left out of [toString] when empty or equal to the default marker */
        var fallbackValue: String = StringDecoder.decode(byteArrayOf(), 150)

        /** Slot info attached to these params */
        var source: AdSlotInfo2? = null

        /**
         * Returns a string representation of the params
         */
        override fun toString(): String {
            var result = decryptString(byteArrayOf(), 172) + key
            if (value.isNotEmpty()) result += decryptString(byteArrayOf(), 103) + value
            if (!fallbackValue.isNullOrEmpty() && fallbackValue != StringDecoder.decode(byteArrayOf(), 194)) {
                result += StringDecoder.decode(byteArrayOf(), 235) + fallbackValue
            }
            result = "[" + result + "]"
            return result
        }
    }

    /** First renderer attached to this request */
    var callback: AdViewRenderer? = null

     var interceptor: AdContainer? = null

    /** Second renderer attached to this request */
    var errorHandler: AdViewRenderer? = null

    /** Third renderer attached to this request */
    var fallback: AdViewRenderer? = null

    /** Weak reference to prevent memory leaks */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /** Returns the context if still alive */
    val context: Context? get() = contextRef.get()

    /** Returns context or default application context */
    val contextOrDefault: Context get() = contextRef.get() ?: AppContext.getContext()

    /** Weak reference to owner to prevent memory leaks */
    private var ownerRef: WeakReference<LifecycleOwner>? = owner?.let { WeakReference(it) }

    /** Returns owner if still alive */
    val owner: LifecycleOwner? get() = ownerRef?.get()

    /** Key of this request */
    val key: String get() = _key

    /** Tag identifying this ad request */
    var tag: String = ""

    /** Timeout in milliseconds for ad loading */
    var timeout: Long = 8000L

    /** Whether this request is enabled */
    var enabled: Boolean = true

    /** Parameters for the ad request */
    val params: Params = Params()

    /** Whether this RequestBuilder was created by [copy] */
    var isCopied :Boolean = false
        private set

    /** Optional body content for the ad */
    var body: String = ""

    /**
     * Takes the owner and clears internal reference
     */
    fun takeOwner(): LifecycleOwner? {
        val currentOwner = owner
        ownerRef?.clear()
        ownerRef = null
        return currentOwner
    }

    /**
     * Creates a copy of this RequestBuilder with same configuration
     */
    fun copy(): RequestBuilder {
        val copy = RequestBuilder(contextOrDefault, _key, owner)
        copy.tag = tag
        copy.params.key = params.key
        copy.params.value = params.value
        copy.params.fallbackValue = params.fallbackValue
        copy.timeout = timeout
        copy.mode = mode
        copy.enabled = enabled
        copy.body = body
        copy.isCopied = true
        return copy

    }

    /** Mode value; returned by [resolveTimeout] unless it is 0 */
    var mode: Int = 0

    /**
     * Returns true if key is empty
     */
    fun isEmpty(): Boolean = _key.isEmpty()

    /**
     * Resolves timeout value based on mode
     */
    fun resolveTimeout(): Long {
        return if (mode == 0) {
            timeout
        } else {
            mode.toLong()
        }
    }

    companion object Factory {
        /**
         * Creates a RequestBuilder instance with context and key
         */
        @JvmStatic
        fun create(context: Context, key: String): RequestBuilder {
            return RequestBuilder(context, key)
        }

        /**
         * Creates a RequestBuilder from a key
         */
        @JvmStatic
        fun fromKey(key: String): RequestBuilder {
            return RequestBuilder(AppContext.getContext(), key)
        }

        /**
         * Creates a RequestBuilder from a body
         */
        @JvmStatic
        fun fromBody(body: String): RequestBuilder {
            val builder = RequestBuilder(AppContext.getContext(), "")
            builder.body = body
            return builder
        }
    }

    /**
     * Returns a string representation
     */
    override fun toString(): String {
        return if (!isEmpty()) {
            decryptString(byteArrayOf(), 180) + tag + StringDecoder.decode(byteArrayOf(), 152) + _key +
                    decryptString(byteArrayOf(), 235) + params + "]"
        } else {
            decryptString(byteArrayOf(), 95) + tag + decryptString(byteArrayOf(), 219) + _key +
                    decryptString(byteArrayOf(), 73) + params + StringDecoder.decode(byteArrayOf(), 189) + body + "]"
        }
    }

    /**
     * Ignores the given value
     */
    override fun put(key: String, value: Any) {
        // ignore
    }

    /**
     * Writes the request values into [config]; always returns false.
     */
    override fun applyConfig(config: MutableMap<String, Any>): Boolean {
        val value = params.value.ifEmpty { params.key }
        config[decryptString(byteArrayOf(), 91)] = value
        config[StringDecoder.decode(byteArrayOf(), 173)] = body
        config[decryptString(byteArrayOf(), 27)] = params.key
        config[decryptString(byteArrayOf(), 250)] = params.key
        config[decryptString(byteArrayOf(), 129)] = value
        config[StringDecoder.decode(byteArrayOf(), 197)] = _key
        config[StringDecoder.decode(byteArrayOf(), 25)] = tag

        return false
    }


}
