/*
 * Resolves a key to an AgreementEntry by comparing it against decoded strings in turn. On a match,
 * it builds the entry from the application's string and image resources. An unknown key yields an
 * entry with a zero icon and empty texts.
 */
package app.agreement.span

import app.codec2.ByteStringDecoder
import app.ui.base6.AppHolder
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

object AgreementEntryProvider {

    fun itemForKey(key: String): AgreementEntry {
        val app = AppHolder.getApplication()
        // Branches are checked top to bottom, so if two decoded keys were equal, the first branch
        // wins. The caller's key is stored unchanged in every result.
        return when (key) {

            ByteStringDecoder.decryptString(byteArrayOf(), 116) -> {
                // Texts are read from the application at call time, so they follow its current
                // configuration.
                val title = app.getString(R.string.noa)
                val desc = app.getString(R.string.ctm)
                AgreementEntry(R.mipmap.zqd, title, desc, key)
            }

            StringDecoder.decode(byteArrayOf(), 100) -> {
                val title = app.getString(R.string.mn9)
                val desc = app.getString(R.string.tjn)
                AgreementEntry(R.drawable.axs, title, desc, key)
            }

            ByteStringDecoder.decryptString(byteArrayOf(), 143) -> {
                val title = app.getString(R.string.wkr)
                val desc = app.getString(R.string.gbg)
                AgreementEntry(R.drawable.tfk, title, desc, key)
            }

            else -> AgreementEntry(0, "", "", key)
        }
    }
}
