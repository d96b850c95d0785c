package app.main.lib.common.base.lifecycle.owner;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.rx.LifecycleDisposable;

public interface LifecycleHolder {
    Lifecycle getLifecycle();
    <T> LifecycleDisposable.TakeUntilTransformer<T> createCallback();
}
