/*
 * Holds an Application that callers set, falling back to the process's current Application until
 * one is set.
 */
package app.core.base.context

import android.app.Application

object AppContextHolder {
    private var current: Application? = null
    var application: Application
        get() = current ?: app.context2.AppContextHolder.appContext
        set(value) { current = value }
    var isDebugEnabled = false
}
