package app.foreground

/** The geo node ("ge1") of a server config entry. */
class AppInfo2
