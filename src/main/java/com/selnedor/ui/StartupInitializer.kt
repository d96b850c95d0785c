/*
 * A startup module whose only work is in initWithContext. When enabled, it calls
 * AdSlot2.initMmkv() and then gives PreferenceStore2 a new StorageImpl, in that order. All other
 * hooks are empty, and it reports the default priority.
 */
package com.selnedor.ui

import android.app.Application
import android.content.Context
import app.plugin.manager.PluginPriority
import app.plugin.manager.StartupModule
import app.prefs.PreferenceStore2
import app.storage.impl.StorageImpl
import app.storage.kv.AdSlot2

class StartupInitializer : StartupModule {
    override fun attach(app: Application) {
    }

    override fun onCreate(app: Application) {
    }

    override fun setPriorityLevel(app: Application, priority: Int) {
    }

    override fun getPriority(): Int {
        return PluginPriority.Default.priorityValue()
    }

    override fun initWithContext(app: Application, ctx: Context, enabled: Boolean) {
        if (!enabled) return
        AdSlot2.initMmkv()
        PreferenceStore2.getInstance().setStorage(StorageImpl())
    }

    override fun setDebug(app: Application, enabled: Boolean) {
    }
}
