package app.page.model

/** The pages of the current request, in order. */
class StateGroup(val items: List<TypedTriple> = emptyList()) {
    /** The entry for [url] among the pages from [depth] on; null when none is. */
    fun findItem(url: String, depth: Int): TypedTriple? = items.drop(depth).firstOrNull { it.value == url }

    /** Whether [url] is the page at [depth], the root of what follows. */
    fun isRootOf(url: String, depth: Int): Boolean = items.getOrNull(depth)?.value == url
}
