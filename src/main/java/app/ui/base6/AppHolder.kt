package app.ui.base6

import android.app.Application
import app.di.AppComponent

/** 持有全局[AppComponent],使用前需先调用[setDelegate] */
object AppHolder {
    fun getApplication(): Application {
        return getDelegate().getApplication()
    }

    private lateinit var delegate: AppComponent

    fun getDelegate(): AppComponent {
        return delegate
    }

    fun setDelegate(value: AppComponent) {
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
