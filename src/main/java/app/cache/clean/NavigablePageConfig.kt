package app.cache.clean

import android.content.Context
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.router.RouterFactory
import com.ginkgo.android.R

open class NavigablePageConfig : BaseDialogController() {

    override fun createSpec(): DownloadTask {
        return DownloadTask(
            id = 20,
            uniqueId = decryptString(byteArrayOf(), 109),
            sign = ResourceUtils.getString2(R.string.o04),
            type = ResourceUtils.getString2(R.string.zcm),
            title = ResourceUtils.getString2(R.string.emk),
            desc = ResourceUtils.getString2(R.string.e7q),
            cancel = ResourceUtils.getString2(R.string.w50),
            confirm = ResourceUtils.getString2(R.string.ac0),
            reward = decryptString(byteArrayOf(), 186),
            message = ResourceUtils.getString2(R.string.w3o),
            gameInfoProvider = null,
            shouldAnnounceGlobally = false,
            encryptedDataProvider = null
        )
    }

    override fun showIfAllowed(context: Context, callback: (Boolean) -> Unit): Boolean {
        return try {
            prepare()

            val path = decryptString(byteArrayOf(), 9)
            RouterFactory.getInstance().build(path).navigation()
            true
        } catch (_: Exception) {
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

    override fun getLaunchIconRes(): Int = R.drawable.at7
}
