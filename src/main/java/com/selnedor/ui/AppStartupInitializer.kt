/*
 * Startup module that fills shared app singletons in initWithContext and, in debug mode only,
 * starts activity tracking and usage timing in setDebug. initWithContext passes the application to
 * several holders, initializes the key-value store, runs ItemRegistry tasks and then initializes
 * ModuleRegistry. setDebug destroys that same ModuleRegistry. The priority comes from
 * PluginRegistry.
 */
package com.selnedor.ui

import android.app.Application
import android.content.Context
import app.binding.mapper2.ActivityTracker
import app.platform.plugin.util.context.AppContextHolder
import app.module.core.app.AppContext
import app.entry.AppEntry
import app.init3.ModuleRegistry
import app.platform.plugin.startup.api.PluginRegistry
import app.plugin.manager.StartupModule
import app.storage.base.app.holder.ApplicationHolder
import app.storage.kv.CachedKeyValue
import app.timesync.UsageTimer
import app.ads.request.ItemRegistry

class AppStartupInitializer : StartupModule {


    override fun attach(application: Application) {

    }

    override fun onCreate(application: Application) {

    }

    override fun setDebug(application: Application, debug: Boolean) {
        // When debug is false it returns at once, so none of the three calls below run.
        if (!debug)return;
        // Registers the application held by AppContextHolder, which initWithContext sets, not the
        // application argument.
        ActivityTracker.getInstanceLazy().register(AppContextHolder.getAppInstance())
        UsageTimer.start().ensureStartRecord()
        ModuleRegistry.instance.destroy(application)

    }

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {
        AppContextHolder.initialize(application)
        AppEntry.init(application)
        AppContext.init(application)
        ApplicationHolder.setApplication(application)
        CachedKeyValue.initMmkv()
        ItemRegistry.getInstance().runTasks()
        ModuleRegistry.instance.init(application, context)

    }

    override fun setPriorityLevel(application: Application, level: Int) {

    }

    override fun getPriority(): Int {
        return PluginRegistry.instance.defaultPriority();
    }
}
