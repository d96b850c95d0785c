/*
 * An IllegalStateException that also carries a numeric code and a detail string.
 */
package app.config.remote

class ReportException(
    msg: String?,
    val code: Int,
    val detail: String
) : IllegalStateException(msg)
