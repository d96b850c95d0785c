package app.sdk.host.core.shared.view.livecard;

/** The item of the live channel row at the head of the live card list; it carries no values. */
public class Logger {
}
