/*
 * Parses an XML document whose root element holds simple child elements into key/value entries,
 * and keeps them both as an ordered list and as a map by key. Subclasses supply the root tag name
 * and the input stream, and AssetConfigLoader reads an asset file. The entries getter runs load
 * lazily, but getValue reads only the map, so it returns "" until load has run through either
 * path.
 */
package app.resource.xml

import android.content.Context
import app.codec2.decryptString
import app.logging2.AppLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlConfigLoader {

    data class XmlEntry(
        var key: String,
        var value: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is XmlEntry) return false
            if (key != other.key) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String = StringDecoder.decode(byteArrayOf(), 7) + key + decryptString(byteArrayOf(), 86) + value + ")"
    }

    /**
     * Filled only in load, together with entries. When two elements share a key, the later one
     * wins here while the list keeps both.
     */
    private val entryMap = HashMap<String, XmlEntry>(16)

    var entries: List<XmlEntry> = ArrayList()
        get() {
            // An empty list is taken to mean not loaded yet, so a source with no entries is
            // re-read on every access. A failed load is logged and the empty list is returned.
            if (field.isEmpty()) {
                try {
                    load()
                } catch (e: Exception) {
                    AppLogger.logThrowable(e, StringDecoder.decode(byteArrayOf(), 204) + rootTag + decryptString(byteArrayOf(), 188))
                }
            }
            return field
        }
        private set

    /** XML 根标签名 */
    abstract val rootTag: String

    /** 打开 XML 输入流 */
    abstract fun openStream(): InputStream

    val context: Context
        get() = AppHolder.instance.application

    private fun parseEntries(parser: XmlPullParser): List<XmlEntry> {
        // Throws unless the parser sits on the root start tag, which is where load leaves it.
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val result = ArrayList<XmlEntry>()
        var currentEntry: XmlEntry? = null
        // For example, <cfg><a>1</a><b/></cfg> yields a="1" and b="", and the loop stops at
        // </cfg>.
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A start tag while an entry is still open means nested markup, and its whole
                    // subtree is consumed first.
                    if (currentEntry != null) {
                        skipElement(parser)
                    }
                    val key = parser.name
                    currentEntry = XmlEntry(key, "")
                }

                XmlPullParser.TEXT -> {
                    currentEntry?.apply {
                        // Text is kept only inside an open entry, so whitespace between entries is
                        // ignored. A later text event replaces an earlier one.
                        value = parser.text ?: ""
                    }
                }

                XmlPullParser.END_TAG -> {
                    if (currentEntry != null) {
                        result.add(currentEntry)
                    }
                    currentEntry = null
                }
            }
        }
        return result
    }

    private fun skipElement(parser: XmlPullParser) {
        // Depth counts the open elements. For <x><y/></x> it goes 1, 2, 1, 0, leaving the parser
        // on </x>.
        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 3), false)
        // use closes the reader and the stream even when parsing throws, and the exception still
        // reaches the caller.
        openStream().use { stream ->
            InputStreamReader(stream, StringDecoder.decode(byteArrayOf(), 3)).use { reader ->
                parser.setInput(reader)
                while (parser.next() != XmlPullParser.START_TAG) {
                    // 寻找根标签
                }
                val parsedEntries = parseEntries(parser)
                // Replaces the list and rebuilds the map inside one lock on this loader, so
                // concurrent load calls do not interleave their updates.
                synchronized(this) {
                    entries = parsedEntries
                    entryMap.clear()
                    parsedEntries.forEach { entryMap[it.key] = it }
                }
            }
        }
    }

    /**
     * An absent key gives "", the same as an element with empty text.
     */
    fun getValue(key: String): String = entryMap[key]?.value ?: ""

    class AssetConfigLoader(
        private val fileName: String,
        override val rootTag: String,
    ) : XmlConfigLoader() {
        override fun openStream(): InputStream = context.assets.open(fileName)
    }

    companion object {
        /** Java 可直接调用 */
        @JvmStatic
        fun create(fileName: String, rootTag: String): XmlConfigLoader {
            // Returns the asset-backed subclass, so Java callers need not name it.
            return AssetConfigLoader(fileName, rootTag)
        }
    }
}
