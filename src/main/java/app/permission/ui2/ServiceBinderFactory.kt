package app.permission.ui2

import app.codec2.decryptString
import app.logging2.AppLogger

object ServiceBinderFactory : () -> AppLogger.TaggedLogger {

    override fun invoke(): AppLogger.TaggedLogger {
        return AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 17))
    }
}
