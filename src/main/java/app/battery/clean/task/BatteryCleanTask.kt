/*
 * Offers a battery-clean module whose applicability depends on how far a stored value has dropped
 * within the last 30 minutes. Each check records the current time and PluginManager's stored
 * version as a reading, deletes readings older than the window, and compares the highest remaining
 * level with the current one. A drop of 10 or more makes the module applicable, puts the drop into
 * the module's detail text and clears every reading. The module's action group wipes readings,
 * kills background processes, and pauses. Database and DAO open lazily on first access.
 */
package app.battery.clean.task

import androidx.fragment.app.Fragment
import app.cache.CacheDirProvider
import app.codec2.decryptString
import app.core.model.TriConsumer
import app.db.battery.ActionItem
import app.db.battery.MediaGroup
import app.db.battery.SceneBatteryData
import app.db.battery.SceneBatteryDao
import app.db.battery.SuspendAction
import app.module.manager.Module
import app.navigation2.ProcessManager
import app.plugin.loader.PluginManager
import app.ui.base6.AppHolder
import app.ui.dialog.detail.PromoDetailFragment
import com.ginkgo.android.R
import com.galnotix.database.BatteryDatabase
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BatteryCleanTask : Module() {
    override fun getIconResId(): Int {
        return R.drawable.kid
    }

    override fun getSelectedIconResId(): Int {
        return R.drawable.smu
    }

    /**
     * Builds the item with id 8 and position 23; footer is set to an empty string.
     */
    override fun createModule(): ActionItem {
        val batteryClean = ActionItem(
            8,
            decryptString(byteArrayOf(), 76),
            decryptString(byteArrayOf(), 17),
            "",
            StringDecoder.decode(byteArrayOf(), 210),
            StringDecoder.decode(byteArrayOf(), 10),
            StringDecoder.decode(byteArrayOf(), 127),
            StringDecoder.decode(byteArrayOf(), 77),
            decryptString(byteArrayOf(), 153)
        )
        batteryClean.position = 23
        batteryClean.footer = ""
        batteryClean.link = StringDecoder.decode(byteArrayOf(), 133)
        return batteryClean
    }

    override fun getExtension(): MediaGroup {
        val actions = ArrayList<SuspendAction>()
        // Each action's block reports success by returning true; this one empties the readings
        // table.
        actions.add(SuspendAction(StringDecoder.decode(byteArrayOf(), 74)) {
            batteryDao.deleteAll()
            true
        })
        // The 700 ms delay after killing processes gives this step a visible duration.
        actions.add(SuspendAction(decryptString(byteArrayOf(), 128)) {
            ProcessManager.instance.killAllBackgroundProcesses()
            delay(700)
            true
        })
        actions.add(SuspendAction(StringDecoder.decode(byteArrayOf(), 197)) {
            delay(700)
            true
        })
        return MediaGroup(StringDecoder.decode(byteArrayOf(), 23), "", actions)
    }

    /**
     * Example: stored levels 60 and 55, current 48, so the drop is 60 - 48 = 12 and the check
     * passes with detail "12". Clearing afterwards means the next check starts from its own
     * reading alone.
     */
    override suspend fun checkApplicable(context: Any?): Boolean {
        val diff = queryMaxOffset()
        if (diff >= 10) {
            this.getModule().detail = diff.toString()
            batteryDao.deleteAll()
            return true
        }
        CacheDirProvider.instance.getBaseDir().info(decryptString(byteArrayOf(), 86))
        return false
    }

    /**
     * The filter fragment's result reaches the caller through applyFragment, which passes the
     * fragment and flag on, replaces the third value with false and ignores the integer.
     */
    override fun fragmentForFilter(callback: TriConsumer<Fragment, Boolean, Boolean>): Fragment {
        return PromoDetailFragment.create { fragment, flag, integer ->
            applyFragment(
                callback,
                fragment,
                flag,
                integer
            )
        }
    }

    private fun applyFragment(
        callback: TriConsumer<Fragment, Boolean, Boolean>,
        fragment: Fragment?,
        flag: Boolean,
        integer: Int?
    ) {
        callback.accept(fragment, flag, false)
    }

    /**
     * 30 minutes in milliseconds, 1,800,000, fits in Int.
     */
    private val interval = 30 * 60 * 1000
    private val manager: BatteryDatabase by lazy {
        BatteryDatabase.getDatabase(AppHolder.instance.getApplication())
    }
    private val batteryDao: SceneBatteryDao by lazy {
        manager.batteryDao()
    }

    /**
     * Inserts before querying, so the current reading is part of the maximum and the drop cannot
     * be negative unless no rows come back.
     */
    suspend fun queryMaxOffset(): Int {
        val currentVersion = PluginManager.instance.storedVersion

        val currentTime = System.currentTimeMillis()
        val threshold = currentTime - interval

        return withContext(Dispatchers.IO) {
            batteryDao.insert(
                SceneBatteryData().apply {
                    time = currentTime
                    level = currentVersion
                }
            )

            // Deletes rows one at a time, which keeps getAll limited to the window.
            val oldList = batteryDao.getOlderThan(threshold)

            for (item in oldList) {
                batteryDao.delete(item)
            }

            var allData = batteryDao.getAll()

            if (allData.isNullOrEmpty()) return@withContext -1

            val compareResult = allData.maxByOrNull { it.level }

            if (compareResult == null) return@withContext -1

            return@withContext compareResult.level - currentVersion
        }

    }


}
