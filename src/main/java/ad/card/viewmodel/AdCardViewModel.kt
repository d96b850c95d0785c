package ad.card.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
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

class AdCardViewModel : BaseViewModel() {

    private val groups: MutableList<TaskRecord> by lazy { mutableListOf() }

    private val itemsLiveData = MutableLiveData<List<Any>>()
    private val totalSizeLiveData = MutableLiveData<Long>()

    fun getItemsLiveDataValue() = itemsLiveData
    fun getTotalSizeLiveDataValue() = totalSizeLiveData

    companion object {
        @JvmField
        val tag = StringCipher.decryptString(byteArrayOf(), 10)
    }

    fun toggleItem(item: FeatureToggle) {
        item.enabled = !item.enabled
        val group = item.config
        group.pinned = group.items?.all { it.enabled } ?: true
        publishState()
    }

    fun toggleGroupSelection(group: TaskRecord) {
        val checked = !group.pinned
        group.pinned = checked
        group.items?.forEach { it.enabled = checked }
        publishState()
    }

    fun toggleGroupExpanded(group: TaskRecord) {
        group.enabled = !group.enabled
        publishState()
    }

    fun setSections(sections: List<MenuItem>?) {
        groups.clear()
        if (sections.isNullOrEmpty()) return
        val allTasks = mutableListOf<DownloadTask>()
        for (s in sections) s.children?.let { allTasks.addAll(it.filterNotNull()) }

        val byState = allTasks.groupBy { it.state }

        for ((state, tasks) in byState) {
            val typeLabel = getTypeLabel(state)
            val groupSize = sumSize(tasks)
            val group = TaskRecord(typeLabel, groupSize, false, true)

            val groupItems = mutableListOf<FeatureToggle>()
            val byTitle = tasks.groupBy { it.title }
            for ((title, items) in byTitle) {
                val section = findSection(title, sections) ?: continue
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

    private fun getTypeLabel(state: Int): String = when (state) {
        1 -> ResourceUtils.getString(R.string.iv1)
        2 -> ResourceUtils.getString(R.string.w0y)
        3 -> ResourceUtils.getString(R.string.maj)
        4 -> ResourceUtils.getString(R.string.yh9)
        else -> ResourceUtils.getString(R.string.sr7)
    }

    private fun collectSections(): List<MenuItem> = buildList {
        for (group in groups) {
            val items = group.items ?: continue
            for (item in items) {
                if (item.enabled) add(item.type)
            }
        }
    }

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
