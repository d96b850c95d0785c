/*
 * Unchecked exception type that carries an optional message and cause.
 */
package app.crypto.util

class SdkException @JvmOverloads constructor(msg: String? = "", throwable: Throwable? = null) :
    RuntimeException(msg, throwable)
