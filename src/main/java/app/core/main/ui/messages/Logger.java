/*
 * Empty type with no state or behavior; dispatchRefresh passes a fresh instance.
 */
package app.core.main.ui.messages;

public class Logger {
}
