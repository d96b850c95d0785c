package app.main.lib.common.base.lifecycle.owner;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.rx.LifecycleDisposable;

public interface LifecycleHolder {
    Lifecycle getLifecycle();
    <T> LifecycleDisposable.TakeUntilTransformer<T> createCallback();

    /** A view of the holder's content by id, kept after the first lookup; null when there is none. */
    default View findCachedViewById(int id) {
        return null;
    }

    /** Forgets the views kept by {@link #findCachedViewById}. */
    default void clearViewCache() {
    }
}
