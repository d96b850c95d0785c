package app.launch.flow

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.ViewGroupHost
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.db.battery.SuspendAction
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.widget.container.ContainerHost
import app.widget.view.NativeViewRenderer
import kotlinx.coroutines.launch

/**
 * The launch flow's state, shared by its step fragments through their activity's ViewModelProvider:
 * the flow's ad slot and item, and the step rows ([SuspendAction]s) that it runs one after another.
 */
class LaunchViewModel : ViewModel() {

    /** The flow's ad slot (its events are logged under it too) and the scale of the list's ad template. */
    class Config(var adSlotId: String = "", var adTemplate: Float = 1f, var autoDismissSeconds: Int = 5)

    /** The item the overlay step shows. */
    class Item(var noteText: CharSequence = "", var badge: CharSequence = "")

    /** The card the promo step shows, and whether closing it ends the flow. */
    class Card(
        var title: CharSequence = "",
        var subtitle: CharSequence = "",
        var description: CharSequence = "",
        var dismissOnFinish: Boolean = false
    )

    class State(var item: Item = Item(), var card: Card = Card())

    /** The scene that the flow was launched for. */
    class Scene(var id: String = "")

    /** The promo detail step's text: its title style (17 with a percent, 23 with a prefix), title, description and buttons. */
    class Content(
        var style: Int = 0,
        var title: CharSequence? = "",
        var description: CharSequence = "",
        var confirmText: CharSequence = "",
        var skipText: CharSequence = ""
    ) {
        fun style() = style
        fun title() = title
        fun description() = description
        fun confirmText() = confirmText
        fun skipText() = skipText
    }

    /** The action the promo detail step offers: its text, its icon and what confirming it runs. */
    class ActionItem(var content: Content = Content(), var iconRes: Int = 0, var action: () -> Unit = {}) {
        fun content() = content
        fun iconRes() = iconRes
        fun perform() = action()
    }

    val config = Config()
    val state = State()
    val route = Scene()
    private val action = ActionItem()
    private val params = HashMap<String, String>()

    fun actionItem(): ActionItem = action

    /** The module whose filter step the flow shows. */
    lateinit var module: app.module.manager.Module

    fun currentModule(): app.module.manager.Module = module

    /** The parameters logged with the flow's events. */
    fun eventParams(): Map<String, String> = params

    private val status = MutableLiveData<ApiResponse<*>>()
    val statusLiveData: LiveData<ApiResponse<*>> get() = status
    private val emptyState = MutableLiveData<ApiResponse<Boolean>>()
    val emptyStateLiveData: LiveData<ApiResponse<Boolean>> get() = emptyState

    /** The step rows; the host posts them, the list shows them. */
    val itemsLiveData = MutableLiveData<List<Any>>(emptyList())
    private val changedPosition = MutableLiveData<Int>()
    val changedPositionLiveData: LiveData<Int> get() = changedPosition

    private val loadingObservers = mutableListOf<(Boolean, Long) -> Unit>()
    private var started = false
    private var removed: Pair<Int, Any>? = null
    private val containers = mutableListOf<ContainerHost>()

    /** Adds [observer] of the steps' loading (loading, row order) and starts running the rows once. */
    fun observeLoading(observer: (Boolean, Long) -> Unit) {
        loadingObservers += observer
        if (started) return
        started = true
        viewModelScope.launch {
            val rows = itemsLiveData.value.orEmpty()
            rows.forEachIndexed { order, row ->
                if (row !is SuspendAction) return@forEachIndexed
                row.state = SuspendAction.STATE_2
                changedPosition.value = order
                loadingObservers.forEach { it(true, order.toLong()) }
                val done = runCatching { row.action() }.getOrDefault(false)
                row.state = SuspendAction.STATE_3
                changedPosition.value = order
                status.value = if (done) ApiResponse.success(row.key) else ApiResponse.fail<String>(message = row.key)
            }
            emptyState.value = ApiResponse.success(rows.isEmpty())
            loadingObservers.forEach { it(false, (rows.size - 1).toLong()) }
        }
    }

    /** Shows the flow's own slot in [container], drawn by [template]. */
    fun launch(
        activity: FragmentActivity,
        container: ViewGroup,
        template: NativeViewRenderer,
        callback: ValueCallback2<Route<PageSession>>
    ) = showAd(config.adSlotId, activity, container, template, callback)

    /** Shows the slot [slotId] in [container], drawn by [renderer]; [callback] gets its events. */
    fun showAd(
        slotId: String,
        activity: FragmentActivity,
        container: ViewGroup,
        renderer: NativeViewRenderer,
        callback: ValueCallback2<Route<PageSession>>
    ) {
        containers += AdManager.getInstance()
            .loadAd(slotId, ViewGroupHost(container), activity, renderer, callback = callback)
    }

    /** Shows the flow's slot over [activity] when [force] or it is ready; [callback] gets its events, null when it is not shown. */
    fun runAction(force: Boolean, activity: FragmentActivity, callback: (ClickEvent?) -> Unit) {
        if (!force && !AdManager.getInstance().isReady(config.adSlotId)) {
            callback(null)
            return
        }
        containers += AdManager.getInstance()
            .createActivityContainer(config.adSlotId, activity, activity) { callback(it.event) }
    }

    /** Takes the row at [order] off the list, keeping it for [confirmUndo]; [callback] gets whether one was taken. */
    fun deleteItem(order: Long, callback: (Boolean) -> Unit) {
        val rows = itemsLiveData.value.orEmpty().toMutableList()
        val index = order.toInt()
        if (index !in rows.indices) return callback(false)
        removed = index to rows.removeAt(index)
        itemsLiveData.value = rows
        callback(true)
    }

    /** Puts the row last taken off back in its place. */
    fun confirmUndo() {
        val (index, row) = removed ?: return
        removed = null
        val rows = itemsLiveData.value.orEmpty().toMutableList()
        rows.add(index.coerceAtMost(rows.size), row)
        itemsLiveData.value = rows
    }

    override fun onCleared() {
        containers.forEach { it.close() }
        containers.clear()
    }
}
