package app.stats.events

import com.tk.pws.StringDecoder

/** The event that the content page listener logs when a page is prepared (hidden text). */
fun getEventName(): String = StringDecoder.decode(byteArrayOf(), 10)
