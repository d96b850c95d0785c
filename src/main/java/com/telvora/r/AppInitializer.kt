/*
 * Startup module with priority 0 whose only active hook is setDebug. When debug is true, it
 * registers one decoded key and value in the default ConfigStore instance. When debug is false,
 * and in every other hook, it does nothing.
 */
package com.telvora.r

import android.app.Application
import android.content.Context
import app.codec2.decryptString
import app.config.ConfigStore
import app.plugin.manager.StartupModule
import com.tk.pws.StringDecoder

class AppInitializer : StartupModule {
    override fun getPriority(): Int = 0

    override fun setPriorityLevel(application: Application, level: Int) {
    }

    override fun attach(application: Application) {
    }

    override fun setDebug(application: Application, debug: Boolean) {
        if (!debug) return

        ConfigStore.DEFAULT
            .getInstance()
            .register(
                StringDecoder.decode(byteArrayOf(), 241),
                decryptString(byteArrayOf(), 249)
            )
    }

    override fun onCreate(application: Application) {
    }

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {
    }
}
