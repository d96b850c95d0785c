package app.core.base.log.tag

import android.util.Log

object Logger {
    /** Folder name and file prefix under which log files are kept. */
    var logDir: String = ""
        private set
    var filePrefix: String = ""
        private set

    @JvmStatic fun setLogDir(owner: Any?, dir: String, prefix: String) {
        logDir = dir; filePrefix = prefix
        Log.i("Logger", "log dir $dir, prefix $prefix")
    }
}
