package widget.pager;

import android.content.Context;

/** The recycling pager adapter is {@link AbstractRecyclerFragment}; its holders are {@code RecyclingPagerAdapter.PagerViewHolder}. */
public abstract class RecyclingPagerAdapter<VH extends AbstractRecyclerFragment.PagerViewHolder> extends AbstractRecyclerFragment<VH> {
    public RecyclingPagerAdapter(Context context) {
        super(context);
    }
}
