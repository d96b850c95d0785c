/*
 * Keeps the list of non-system apps and tracks which one the user opened in system settings.
 * loadUserApps fills and publishes the list. openAppSettings records the clicked position before
 * launching. uninstallSelected, called after returning, drops that entry only if its package is
 * gone. Because these calls share the list and index, the selection refers to the list as it stood
 * when openAppSettings ran.
 */
package app.clean.uninstall.model

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ViewModelBase
import com.tk.pws.StringDecoder

class UninstallViewModel : ViewModelBase() {
    private val userApps = mutableListOf<PackageInfo>()
    /**
     * The value -1 means no app is pending. It is reset only after an entry is removed.
     */
    private var selectedIndex: Int = -1

    private val _packages = MutableLiveData<List<PackageInfo>>(emptyList())
    val packages: LiveData<List<PackageInfo>> = _packages

    fun loadUserApps(context: Context) {
        val pm = context.packageManager
        val sdkInt = Build.VERSION.SDK_INT
        val list = pm.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES)
        // An app is kept only when the FLAG_SYSTEM bit of its flags is clear, so preinstalled
        // system apps are left out.
        val onlyUser = list.filter { (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
        userApps.clear()
        userApps.addAll(onlyUser)
        _packages.postValue(userApps)
    }

    fun openAppSettings(launcher: ActivityResultLauncher<Intent>?, context: Context, position: Int) {
        val pkg = getPackageNameAt(position)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 3)).apply { data = Uri.parse(StringDecoder.decode(byteArrayOf(), 88) + pkg) }
        if (intent.resolveActivity(context.packageManager) != null) {
            // The position is stored only when some activity can handle the intent. It is stored
            // even if launcher is null and nothing is launched.
            selectedIndex = position
            launcher?.launch(intent)
        }
    }

    fun getPackageNameAt(position: Int): String = userApps[position].packageName

    fun uninstallSelected(context: Context) {
        val index = selectedIndex
        // Returns without change when nothing is selected or the index is outside the list, e.g.
        // index 5 with 5 entries.
        if (index < 0 || index >= userApps.size) return
        val pkg = getPackageNameAt(index)
        val installed = context.packageManager.getInstalledPackages(0)
        // Names are compared ignoring case. If the app is still installed, both the entry and the
        // selection stay.
        val stillExists = installed.any { it.packageName.equals(pkg, ignoreCase = true) }
        if (!stillExists) {
            userApps.removeAt(index)
            _packages.postValue(userApps)
            selectedIndex = -1
        }
    }
}
