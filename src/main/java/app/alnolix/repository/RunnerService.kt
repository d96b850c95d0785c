package app.alnolix.repository

/** The runner service that DRouter's host ServiceLoader registers under ToolProvider; the app calls no members of it. */
class RunnerService
