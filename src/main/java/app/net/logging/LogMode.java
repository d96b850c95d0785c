package app.net.logging;

/** How much of each exchange LoggingInterceptor prints: nothing, or the request and the response. */
public enum LogMode {
    NONE,
    BASIC
}
