package app.content.slot.callback

/** The content slot's result callback under this import path: the app's value callback. */
typealias Receiver<T> = app.core.model.ValueCallback2<T>
