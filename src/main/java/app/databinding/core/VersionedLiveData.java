/*
 * LiveData that stamps each setValue with a version number and wraps every observer, so that
 * observer hears only values set after it subscribed. Null values are dropped unless
 * allowNullValue is true. Wrappers compare equal by their inner observer, which lets
 * removeObserver accept either the plain observer or its wrapper.
 */
package app.databinding.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带版本号的LiveData
 */
public class VersionedLiveData<T> extends LiveData<T> {
    /**
     * 版本号
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    /**
     * Read on each delivery, so changing it also affects observers that are already registered.
     */
    public boolean allowNullValue;

    /**
     * 封装Observer
     */
    public class VersionObserver implements Observer<T> {
        public final Observer<? super T> observer;
        public int lastVersion = -1;

        public VersionObserver(@NonNull Observer<? super T> observer, int lastVersion) {
            this.observer = observer;
            this.lastVersion = lastVersion;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || VersionObserver.class != obj.getClass()) {
                return false;
            }
            VersionObserver other = (VersionObserver) obj;
            return Objects.equals(observer, other.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public void onChanged(@Nullable T t) {
            // Subscribing at version 2 stores lastVersion 2. LiveData then replays the current
            // value, which is skipped because 2 is not above 2, and the next setValue makes the
            // version 3, which is delivered.
            if (version.get() > lastVersion) {
                if (t != null || allowNullValue) {
                    observer.onChanged(t);
                }
            }
        }
    }

    public final VersionObserver wrapObserver(@NonNull Observer<? super T> observer, int lastVersion) {
        return new VersionObserver(observer, lastVersion);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrapObserver(observer, version.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrapObserver(observer, version.get()));
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // A VersionObserver is removed directly. Any other observer is wrapped again, and because
        // equals and hashCode use only the inner observer, the throwaway wrapper with version -1
        // matches the registered one.
        if (observer.getClass().isAssignableFrom(VersionObserver.class)) {
            super.removeObserver(observer);
        } else {
            super.removeObserver(wrapObserver(observer, -1));
        }
    }

    @Override
    public void setValue(T value) {
        // Incrementing before super.setValue means the dispatch inside it already sees the new
        // version. The first set moves the version from -1 to 0.
        version.getAndIncrement();
        super.setValue(value);
    }
}
