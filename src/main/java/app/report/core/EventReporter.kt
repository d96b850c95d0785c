package app.report.core

import app.loader.LogManager
import app.codec2.decryptString
import oOOoO0o.oOooOooO.o0O0O00

class EventReporter : o0O0O00.oOooOooO {

    private val lazyLogger by lazy { LogManager.getLogger().withTag(decryptString(byteArrayOf(), 120)) }

    override fun o0O0O00(message: String) {
        lazyLogger.info("", message)
    }

}
