/*
 * Gives subclasses a LifecycleDisposable that is built on first access and registered through
 * bindRxLifecycleTrigger. It also gives them the Application held by AppHolder.
 */
package app.viewmodel.disposable

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.lifecycle.rx.LifecycleDisposable
import app.ui.base6.AppHolder

abstract class BaseViewModel : ViewModel() {
    // Created on first use; disposed together with the view model.
    val scope: LifecycleDisposable by lazy {
        LifecycleDisposable().also {
            bindRxLifecycleTrigger(ScopeCloseable(it))
        }
    }

    fun getApplication(): Application = AppHolder.application

    /**
     * The reified cast throws ClassCastException if the application is not a T.
     */
    inline fun <reified T> requireApplication(): T = getApplication() as T
}
