/*
 * Wraps a value together with its load state. Each subclass reports exactly one of isLoading,
 * isSuccess or isError as true. Data may come with any state, and message is set only by Error.
 */
package app.lifecycle.rx

sealed class Resource<out T>(val data: T? = null, val message: String? = null) {

    open fun hasData() = data != null

    abstract fun isLoading() : Boolean

    abstract fun isSuccess() : Boolean

    abstract fun isError() : Boolean

    class Error<out T>(message: String, data: T? = null) : Resource<T>(data, message) {
        override fun isLoading() = false
        override fun isSuccess() = false
        override fun isError() = true
    }

    class Loading<out T>(data: T? = null): Resource<T>(data) {
        override fun isLoading() = true
        override fun isSuccess() = false
        override fun isError() = false
    }

    /**
     * T may be nullable, so a Success can still report hasData as false.
     */
    class Success<out T>(data: T): Resource<T>(data) {
        override fun isLoading() = false
        override fun isSuccess() = true
        override fun isError() = false
    }

}
