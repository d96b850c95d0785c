/*
 * Hands out objects built from the given ActionTarget and AppStateMonitor: the application and
 * context, the shared worker HandlerThread, a main-looper Handler, a StatusManager from
 * StatusFactory, and a Gson passed through GsonRegistry. The getters return the held instances,
 * while each create method builds a new object per call.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.core.thread.WorkerThreadHolder
import app.status.StatusFactory
import app.status.StatusManager
import app.ui.base6.ActionTarget
import app.ui.base6.AppStateMonitor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.json.config.GsonRegistry

class ServiceModule(
    private val appComponent: ActionTarget,
    private val provider: AppStateMonitor
) {

    fun getApplication(): Application = appComponent.application

    fun getProvider(): AppStateMonitor = provider

    /**
     * The same Application object as getApplication, typed as Context.
     */
    fun getContext(): Context = appComponent.application

    fun getComponent(): ActionTarget = appComponent

    fun getProviderRef(): AppStateMonitor = provider

    fun getHandlerThread(): HandlerThread = WorkerThreadHolder.instance.thread

    fun getComponentRef(): ActionTarget = appComponent

    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    fun createRepository(application: Application): StatusManager = StatusFactory.create(application)

    /**
     * GsonRegistry.register gets the Gson after create(), not the builder.
     */
    fun createGson(): Gson {
        return GsonBuilder()
            .create()
            .apply {
                GsonRegistry.register(this)
            }
    }
}
