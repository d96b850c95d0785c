package app.permission

/** The outcome of a runtime permission request; [permanentlyDenied] when the system will not ask again. */
class PermissionResult(val granted: Boolean, val permanentlyDenied: Boolean) {
    /** Refused this time, but the system may ask again. */
    val denied: Boolean get() = !granted && !permanentlyDenied
}
