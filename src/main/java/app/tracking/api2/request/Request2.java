package app.tracking.api2.request;

/** The request settings that an {@link app.tracking.api2.Analytics} instance is given; no caller sets any. */
public class Request2 {
}
