/*
 * Startup module with priority 200 whose only work is in setDebug, which initializes
 * StartupManager for the application when the debug flag is true. Every other callback is empty.
 */
package com.lanrelio

import android.app.Application
import android.content.Context
import app.plugin.manager.StartupModule
import app.session3.StartupManager

class AppStartupTask : StartupModule {
    override fun getPriority(): Int {
        return 200
    }

    override fun attach(application: Application) {
    }

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {
    }

    override fun setPriorityLevel(application: Application, level: Int) {
    }

    /**
     * A false flag leaves StartupManager untouched.
     */
    override fun setDebug(application: Application, debug: Boolean) {
        if (debug) {
            // Only in debug mode initialize the startup manager.
            StartupManager.initialize(application)
        }
    }

    override fun onCreate(application: Application) {
    }
}
