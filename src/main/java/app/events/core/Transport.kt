/*
 * Defines how an event is transmitted and reported back as a TransportResult, with shared success
 * and failure results.
 */
package app.events.core

import app.codec2.decryptString

interface Transport {
    class TransportResult(val ok: Boolean, val code: Int, val message: String) {

        companion object {
            /**
             * Built once; each getter returns the same instance, success with code 0, failure with
             * ok false and code 1.
             */
            private val successResult: TransportResult = TransportResult(true, 0, "")
            private val failureResult: TransportResult = TransportResult(false, 1, decryptString(byteArrayOf(), 171))

            @JvmStatic
            val success: TransportResult
                get() = successResult

            @JvmStatic
            val failure: TransportResult
                get() = failureResult
        }
    }

    fun transmit(category: String, action: String, label: String, params: Map<String, Any>): TransportResult
}
