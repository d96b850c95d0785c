/*
 * Static factories for RxJava Disposable instances, delegating to RxJava's own factories after
 * null checks.
 */
package reactive.internal.util.disposables;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Objects;

public final class Disposables {
    @NonNull
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }
    @NonNull
    public static Disposable runEmpty() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    @NonNull
    public static Disposable fromRunnable(@NonNull Runnable run) {
        // Fails fast with a NullPointerException that names the argument.
        Objects.requireNonNull(run, "run is null");
        return Disposable.fromRunnable(run);
    }

    @NonNull
    public static Disposable fromAction(@NonNull Action action) {
        Objects.requireNonNull(action, "action is null");
        return Disposable.fromAction(action);
    }
}
