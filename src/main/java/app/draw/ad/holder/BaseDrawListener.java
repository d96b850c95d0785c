package app.draw.ad.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One page of the draw (full-screen video) feed: the layout it shows, how its view is set up and
 * filled with an item, and the page's visibility steps, which subclasses extend.
 */
public abstract class BaseDrawListener<T> {

    /** The page's layout: a layout resource id or a ready view. */
    public abstract Object createView();

    /** Called once the page's view exists, before {@link #bindData}. */
    public abstract void onViewCreated(T item, int position, @NonNull View view);

    public abstract void bindData(boolean first, T item, int position, @NonNull View view);

    public void onShow() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onEnd() {
    }

    public void onUnbind() {
    }
}
