/*
 * Holds the app's AppComponent and routes the application, its ActionTarget and string lookups
 * through it. Reading any of these before setDelegate has run throws, because delegate is
 * lateinit.
 */
package app.ui.base6

import android.app.Application
import app.di.AppComponent

/** 持有全局[AppComponent],使用前需先调用[setDelegate] */
object AppHolder {
    val instance: AppHolder
        get() = this

    fun instance(): AppHolder = this

    val application: Application
        @JvmName("application") get() = getApplication()

    /** The application delegate that the component was built for. */
    val actionTarget: ActionTarget
        get() = getDelegate().getService()

    fun getApplication(): Application {
        return getDelegate().getApplication()
    }

    private lateinit var delegate: AppComponent

    fun getDelegate(): AppComponent {
        return delegate
    }

    fun setDelegate(value: AppComponent) {
        // Checked twice, the second time under the object's lock: the first component set wins,
        // and later calls are ignored without notice.
        if (!::delegate.isInitialized) { synchronized(this) {
            if (!::delegate.isInitialized) {
                delegate = value
            } } }
    }

    fun getString(resId: Int): String {
        return getApplication().getString(resId)
    }

    fun getText(resId: Int): CharSequence {
        return getApplication().getText(resId)
    }
}
