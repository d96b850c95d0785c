/*
 * A startup module whose only action is, when debug is on, registering an ActivityCallbacks
 * instance for activity lifecycle events. Its other hooks do nothing.
 */
package com.ui.progress

import android.app.Application
import android.content.Context
import app.lifecycle.ActivityCallbacks
import app.plugin.manager.StartupModule

class ModuleInitializer : StartupModule {

    override fun attach(application: Application) {
    }

    override fun onCreate(application: Application) {
    }
    override fun setDebug(application: Application, isDebug: Boolean) {
        if (isDebug) {
            application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        }
    }

    override fun initWithContext(application: Application, context: Context, isDebug: Boolean) {
    }


    /**
     * Reports 2147483646, one below the largest int.
     */
    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun setPriorityLevel(application: Application, level: Int) {
    }

}
