/*
 * Binds ChartViewModel to Stats as its data type and adds no members.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.feed.item.Stats;

public class ColoredHintPage extends ChartViewModel<Stats> {
}
