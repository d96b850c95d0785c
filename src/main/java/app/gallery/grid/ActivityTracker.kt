/*
 * Backs a list screen of items. At construction it loads items from the chapter repository in a
 * coroutine, sets each item's retryCount from the repository, and publishes the list through
 * liveData. A click reports an event and then passes the item's numeric type to dispatch, which
 * opens a page, launches an ad slot, logs a consent-service check result or toggles the torch.
 * Toggling an item flips its selection, redraws that row and then sends the whole current list to
 * the repository. liveData is the only state the methods share, and toggleItem depends on it
 * having been filled.
 */
package app.gallery.grid

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.core.util.ui.state.flag.chart.msg.FlagMessage
import app.dialog.CancelDialog
import app.navigation.RouterNav
import app.reader.ads.slot.AdConfigs
import app.reader.shelf.chapter.repository.ChapterRepository
import app.res.Logger
import app.res.launch
import app.shop.model.Item
import app.shop.model.ItemList
import app.torch.TorchController
import app.ui.base2.BaseViewModel
import com.tk.pws.StringDecoder
import consent.state.ConsentProvider
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ActivityTracker(
    val chapterRepository: ChapterRepository,
    includeHidden: Boolean = false,
) : BaseViewModel() {

    /**
     * Its value stays null until the load started in init completes; after that it holds one
     * ItemList.
     */
    val liveData = MutableLiveData<ItemList?>()

    init {
        // The load runs once per instance, and includeHidden goes straight to the repository
        // without being kept as a field.
        launch { liveData.value = loadItems(includeHidden) }
    }

    /**
     * Each openAdSlot helper gives one fixed slot number to the shared AdConfigs instance.
     * dispatch maps type 102 to slot 30, 104 to 34, 105 to 36, 107 to 37 and 108 to 38.
     */
    private fun openAdSlot36(context: Context) {
        AdConfigs.getInstance().launch(context, 36)
    }

    private fun openAdSlot35(context: Context) {
        AdConfigs.getInstance().launch(context, 35)
    }

    private fun openAdSlot38(context: Context) {
        AdConfigs.getInstance().launch(context, 38)
    }

    private fun openAdSlot37(context: Context) {
        AdConfigs.getInstance().launch(context, 37)
    }

    private fun openAdSlot34(context: Context) {
        AdConfigs.getInstance().launch(context, 34)
    }

    private fun openAdSlot31(context: Context) {
        AdConfigs.getInstance().launch(context, 31)
    }

    private fun openAdSlot30(context: Context) {
        AdConfigs.getInstance().launch(context, 30)
    }

    private fun openRouter(context: Context) {
        // RouterNav's one-path call that opens the page filed under the path itself
        RouterNav.navigate(context, decryptString(byteArrayOf(), 99))
    }

    private fun logCheckOne(context: Context) {
        // Each logCheck helper asks a newly created consent service for one check and logs its
        // result appended to a fixed message. Exceptions from the check are not caught here and
        // pass up to dispatch.
        val logState = ConsentProvider.createProvider().service().checkOne(context)
        Logger.log(decryptString(byteArrayOf(), 5), decryptString(byteArrayOf(), 163) + logState)
    }

    private fun logCheckTwo(context: Context) {
        val logState = ConsentProvider.createProvider().service().checkTwo(context)
        Logger.log(StringDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 19) + logState)
    }

    private fun logCheckThree(context: Context) {
        val logState = ConsentProvider.createProvider().service().checkThree(context)
        Logger.log(decryptString(byteArrayOf(), 247), decryptString(byteArrayOf(), 147) + logState)
    }

    private fun logCheckFour(context: Context) {
        val logState = ConsentProvider.createProvider().service().checkFour(context)
        Logger.log(decryptString(byteArrayOf(), 14), StringDecoder.decode(byteArrayOf(), 205) + logState)
    }

    private fun logCheckFive(context: Context) {
        val logState = ConsentProvider.createProvider().service().checkFive(context)
        Logger.log(decryptString(byteArrayOf(), 217), decryptString(byteArrayOf(), 44) + logState)
    }

    private fun logCheckSix(context: Context) {
        val logState = ConsentProvider.createProvider().service().checkSix(context)
        Logger.log(StringDecoder.decode(byteArrayOf(), 255), decryptString(byteArrayOf(), 170) + logState)
    }

    private fun logCheckSeven(context: Context) {
        val logState = ConsentProvider.createProvider().service().checkSeven(context)
        Logger.log(StringDecoder.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 153) + logState)
    }

    /**
     * Runs the action bound to an item type; unknown types show the cancel dialog.
     */
    fun dispatch(context: Context, type: Int) {
        // Types with no branch, such as 103 or 106, fall to else. Only 111, 211 and the torch
        // branch catch exceptions; an exception from any other helper propagates to the caller of
        // dispatch.
        when (type) {
            101 -> {
                openRouter(context)
            }
            102 -> {
                openAdSlot30(context)
            }
            104 -> {
                openAdSlot34(context)
            }
            105 -> {
                openAdSlot36(context)
            }
            107 -> {
                openAdSlot37(context)
            }
            108 -> {
                openAdSlot38(context)
            }
            111 -> {
                // A failed check is printed and the cancel dialog is shown instead of the
                // exception reaching the click handler.
                try {
                    logCheckOne(context)
                }catch (e: Exception){
                    e.printStackTrace()
                    CancelDialog.showCancelDialog(context)
                }
            }
            211 -> {
                try {
                    logCheckFive(context)
                }catch (e: Exception){
                    e.printStackTrace()
                    CancelDialog.showCancelDialog(context)
                }
            }
            311 -> {
                logCheckSix(context)
            }
            411 -> {
                logCheckFour(context)
            }
            511->{
                // torchOn is read from TorchController, so a press turns the torch on when it is
                // off and off when it is on. An exception from either call shows the cancel
                // dialog.
                if (!TorchController.torchOn) {
                    try {
                        TorchController.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CancelDialog.showCancelDialog(context)
                    }
                }else {
                    // Below LOLLIPOP this branch does nothing, so the torch stays in its current
                    // state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            TorchController.turnOff()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CancelDialog.showCancelDialog(context)
                        }
                    }
                }
            }
            611 -> {
                logCheckTwo(context)
            }
            711 -> {
                logCheckThree(context)
            }
            811->{
                logCheckSeven(context)
            }
            else -> {
                CancelDialog.showCancelDialog(context)
            }
        }
    }

    private suspend fun loadItems(includeHidden: Boolean): ItemList {
        // The repository receives the continuation and may either return the list directly or
        // return the suspended marker and resume the continuation later. In both cases loadItems
        // receives a List<Item>.
        val list = suspendCoroutineUninterceptedOrReturn<List<Item>> { chapterRepository.loadChapters(includeHidden, it) }.onEach {
            // Each item's retryCount is overwritten with the repository's index for its type
            // before the list is wrapped.
            it.retryCount = chapterRepository.resolveIndex(it.type)
        }
        return ItemList(list)
    }

    fun onItemClick(context: Context, item: Item) {
        // The event is reported before dispatch, so it is recorded even when dispatch then shows
        // the cancel dialog or throws.
        EventTracker.reportValueEvent18(FlagMessage.INSTANCE.getMessage(item.type))
        dispatch(context, item.type)
    }


    fun toggleItem(adapter: RecyclerView.Adapter<*>, position: Int, item: Item) {
        // The timestamp is updated on every toggle, whether the item is being selected or
        // deselected.
        item.updateTime = System.currentTimeMillis()
        // Example: an unselected item becomes selected and its row at position is redrawn, and a
        // selected item is cleared and redrawn the same way.
        if (!item.isSelected) {
            item.isSelected = true
            adapter.notifyItemChanged(position)
        } else {
            item.isSelected = false
            adapter.notifyItemChanged(position)
        }
        launch {
            // If the initial load has not finished, liveData is null and the repository is not
            // called. Otherwise the whole list is sent, not only the toggled item.
            val list = liveData.value?.items ?: return@launch
            // The Boolean result from the repository is not used.
            suspendCoroutineUninterceptedOrReturn<Boolean> { chapterRepository.deleteChapters((list), it) }
        }
    }

    companion object {
        /**
         * JvmField makes TAG a static field for Java callers, with no getter.
         */
        @JvmField
        val TAG = decryptString(byteArrayOf(), 198)
    }
}
