/*
 * Jetpack App Startup initializer with no dependencies that, given the Application context, stores
 * it in AppContextHolder, records a daily use and copies AdLoaderApi's cache setting into the
 * debug flag.
 */
package com.dallevel.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.core.base.context.AppContextHolder
import app.binding.core.util.DailyCounter
import app.monitor.ads.core.AdLoaderApi

class CpAppInitializer : Initializer<Boolean> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
    
    override fun create(context: Context): Boolean {
        // Any other context type skips all setup, but create still returns true.
        if (context is Application) {
            AppContextHolder.application = context
            DailyCounter.recordUse()
            AppContextHolder.isDebugEnabled = AdLoaderApi.isCacheEnabled()
        }
        return true
    }
}
