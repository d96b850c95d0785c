package app.events.service

/** The text label sent with an event for its numeric label (none for 0). */
object TextResolver {
    fun getLabel(labelId: Int): String = if (labelId == 0) "" else labelId.toString()
}
