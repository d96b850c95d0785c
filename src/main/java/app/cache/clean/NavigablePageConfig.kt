/*
 * Describes a controller entry with id 20 whose show step opens a routed page. showIfAllowed
 * records the show, navigates to a decoded route path and reports the outcome through both the
 * callback and its return value; the class is open so subclasses can override these members.
 */
package app.cache.clean

import android.content.Context
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.navigation.core.facade.launcher.Router2 as RouterFactory
import com.ginkgo.android.R

open class NavigablePageConfig : BaseDialogController() {

    override fun createSpec(): DownloadTask {
        return DownloadTask(
            20,
            decryptString(byteArrayOf(), 109),
            ResourceUtils.getString2(R.string.o04),
            ResourceUtils.getString2(R.string.zcm),
            ResourceUtils.getString2(R.string.emk),
            ResourceUtils.getString2(R.string.e7q),
            ResourceUtils.getString2(R.string.w50),
            ResourceUtils.getString2(R.string.ac0),
            decryptString(byteArrayOf(), 186),
            note = ResourceUtils.getString2(R.string.w3o),
            mode = null,
            paused = false,
            size = null
        )
    }

    override fun showIfAllowed(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        return try {
            // Recording comes first, so a show is recorded even when building or navigating the
            // route then throws.
            recordShown()

            val path = decryptString(byteArrayOf(), 9)
            RouterFactory.getInstance().build(path).navigation()
            callback?.invoke(true)
            true
        } catch (_: Exception) {
            // Any Exception from decoding, building or navigating yields false through both the
            // callback and the return value; a null callback is skipped by the safe call.
            callback?.invoke(false)
            false
        }
    }

    override fun getPermissions(): List<String> {
        return arrayListOf(
            ResourceUtils.getString2(R.string.uzm),
            ResourceUtils.getString2(R.string.cm0)
        )
    }

    override fun shouldCheck(): Boolean = true

    override fun getIconRes(): Int = R.drawable.at7
}
