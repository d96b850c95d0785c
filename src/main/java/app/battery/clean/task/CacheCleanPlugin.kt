/*
 * Keeps one scanned storage entry in cachedEntry, which ties the module's calls together:
 * checkApplicable fills it on an IO thread, accepts is true only while it is set, and the single
 * step of getExtension deletes that entry's path and clears it. checkApplicable therefore has to
 * run before accepts can pass, and once the step has run the module stops accepting until the next
 * scan.
 */
package app.battery.clean.task

import android.net.Uri
import androidx.fragment.app.Fragment
import app.core.model.TriConsumer
import app.db.battery.ActionItem
import app.db.battery.Logger
import app.db.battery.MediaGroup
import app.db.battery.SuspendAction
import app.helpers.FileUtils
import app.module.manager.Module
import app.scan.apps.AppFileScanner
import app.ui.base6.AppHolder
import app.ui.fragment.DetailFragment
import com.ginkgo.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

/** The largest file that the storage scan finds, shown on its own detail step and deleted by the module's step. */
class CacheCleanPlugin : Module() {

    /** The entry that [DetailFragment] shows: its app's icon and the file's uri. */
    var cachedEntry: Logger? = null
        private set

    override fun createModule(): ActionItem {
        return ActionItem(
            1,
            AppHolder.getString(R.string.battery_cache_plugin_key),
            AppHolder.getString(R.string.battery_cache_plugin_label),
            "",
            "",
            "",
            AppHolder.getString(R.string.battery_cache_plugin_action),
            "",
            ""
        ).apply { position = 20 } // id: a free one, nothing shows the original
    }

    override fun accepts(param: Any?): Boolean = cachedEntry != null

    override suspend fun checkApplicable(param: Any?): Boolean = withContext(Dispatchers.IO) {
        // maxByOrNull yields null for an empty listing; among entries of equal size the first one
        // listed wins.
        val item = AppFileScanner.listStorageEntries().maxByOrNull { it.size }
        cachedEntry = item?.let {
            Logger(it.appName, it.packageName, it.path, it.size, it.icon, it.dateModified, Uri.fromFile(File(it.path)).toString())
        }
        // When nothing is found, iconText keeps whatever an earlier scan put there.
        if (item != null) getModule().iconText = item.sizeText
        item != null
    }

    override fun getExtension(): MediaGroup {
        val steps = mutableListOf<SuspendAction>()
        steps.add(SuspendAction(AppHolder.getString(R.string.battery_cache_plugin_step)) {
            withContext(Dispatchers.IO) { cachedEntry?.let { FileUtils.delete(it.path) } }
            cachedEntry = null
            // The step waits 700 ms after deleting and returns true even when cachedEntry was
            // already null.
            delay(700)
            true
        })
        return MediaGroup(AppHolder.getString(R.string.battery_cache_plugin_label), "", steps)
    }

    override fun fragmentForFilter(callback: TriConsumer<Fragment, Boolean, Boolean>): Fragment =
        DetailFragment.newInstance(callback)
}
