/*
 * Gates a rule on a stored usage count. It picks a key suffix from the cell's behavior type and
 * reads a JSON string under that key from the database source factory. It parses that string into
 * UsageStats and allows when the count reaches the configured cell value.
 */
package app.rules.check

import app.alnolix.repository.TimestampedMessage
import app.codec2.decryptString
import app.data.store.DatabaseProvider
import app.pay.callback.UsageStats
import app.rules.eval.model.AdCellConfig
import com.google.gson.JsonParser
import com.tk.pws.StringDecoder

class JsonBodyCheck(val config: AdCellConfig) : BaseCheck() {

    override val name: String get() = decryptString(byteArrayOf(), 195)

    override fun resolve(message: TimestampedMessage): Verdict {
        val store = DatabaseProvider.sourceFactory
        val body = resolveBody()
        // An unrecognised behavior type gives an empty suffix, so the check denies at once without
        // reading the store.
        if (body.isEmpty()) return Verdict.FACTORY.denied

        val key = decryptString(byteArrayOf(), 240) + body
        val raw = store.getString(key)

        val usage = UsageStats()
        // Any throwable from parsing or fromJson is swallowed, so bad stored data falls back to
        // comparing the unfilled stats instead of failing the rule.
        try {
            val json = raw
            if (!json.isNullOrEmpty()) {
                val element = JsonParser.parseString(json)
                if (element != null) {
                    usage.fromJson(element)
                }
            }
        } catch (_: Throwable) {
            // Malformed or unexpected structure
        }

        val threshold = config.cellValue
        // The comparison is inclusive: with a cell value of 5, a count of 5 allows and 4 denies.
        return if (usage.count >= threshold) {
            Verdict.FACTORY.allowed
        } else {
            Verdict.FACTORY.deny(
                decryptString(byteArrayOf(), 231) + usage.count + StringDecoder.decode(byteArrayOf(), 81) + config.cellValue + "]"
            )
        }
    }

    /**
     * Only two behavior-type values map to a suffix, and anything else returns an empty string,
     * which resolve treats as a denial.
     */
    fun resolveBody(): String {
        return when (config.cellBehaviorType) {
            StringDecoder.decode(byteArrayOf(), 197) -> decryptString(byteArrayOf(), 66)
            decryptString(byteArrayOf(), 120) -> StringDecoder.decode(byteArrayOf(), 246)
            else -> ""
        }
    }
}
