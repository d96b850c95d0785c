package app.util.function

/** A result: its kind (0 success, 1 error), a message tag, and the value when there is one. */
class TaggedValue<T>(val kind: Int, val tag: String?, val value: T?) {
    companion object {
        @JvmStatic fun <T> of(value: T): TaggedValue<T> = TaggedValue(0, null, value)
        @JvmStatic fun <T> create(kind: Int = 1, message: String? = null, value: T? = null): TaggedValue<T> = TaggedValue(kind, message, value)
    }
}
