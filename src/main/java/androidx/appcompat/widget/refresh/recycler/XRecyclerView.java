/*
 * A plain RecyclerView with the two view constructors; the one-argument constructor passes null
 * attributes to the other.
 */
package androidx.appcompat.widget.refresh.recycler;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The list inside an XSwipeRefreshLayout. */
public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context) { this(context, null); }
    public XRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
