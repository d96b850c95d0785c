/*
 * Abstract RelativeLayout base for refresh headers; subclasses must implement all four
 * RefreshListener callbacks.
 */
package app.feed.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseRefreshView extends RelativeLayout implements
        RefreshListener {
    public BaseRefreshView(Context context) {
        this(context, null);
    }

    public BaseRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
