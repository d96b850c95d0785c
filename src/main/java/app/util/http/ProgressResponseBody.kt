/*
 * Wraps a response body so that every read from its source reports the bytes read, the running
 * total and the declared length to a callback. Type and length are taken from the wrapped body.
 * The buffered wrapper is built on the first source() call and cached, so the running total
 * survives repeated source() calls.
 */
package app.util.http

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
	private val responseBody: ResponseBody,
	private val callback: ProgressCallback,
) : ResponseBody() {

	private var bufferedSource: BufferedSource? = null

	override fun contentType(): MediaType? = responseBody.contentType()

	override fun contentLength(): Long = responseBody.contentLength()

	override fun source(): BufferedSource {
		var source = bufferedSource
		if (source == null) {
			source = this.wrapSource(responseBody.source()).buffer()
			bufferedSource = source
		}
		return source
	}

	private fun wrapSource(source: Source): Source = object : ForwardingSource(source) {

		var contentLength = 0L
		var totalBytesRead = 0L

		override fun read(sink: Buffer, byteCount: Long): Long {
			val read = super.read(sink, byteCount)
			// End of stream (-1) is reported to the callback as zero progress.
			val bytesRead = if (read == -1L) 0L else read
			// The length is read again on every read; when it is unknown, the -1 passes through as
			// totalLength.
			contentLength = responseBody.contentLength()
			totalBytesRead += bytesRead
			callback.update(
				progressBytes = bytesRead,
				totalBytes = totalBytesRead,
				totalLength = contentLength,
			)
			return read
		}
	}

}
