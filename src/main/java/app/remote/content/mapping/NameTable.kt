package app.remote.content.mapping

import java.util.HashMap

/**
 * Bidirectional table mapping names to aliases and back.
 */
object NameTable {

    private val pairs: List<Pair<String, String>> = listOf()

    // Forward lookup: name -> alias
    private val forwardMap = HashMap<String, String>(pairs.size).apply {
        for ((semantic, alias) in pairs) {
            put(semantic, alias)
        }
    }

    // Reverse lookup: alias -> name
    private val reverseMap = HashMap<String, String>(pairs.size).apply {
        for ((semantic, alias) in pairs) {
            put(alias, semantic)
        }
    }

    fun forward(semantic: String): String? = forwardMap[semantic]

    fun reverse(alias: String): String? = reverseMap[alias]
}
