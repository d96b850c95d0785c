package app.permission.ui2

import android.app.ActivityManager
import app.codec2.decryptString

class ActivityManagerProvider(
    private val service: LiveWallpaperService
) : () -> ActivityManager {
    override fun invoke(): ActivityManager {
        val manager =
            service.getSystemService(decryptString(byteArrayOf(), 179)) ?: throw NullPointerException(
                decryptString(byteArrayOf(), 229)
            )
        return manager as ActivityManager
    }

}
