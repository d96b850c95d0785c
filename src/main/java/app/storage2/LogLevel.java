/*
 * Log severities from debug up to error, plus a level for no logging.
 */
package app.storage2;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
