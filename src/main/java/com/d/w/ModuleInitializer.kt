/*
 * Startup module whose only working hook is setDebug, which initializes StartupManager with the
 * application when debug is true; the other lifecycle callbacks do nothing and the priority is
 * fixed at 0.
 */
package com.d.w

import android.app.Application
import android.content.Context
import app.marker.ComponentMarker
import app.plugin.manager.StartupModule
import app.session5.StartupManager

class ModuleInitializer : StartupModule, ComponentMarker {
    override fun setDebug(application: Application, debug: Boolean) {
        // With debug false this module never initializes StartupManager.
        if (debug) {
            StartupManager.instance.initialize(application)
        }
    }

    override fun attach(application: Application) {

    }

    override fun onCreate(application: Application) {

    }

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {

    }

    override fun setPriorityLevel(application: Application, level: Int) {

    }

    override fun getPriority(): Int {
        return 0
    }
}
