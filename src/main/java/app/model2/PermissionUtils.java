/*
 * Binds ChartViewModel to a list of RecordItem and adds no members.
 */
package app.model2;

import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.sdk.feed.data.net.item.RecordItem;

public class PermissionUtils extends ChartViewModel<List<RecordItem>> {
}
