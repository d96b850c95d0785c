package app.ui.base6

/** Runs posted tasks only while its owner is resumed: the [BaseCheck] queue under the name its callers use. */
typealias ResumedTaskQueue = BaseCheck
