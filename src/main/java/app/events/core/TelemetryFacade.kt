/*
 * Exposes one shared event sink that passes every EventSink call unchanged to an EventManager
 * instance. Thirteen public string fields are filled once, when the object first initializes, from
 * StringCipher or StringDecoder calls. The two values compared in isIgnoredEvent are instead
 * produced anew on each call.
 */
package app.events.core

import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

object TelemetryFacade : EventSink {

    @JvmField
    val secret1 = StringCipher.decryptString(byteArrayOf(), 49)
    @JvmField
    val secret2 = StringCipher.decryptString(byteArrayOf(), 9)
    @JvmField
    val secret3 = StringDecoder.decodeString(byteArrayOf(), 63)
    @JvmField
    val secret4 = StringCipher.decryptString(byteArrayOf(), 152)
    @JvmField
    val secret5 = StringCipher.decryptString(byteArrayOf(), 113)
    @JvmField
    val secret6 = StringCipher.decryptString(byteArrayOf(), 97)
    @JvmField
    val secret7 = StringDecoder.decodeString(byteArrayOf(), 172)
    @JvmField
    val secret8 = StringDecoder.decodeString(byteArrayOf(), 115)
    @JvmField
    val secret9 = StringCipher.decryptString(byteArrayOf(), 163)
    @JvmField
    val secret10 = StringDecoder.decodeString(byteArrayOf(), 47)
    @JvmField
    val secret11 = StringDecoder.decodeString(byteArrayOf(), 211)
    @JvmField
    val secret12 = StringCipher.decryptString(byteArrayOf(), 6)
    @JvmField
    val secret13 = StringDecoder.decodeString(byteArrayOf(), 227)

    /**
     * This is fetched once at object initialization, and every forwarding method below uses this
     * same instance.
     */
    private val delegate = EventManager.getInstance()

    override fun sendEvent(
        category: String,
        action: String,
        label: String,
        params: Map<String, Any>
    ) {
        delegate.sendEvent(category, action, label, params)
    }

    /** Callers reach the facade as `TelemetryFacade.Instance`. */
    val Instance: TelemetryFacade get() = this

    /** Sends [event] of [category] to the analytics hub (its sinks take the event name first). */
    fun track(event: String, category: String, label: String, params: Map<String, Any>) =
        sendEvent(event, category, label, params)

    /**
     * This is true when event equals either produced string; if the first already matches, the
     * second call is skipped.
     */
    fun isIgnoredEvent(event: String): Boolean {
        return event == StringDecoder.decodeString(byteArrayOf(), 36)
                || event == StringCipher.decryptString(byteArrayOf(), 177)
    }

    /**
     * This is a case-sensitive String.startsWith, so an empty prefix always returns true.
     */
    fun startsWithPrefix(value: String, prefix: String): Boolean {
        return value.startsWith(prefix)
    }

    override fun flush() = delegate.flush()

    override fun setSampleRate(sampleRate: Int) = delegate.setSampleRate(sampleRate)

    override fun send(message: String) = delegate.send(message)

    /**
     * The delegate builds the result map, and a null extras value is passed to it as is.
     */
    override fun encodeParams(
        params: Map<String, Any>,
        extras: Map<String, String>?
    ): Map<String, String> = delegate.encodeParams(params, extras)

    override fun setRetryCount(retryCount: Int) = delegate.setRetryCount(retryCount)

    override fun setBatchSize(batchSize: Int) = delegate.setBatchSize(batchSize)
}
