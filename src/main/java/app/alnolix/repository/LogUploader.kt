package app.alnolix.repository

/** Takes the messages that the strategy repository's retry posts: each goes through the analytics sink's handlers, as the app's events do. */
object LogUploader {
    fun offer(message: TimestampedMessage) = AnalyticsTracker.instanceLazy.offer(message)
}
