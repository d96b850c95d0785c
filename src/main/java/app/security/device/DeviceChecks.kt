/*
 * Reads device settings, system properties, shell output and installed packages to answer yes/no
 * questions about how the device is configured. The methods share no mutable state, and every key,
 * name, command and expected value they use is produced at runtime by the two decoding helpers.
 */
package app.security.device

import android.content.Context
import android.provider.Settings

import com.tk.pws.StringDecoder

import app.codec2.decryptString
import app.reflect.Reflector
import app.ui.base6.AppHolder

object DeviceChecks {
    private val suspiciousPaths = arrayOf<String>()
    private val suspiciousPackages = arrayOf<String>()


    fun isAdbOrDevModeEnabled(context: Context): Boolean {
        // A missing setting reads as the default 0, so a device lacking both settings reports
        // false.
        val adbEnabled =
            Settings.Global.getInt(context.contentResolver, StringDecoder.decode(byteArrayOf(), 57), 0)
        val developmentSettingsEnabled =
            Settings.Global.getInt(context.contentResolver, StringDecoder.decode(byteArrayOf(), 120), 0)
        return adbEnabled > 0 || developmentSettingsEnabled > 0
    }

    fun hasTestKeys(): Boolean {
        // Calls a two-String-parameter method reflectively and compares its result with ==, so a
        // null result simply counts as no match.
        return Reflector.forName(StringDecoder.decode(byteArrayOf(), 197)).call(
            StringDecoder.decode(byteArrayOf(), 58),
            arrayOf(String::class.java, String::class.java),
            arrayOf()
        ).get() == decryptString(byteArrayOf(), 90)
    }

    fun hasDangerousProps(): Boolean {
        return Reflector.forName(decryptString(byteArrayOf(), 192)).call(
            StringDecoder.decode(byteArrayOf(), 20),
            arrayOf(String::class.java, String::class.java),
            arrayOf()
        ).get() == decryptString(byteArrayOf(), 35)

    }

    fun hasPermissiveSelinux(): Boolean {
        val selinuxContext = ShellExecutor.execute(decryptString(byteArrayOf(), 127))
        // The whole concatenated output must equal one of the two values, so any extra text makes
        // it a miss.
        return selinuxContext == StringDecoder.decode(byteArrayOf(), 48) ||
                selinuxContext == StringDecoder.decode(byteArrayOf(), 242)
    }

    fun hasSuBinary(): Boolean {
        // Packages are checked before paths, and the first hit returns true without running the
        // remaining lookups.
        for (packageName in suspiciousPackages) {
            if (PackageChecker.isPackageInstalled(AppHolder.application, packageName)) return true
        }

        // A lookup that resolves to a value counts as a hit
        for (pathName in suspiciousPaths) {
            val fileExists = Reflector.forName(pathName).get() != null
            if(fileExists) return fileExists
        }

        return false
    }
}
