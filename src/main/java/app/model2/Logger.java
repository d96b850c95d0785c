/*
 * Binds ChartViewModel to LogRecord as its data type and adds no members.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.sdk.feed.data.net.item.LogRecord;

public class Logger extends ChartViewModel<LogRecord> {

}
