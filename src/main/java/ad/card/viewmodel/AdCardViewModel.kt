/*
 * Scans the app's cache directories into per-directory file lists, turns them into selectable
 * groups and publishes a flat display list plus the selected byte total through LiveData.
 * loadCache builds one section per directory, and setSections regroups its tasks by state into
 * TaskRecord headers with FeatureToggle rows. The toggle methods flip flags and then call
 * publishState, which recomputes both values. groups is the state all of these share:
 * collectSections reads the enabled rows from it, submitSelection caches them, and the clean
 * listener deletes their files. startProgress is a separate pass that only reports scan progress.
 */
package ad.card.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.model.FeatureToggle
import app.config.model.TaskRecord
import app.reader.ads.slot.AdConfigs
import app.res.ResourceUtils
import app.ui.base2.BaseViewModel
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.cache.scheduler.ExpiringCache
import com.tk.pws.StringCipher
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.helpers.FileUtils
import app.ui.base6.AppHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdCardViewModel : BaseViewModel() {

    /**
     * Cleared on every setSections call, so a new scan replaces the groups instead of adding to
     * them.
     */
    private val groups: MutableList<TaskRecord> by lazy { mutableListOf() }

    private val itemsLiveData = MutableLiveData<List<Any>>()
    private val totalSizeLiveData = MutableLiveData<Long>()

    fun getItemsLiveDataValue() = itemsLiveData
    fun getTotalSizeLiveDataValue() = totalSizeLiveData

    // The clean engine that the junk clean page runs: the app's cache directories scanned into sections, their
    // selection (above), and the selected files deleted. The clean pages of the flow read the selected size.
    private val scannedSizeLiveData = MutableLiveData<Long>()
    private val currentPathLiveData = MutableLiveData<String>()
    private val cleanProgressLiveData = MutableLiveData<Int>()
    private var taskName: String = ""

    /**
     * Same object as totalSizeLiveData, so this, getTotalSize and publishState share one value.
     */
    val selectedSizeLiveData: MutableLiveData<Long> get() = totalSizeLiveData

    fun setTaskName(name: String) { taskName = name }

    /**
     * Returns 0 until publishState has posted a total.
     */
    fun getTotalSize(): Long = totalSizeLiveData.value ?: 0L

    fun scannedSize(): LiveData<Long> = scannedSizeLiveData

    fun currentPath(): LiveData<String> = currentPathLiveData

    fun cleanProgress(): LiveData<Int> = cleanProgressLiveData

    fun cacheGroups(): List<TaskRecord> = groups

    /** Bytes found by the last [loadCache], selected or not. */
    fun totalSize(): Long = groups.sumOf { it.timestamp }

    /** The app-visible cache directories. */
    fun scanTargets(): List<File> {
        val app = AppHolder.instance.getApplication()
        // listOfNotNull drops a null external cache dir, and distinct drops a second entry with
        // the same path.
        return listOfNotNull(app.cacheDir, app.externalCacheDir).distinct()
    }

    /** Walks [scanTargets], reporting each file's path, the bytes found so far and the progress (0 to 100). */
    fun startProgress() {
        viewModelScope.launch {
            // Only the listing runs on IO; the loop below runs in viewModelScope's main context,
            // where setting LiveData values directly is allowed.
            val files = withContext(Dispatchers.IO) { scanTargets().flatMap { listFiles(it) } }
            var found = 0L
            // Starting at -1 makes the first computed percentage post.
            var shown = -1
            files.forEachIndexed { index, file ->
                found += file.length()
                currentPathLiveData.value = file.path
                scannedSizeLiveData.value = found
                // Integer division: with 3 files the indices 0, 1, 2 give 33, 66, 100, so the last
                // file always gives 100. With 300 files the first indices give 0, 0, 1, and the
                // check below posts only changes.
                val progress = (index + 1) * 100 / files.size
                if (progress != shown) {
                    shown = progress
                    cleanProgressLiveData.value = progress
                }
            }
            // With no files the loop never runs, so zero and 100 are posted here so observers
            // still see a finished scan.
            if (files.isEmpty()) {
                scannedSizeLiveData.value = 0L
                cleanProgressLiveData.value = 100
            }
        }
    }

    /** Scans [targets] into one section each (its files as tasks) and shows them as groups, all selected. */
    fun loadCache(targets: List<File>) {
        // Every file becomes a state-1 task titled with its directory path, so setSections puts
        // them into one group with one row per directory.
        val sections = targets.map { dir ->
            val tasks = listFiles(dir).map { file ->
                DownloadTask(title = dir.path, state = 1, totalBytes = file.length(), downloadedBytes = file.length(), filePath = file.path)
            }
            MenuItem(1, dir.path, "", null, tasks.sumOf { it.totalBytes }, null, tasks)
        }.filter { !it.children.isNullOrEmpty() }
        setSections(sections)
    }

    /**
     * Deletes the selected files, reporting each to [listener] (the count of selected files, 105 once a file is gone,
     * the file). The page's clean button hands its listener here, and nothing else starts the clean.
     */
    fun setOnCleanProgressListener(listener: (Int, Int, DownloadTask?) -> Unit) {
        val tasks = collectSections().flatMap { it.children.orEmpty().filterNotNull() }
        // With nothing selected, the listener is called once at once and no coroutine starts.
        if (tasks.isEmpty()) {
            listener(0, 100, null)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            for (task in tasks) {
                val file = File(task.filePath)
                // A file already missing also counts as deleted. The listener runs on the IO
                // dispatcher, once per file, so it must switch threads before touching views.
                val code = if (FileUtils.delete(file) || !file.exists()) 105 else 102
                listener(tasks.size, code, task)
            }
        }
    }

    private fun listFiles(dir: File): List<File> = dir.walkTopDown().filter { it.isFile }.toList()

    companion object {
        @JvmField
        val tag = StringCipher.decryptString(byteArrayOf(), 10)
    }

    /**
     * A row's group stays checked only while every one of its rows is enabled; a group with null
     * items counts as checked.
     */
    fun toggleItem(item: FeatureToggle) {
        item.enabled = !item.enabled
        val group = item.config
        group.pinned = group.items?.all { it.enabled } ?: true
        publishState()
    }

    /**
     * The group checkbox pushes its new state to all of its rows.
     */
    fun toggleGroupSelection(group: TaskRecord) {
        val checked = !group.pinned
        group.pinned = checked
        group.items?.forEach { it.enabled = checked }
        publishState()
    }

    /**
     * On a group, enabled means expanded: publishState lists the rows only of expanded groups.
     */
    fun toggleGroupExpanded(group: TaskRecord) {
        group.enabled = !group.enabled
        publishState()
    }

    fun setSections(sections: List<MenuItem>?) {
        groups.clear()
        if (sections.isNullOrEmpty()) return
        val allTasks = mutableListOf<DownloadTask>()
        for (s in sections) s.children?.let { allTasks.addAll(it.filterNotNull()) }

        // Each distinct state becomes one group, labelled by getTypeLabel.
        val byState = allTasks.groupBy { it.state }

        for ((state, tasks) in byState) {
            val typeLabel = getTypeLabel(state)
            val groupSize = sumSize(tasks)
            val group = TaskRecord(typeLabel, groupSize, false, true)

            val groupItems = mutableListOf<FeatureToggle>()
            // Within a state, tasks are split by title and matched to the section with that title.
            // A title with no matching section is skipped. For example, 3 state-1 files under one
            // directory become one row whose size is their byte sum.
            val byTitle = tasks.groupBy { it.title }
            for ((title, items) in byTitle) {
                val section = findSection(title, sections) ?: continue
                // The copy keeps only this state's tasks for this title, so its size is recomputed
                // from them.
                section.children = items as MutableList<DownloadTask>
                section.size = sumSize(items)
                groupItems.add(FeatureToggle(true, section, group))
            }
            group.items = groupItems
            groups.add(group)
        }
        publishState()
    }

    fun submitSelection(context: Context) {
        // Tasks are cached and the next screen launched only when a selection exists; the finish
        // event fires either way.
        val selected = collectSections()
        val selectedTasks = mutableListOf<DownloadTask>()
        for (section in selected) section.children?.let { selectedTasks.addAll(it.filterNotNull()) }
        if (selectedTasks.isNotEmpty()) {
            ExpiringCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 147), selectedTasks)
            AdConfigs.instanceHolder.getInstance().launch(context, 10)
        }
        getFinishEvent().value = true
    }

    fun sumSize(list: List<DownloadTask>): Long {
        var total = 0L
        for (task in list) {
            total += task.totalBytes
        }
        return total
    }

    // Copy of the section whose name matches, with its own child list
    private fun findSection(name: String?, sections: List<MenuItem>?): MenuItem? {
        if (sections != null) {
            for (section in sections) {
                if (name == section.title) {
                    // The first section with a matching title wins. It is rebuilt with a new child
                    // list, so setSections can overwrite children and size without changing the
                    // caller's section.
                    val children = ArrayList<DownloadTask>()
                    children.addAll(section.children!!.filterNotNull())
                    return MenuItem(
                        section.type, section.title, section.subtitle, section.icon,
                        section.size, section.source, children,
                    )
                }
            }
        }
        return null
    }

    /**
     * Any state other than 1 to 4 gets the default label.
     */
    private fun getTypeLabel(state: Int): String = when (state) {
        1 -> ResourceUtils.getString(R.string.iv1)
        2 -> ResourceUtils.getString(R.string.w0y)
        3 -> ResourceUtils.getString(R.string.maj)
        4 -> ResourceUtils.getString(R.string.yh9)
        else -> ResourceUtils.getString(R.string.sr7)
    }

    /**
     * item.type is the row's section, so this returns the sections of enabled rows only.
     */
    private fun collectSections(): List<MenuItem> = buildList {
        for (group in groups) {
            val items = group.items ?: continue
            for (item in items) {
                if (item.enabled) add(item.type)
            }
        }
    }

    /**
     * Each group header is followed by its rows only when the group is expanded, but the total
     * counts enabled rows in collapsed groups too. For example, a collapsed group with rows of 10
     * and 20 bytes, only the first enabled, gives the list [group] and a total of 10.
     */
    private fun publishState() {
        var total = 0L
        val all = buildList<Any> {
            for (group in groups) {
                add(group)
                val items = group.items ?: continue
                if (group.enabled) addAll(items)
                for (item in items) {
                    if (item.enabled) total += item.type.size
                }
            }
        }
        itemsLiveData.value = all
        totalSizeLiveData.value = total
    }
}
