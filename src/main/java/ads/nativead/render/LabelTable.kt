package ads.nativead.render

/** Maps a page session's tag to the ad placement it loads: a page is tagged with its placement key. */
object LabelTable {
    @JvmStatic
    fun getLabel(tag: String): String = tag
}
