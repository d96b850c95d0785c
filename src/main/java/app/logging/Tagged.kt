package app.logging

/** The text as a log tag: Android keeps tags to 23 characters. */
fun String.tagged(): String = if (length > 23) substring(0, 23) else this
