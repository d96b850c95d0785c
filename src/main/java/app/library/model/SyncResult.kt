package app.library.model

enum class SyncResult { FINISHED, PERMISSION_REQUIRED }
