package app.lifecycle.core.observer

import app.ad.listener.AdHandle

/** Base of the observer bindings: each one stands for an ad handle that it makes on demand. */
abstract class AppContextHolder {
    abstract val handle: AdHandle
}
