package app.info.log

/** An endpoint's base address that paths are joined to with exactly one slash between. */
class UrlJoiner(private val base: String) {
    fun join(path: String): String {
        if (path.isEmpty()) return base
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }
}
