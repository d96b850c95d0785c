package ads.config.remote

import app.codec2.decryptString
import app.config.keys.ConfigKeys
import app.config.remote.ConfigReader
import app.util.JsonUtils
import com.tk.pws.StringDecoder
import java.util.Locale

class PackageList : KeyToggleBase() {

    init {
        init()
    }

    private fun init() {
        refresh()
    }

    override fun getEnabledKeys(): List<String>
        {
            val json: String? = ConfigReader.getValue(ConfigKeys.packageListKey())
            var list: List<String> = listOf()
            if (!json.isNullOrEmpty()) {
                list = JsonUtils.parseList(json, String::class.java)?.map { it.lowercase(Locale.getDefault()) } ?: listOf()
            }
            return list
        }

    override fun toString(): String {
        return keys.joinToString {
            "${defaults[it] ?: it}:${if (getValue(it) == decryptString(byteArrayOf(), 109)) decryptString(byteArrayOf(), 180) else StringDecoder.decode(byteArrayOf(), 246)}"
        }
    }
}
