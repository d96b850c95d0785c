/*
 * Registers an ItemInfo service for router lookup that describes one entry. The name comes from a
 * string resource and the description is decoded at call time. The tag is empty, the type is the
 * fixed code 12014, and getIndex and getCount return drawable resource ids.
 */
package app.databinding3

import app.binding.core.model.ItemInfo
import app.binding.core.util.ResourceHelper
import app.codec2.decryptString
import com.didi.drouter.annotation.Service
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Service(function = [ItemInfo::class])
class DetailRouteService : ItemInfo {

    override fun getName(): String {
        return ResourceHelper.getString(R.string.j9v)
    }

    override fun getDescription(): String {
        return StringDecoder.decodeString(byteArrayOf(), 70)
    }

    override fun getTag(): String {
        return ""
    }

    override fun getType(): Int {
        return typeCode
    }

    override fun getIndex(): Int {
        return R.drawable.z4e
    }

    override fun getCount(): Int {
        return R.drawable.cgi
    }

    companion object {

        const val typeCode = 12014

        @JvmField
        val decodedLabel = decryptString(byteArrayOf(), 184)
    }
}
