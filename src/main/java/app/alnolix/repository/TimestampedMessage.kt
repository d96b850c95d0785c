package app.alnolix.repository

/** A logged message (an event name) with the time it was made; the pay handlers record it. */
open class TimestampedMessage(val message: String, val timestamp: Long = System.currentTimeMillis())

/** An ad callback event: its ad type ([category]), slot ([action]), value (ecpm) and ad id ([extra]). */
class ActionEvent(message: String, val category: String, val action: String, val value: Int, val extra: String) :
    TimestampedMessage(message)
