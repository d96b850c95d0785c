/*
 * Abstract refresh header that adds idle and done states to RefreshListener's four callbacks; each
 * subclass must implement all six.
 */
package app.feed.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public abstract class  RefreshStateView extends RelativeLayout implements
        RefreshListener {

    public RefreshStateView(Context context) {
        this(context, null);
    }

    public RefreshStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onRefreshIdle();

    public abstract void onRefreshDone();

}
