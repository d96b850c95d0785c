package app.net.client

import com.google.gson.Gson
import java.util.concurrent.Callable

/** Run-time settings of [ApiClient]: its Gson, extra call adapter, response key and debug logging. */
object RuntimeConfig {
    class Config(
        private val gson: Callable<Gson> = Callable { Gson() },
        private val extraAdapter: Boolean = false,
        private val key: String = "",
        private val debug: Boolean = false,
    ) {
        fun gsonProvider(): Callable<Gson> = gson
        fun hasExtraAdapter(): Boolean = extraAdapter
        fun cipherKey(): String = key
        fun isDebug(): Boolean = debug
    }

    @Volatile
    private var current = Config()

    @JvmStatic
    fun config(): Config = current
}
