package androidx.lifecycle

import java.io.Closeable

/** Closes [trigger] when this view model is cleared, through ViewModel's package-private tag bag. */
fun ViewModel.bindRxLifecycleTrigger(trigger: Closeable) {
    setTagIfAbsent("app.viewmodel.rx.trigger", trigger)
}
