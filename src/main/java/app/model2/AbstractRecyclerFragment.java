/*
 * Binds ChartViewModel to SlotInfo as its data type and adds no members.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.sdk.feed.data.net.item.SlotInfo;

public class AbstractRecyclerFragment extends ChartViewModel<SlotInfo> {

}
