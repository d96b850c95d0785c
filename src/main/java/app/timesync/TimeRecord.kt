package app.timesync

/** A server-time sample: the server's time ([remainingMillis]) with the local wall and elapsed clocks taken with it. */
class TimeRecord {
    var remainingMillis: Long = 0L
    var wallStart: Long = 0L
    var elapsedStart: Long = 0L

    override fun toString(): String = "TimeRecord($remainingMillis, $wallStart, $elapsedStart)"
}
