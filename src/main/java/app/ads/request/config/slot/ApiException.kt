/*
 * Exception holding a code and detail; its message reads detail then bracketed code.
 */
package app.ads.request.config.slot

public class ApiException(code: Int, detail: String) : Exception((detail + "[" + code) + "]") {
    public val code: Int
    public val detail: String

    init {
        this.code = code
        this.detail = detail
    }
}
