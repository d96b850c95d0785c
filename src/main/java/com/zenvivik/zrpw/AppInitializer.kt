/*
 * Startup module that installs a LogAdapter on the TagLogger singleton during the deferred context
 * initialisation, and sets the Logger log directory in onCreate using SavePathHolder and two
 * decoded strings. It reports the default startup priority, and its priority-level, debug and
 * attach hooks do nothing.
 */
package com.zenvivik.zrpw

import android.app.Application
import android.content.Context
import app.codec2.decryptString
import app.core.base.log.tag.Logger
import app.log.TagLogger
import app.plugin.manager.StartupModule
import app.core.base.startup.module.StartupPriority
import app.common.util.SavePathHolder
import app.image.log.LogAdapter
import com.tk.pws.StringDecoder

class AppInitializer : StartupModule {
    companion object {
        /**
         * Exposed as a plain static field for Java callers; it is decoded once, when the companion
         * initialises.
         */
        @JvmField
        val lookupKey = StringDecoder.decode(byteArrayOf(), 255)
    }

    override fun initWithContext(app: Application, context: Context, defer: Boolean) {
        // Calls without defer return early, so the adapter is set only on the deferred pass.
        if (!defer) return
        TagLogger.getInstance().setAdapter(LogAdapter())
    }

    override fun onCreate(app: Application) {
        Logger.setLogDir(SavePathHolder, decryptString(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 181))
    }

    override fun setPriorityLevel(
        app: Application,
        level: Int
    ) {
    }

    override fun setDebug(app: Application, debug: Boolean) {
    }

    override fun getPriority(): Int {
        return StartupPriority.defaultPriority()
    }

    override fun attach(app: Application) {
    }


}
