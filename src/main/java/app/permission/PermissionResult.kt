package app.permission

/** The outcome of a runtime permission request; [permanentlyDenied] when the system will not ask again. */
class PermissionResult(val granted: Boolean, val permanentlyDenied: Boolean)
