/*
 * Application base that forwards attachBaseContext, onCreate, onTerminate, onLowMemory and
 * onTrimMemory to the ActionTarget from createDelegate, each after the framework's own handling.
 * The delegate is first read inside attachBaseContext, so createDelegate runs there, before
 * onCreate.
 */
package app.ui.base6

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

/**
 * 将 Application 的生命周期回调转发给[createDelegate]创建的代理
 */
abstract class ActivityTracker : Application() {
    abstract fun createDelegate(): ActionTarget
    private val delegateLazy = lazy { createDelegate() }
    val delegate: ActionTarget by delegateLazy

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed before the delegate is first touched.
        MultiDex.install(this)

        delegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemory(level)
    }
}
