/*
 * A data class describing a view-based request. Its constructor properties drive equality and
 * copy, while callers set the mutable body state (tag, label, result holder, click listener,
 * position, retry count) afterwards. Extras go through putExtra and getExtra, which share one map
 * that is created on the first write.
 */
package app.ads.request.config.slot

import android.view.View
import app.ads.request.config.model.RequestResult
import app.util.function.SingleConsumer

public data class ViewRequest(
    public val id: Int,
    public val title: String,
    public val subtitle: String,
    public val view: View,
    public val count: Int,
    public val items: List<String>?,
    public val description: String,
    public val footer: String
) : app.sdk.core.ads.request.AdContainer {
    /**
     * Body properties sit outside the data-class constructor, so equals, hashCode, toString and
     * copy ignore them. A copy starts with these reset to the values set in init.
     */
    public var tag: Any?
    private var extras: MutableMap<String, Any>?
    public var label: String?
    public var holder: SingleConsumer<RequestResult>?
    public var onClickListener: View.OnClickListener?
    public var note: String
    public var position: Int
    public var hint: String?
    public var retryCount: Int

    init {
        this.tag = null
        this.extras = null
        this.label = null
        this.holder = null
        this.onClickListener = null
        this.position = 0
        this.hint = null
        this.note = ""
        this.retryCount = 0
    }

    /**
     * Creates the map on the first call, so a request never given extras holds no map. A repeated
     * key replaces the earlier value.
     */
    public fun putExtra(key: String, obj: Any) {
        if (this.extras == null) {
            this.extras = HashMap()
        }
        this.extras!!.put(key, obj)
    }

    /**
     * Returns null both when no extra was ever stored and when the key is absent.
     */
    public fun getExtra(key: String): Any? {
        if (this.extras == null) {
            return null
        }
        return this.extras!!.get(key)
    }

    /**
     * Four distinct state codes, numbered 1 through 4.
     */
    public companion object {
        public const val STATE_LOADING: Int = 1
        public const val STATE_IDLE: Int = 2
        public const val STATE_ERROR: Int = 3
        public const val STATE_DONE: Int = 4
    }
}
