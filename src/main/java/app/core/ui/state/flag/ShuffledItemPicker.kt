/*
 * Builds a list of dialog controllers from the AdConfigs singleton once, when the view model is
 * created, and then hands out random picks of up to four of them.
 */
package app.core.ui.state.flag

import androidx.lifecycle.MutableLiveData
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.ui.base2.BaseViewModel

class ShuffledItemPicker : BaseViewModel() {
    private val candidates = mutableListOf<BaseDialogController>()
    private var selectedItem: BaseDialogController? = null
    private val allowed = MutableLiveData<Boolean>()

    // Set true when an item that the result list opened passed its check
    fun allowedState(): MutableLiveData<Boolean> = allowed

    // 初始化时收集候选项：跳过 18 号条目列出的类型、标题为空的项以及 18 号条目本身
    init {
        val ids = AdConfigs.getInstance()
        // excludedTypes is null when entry 18 is missing, and in that case no type is filtered
        // out.
        val excludedTypes = (ids.findEntry(18))?.computeItemIds()

        ids.getControllers().forEach { (key, value) ->
            if (excludedTypes == null || !excludedTypes.contains(value.getSpec().type)) {
                if (!value.getSpec().title.isNullOrEmpty() && key != 18) {
                    candidates.add(value)
                }
            }
        }
    }

    /**
     * Each call shuffles a copy, so candidates keeps its order. With fewer than four candidates
     * all of them are returned, and an empty list comes back when there are none.
     */
    fun pickRandomItems(): List<BaseDialogController> {
        // 每次调用都重新洗牌候选者，以获得 4 个新的随机项
        return candidates.shuffled().take(4)
    }
}
