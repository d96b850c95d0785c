package app.core.model

/** A value slot that may be empty. */
class Slot<T>(var value: T? = null)
