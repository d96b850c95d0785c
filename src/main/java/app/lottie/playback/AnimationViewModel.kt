/*
 * Manages a dialog-style flow around a selected ItemList. selectItem stores the list in
 * repository, looks up its controller through AdConfigs and publishes that controller's extra
 * config to itemsData. Access checks go through ActivityRouter.checkAccess, and the ClickEvent
 * result it returns updates playbackState, reports tracker events and resolves a Boolean callback.
 * The Lottie helpers read frame ranges from the current controller's persisted SlotSet and call
 * back when a single play ends or is cancelled. selectItem must succeed before any member that
 * reads repository or currentItem runs, because both are lateinit.
 */
package app.lottie.playback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics.events.EventTracker
import app.cache.page.PriorityPageCache
import app.cache.page.registry.StrategyRegistry
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.config.model.ItemList
import app.config.model.NamedItemList
import app.config.model.PlaybackState
import app.config.model.Point2
import app.config.model.SlotSet
import app.core.model.ApiResponse
import app.core.model.TriConsumer
import app.core.model.ValueCallback2
import app.core.util.device.Logger
import app.dialog.prompt.ActivityRouter
import app.dialog.prompt.DialogLauncher
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.res.launch
import app.ui.base2.BaseViewModel
import app.util.log.LogContext
import com.airbnb.lottie.LottieAnimationView
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

/**
 * AnimationViewModel - Simplified animation management
 *
 * Responsibilities:
 * - Animation playback control
 * - Item sequence execution
 */
class AnimationViewModel : BaseViewModel() {

    companion object {
        val TAG = StringDecoder.DecryptWCAlgo(byteArrayOf(), 50)
        /**
         * Minimum time, in milliseconds, from the start of runSequence's loop until its last entry
         * is marked finished.
         */
        const val SEQUENCE_DELAY_MS = 3000L
    }

    /**
     * Assigned only in selectItem, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: ItemList
    /**
     * Replaced through setSourceKey and reported together with CONTENT results in
     * handleStateResult.
     */
    private var sourceKey = StringDecoder.DecryptWCAlgo(byteArrayOf(), 90)
    /**
     * Receives the current controller's extra config in selectItem, and receives the same list
     * object again after each state change in runSequence, so observers see the mutated entries.
     */
    private val itemsData = MutableLiveData<NamedItemList?>()
    private val loadingData = MutableLiveData<Boolean>()
    /**
     * Refers to the same LiveData object as loadingData unless statusLiveData is reassigned.
     */
    var statusLiveData: MutableLiveData<Boolean> = loadingData
    /**
     * Starts as IDLE. verifyAccess sets READY, RETRY or DONE in handleLoadResult set LOADING, and
     * fetchAnimationConfig sets PLAYING.
     */
    private var playbackState = PlaybackState.IDLE
    /**
     * Assigned only when selectItem finds a controller for the item's type, and the setter is
     * private.
     */
    lateinit var currentItem: BaseDialogController
        private set

    val store: ItemList
        get() = repository

    /**
     * Opens repository.detail only when it is non-null, so the elvis fallback is never reached.
     */
    private fun showStateMessage() {
        val s=store
        if(s.detail != null)
            ActivityRouter.openLink(s.detail?:"")
    }

    // ========== Access Control ==========

    fun verifyAccess(context: Context?, callback: ValueCallback2<Boolean>? = null) {
        // With a null context the method logs and resolves false without changing playbackState.
        if (context == null) {
            Logger.instance.error(
                StringDecoder.DecryptWCAlgo(byteArrayOf(), 181),
                StringDecoder.DecryptWCAlgo(byteArrayOf(), 13))
            callback?.accept(false)
            return
        }
        // Set before the check is issued, and handleLoadResult later moves it to LOADING on RETRY
        // or DONE.
        playbackState = PlaybackState.READY
        ActivityRouter.checkAccess(
            context,
            StringDecoder.DecryptWCAlgo(byteArrayOf(), 34), false
        ) { result -> handleLoadResult(  callback, result) }
    }


    /**
     * CONTENT only reports an event and leaves the callback uncalled. RETRY and DONE both set
     * LOADING and resolve true, and RETRY also reports an event. A null result or any other value
     * does nothing.
     */
    private fun handleLoadResult(
        callback: ValueCallback2<Boolean>?,
        result: ClickEvent?
    ) {
        when (result) {
            ClickEvent.CONTENT -> {
                EventTracker.instance.reportBareEvent19()
            }
            ClickEvent.RETRY -> {
                playbackState =
                    PlaybackState.LOADING
                EventTracker.instance.reportBareEvent05()
                callback?.accept(true)
            }
            ClickEvent.DONE -> {
                playbackState =
                    PlaybackState.LOADING
                callback?.accept(true)
            }
            else -> {}
        }
    }



    /**
     * Logs the result with the URL as nextPageTag. CONTENT reports the source key and the current
     * title without resolving the callback. RETRY reports the title and resolves true, and DONE
     * resolves true. Unlike handleLoadResult, this handler leaves playbackState unchanged. It
     * reads currentItem, so selectItem must have set it.
     */
    private fun handleStateResult(
        nextPageTag: String,
        viewModel: AnimationViewModel,
        callback: ValueCallback2<Boolean>,
        result: ClickEvent?
    ) {
        ApiResponse.logEvent(result)
        Logger.instance.error(
            decryptString(byteArrayOf(), 33),
                LogContext.prefix() + StringDecoder.DecryptWCAlgo(byteArrayOf(), 133) + nextPageTag + decryptString(byteArrayOf(), 149) + result)
        when (result) {
            ClickEvent.CONTENT -> {
                EventTracker.instance.reportPairEvent09(viewModel.sourceKey, viewModel.currentItem.getSpec().title)
            }
            ClickEvent.RETRY -> {
                EventTracker.instance.reportValueEvent23(viewModel.currentItem.getSpec().title)
                callback.accept(true)
            }
            ClickEvent.DONE -> {
                callback.accept(true)
            }

            else -> {}
        }
    }

    /**
     * Shared by resumeSession and retryAccess. It passes this so that handleStateResult can read
     * sourceKey and currentItem.
     */
    private fun requestAccess(
        context: Context,
        url: String,
        callback: ValueCallback2<Boolean>
    ) {
        Logger.instance.error(decryptString(byteArrayOf(), 200),
            LogContext.prefix() + decryptString(byteArrayOf(), 200) + url)

        ActivityRouter.checkAccess(
            context, url, false){  result -> handleStateResult(url, this, callback, result)
        }
    }

    /**
     * Shows a dialog for repository.note only when the note is non-empty.
     */
    fun openLink() {
        val url = repository.note
        if(!url.isNullOrEmpty()){
            DialogLauncher.showDialog(url?:"")
        }
    }

    /**
     * Sets PLAYING before asking the router to show the route. The callback is forwarded unchanged
     * and may be null.
     */
    fun fetchAnimationConfig(callback: ValueCallback2<Route<PageSession>>?=null) {
        playbackState = PlaybackState.PLAYING
        ActivityRouter.showRoute( decryptString(byteArrayOf(), 129), callback)
    }

    fun getItemIds(): List<Int>? {
       return store.items
    }

    fun setSourceKey(s: String) {
        sourceKey = s
    }

    fun getSourceKey(): String = sourceKey

    fun getItemsData(): MutableLiveData<NamedItemList?> = itemsData

    fun setPlaybackState(s: PlaybackState) {
        playbackState = s
    }

    fun getPlaybackState() : PlaybackState{
        return playbackState
    }

    fun getCurrentDetail(): SlotSet? =currentItem.getPersistedState()

    fun getCurrentItemData(): NamedItemList? =currentItem.getExtraConfig()

    fun getCurrentEntry(): DownloadTask = currentItem.getSpec()

    /**
     * Maps the ids in store.items to controllers with findEntry and drops ids that have no entry.
     * It returns null for a null or empty id list, but an empty list when every id is unknown. For
     * example, ids [3, 7] with only 7 registered give a single controller.
     */
    fun getItems():  List<BaseDialogController>? {
        val items=getItemIds()
        if(items==null || items.isEmpty())return null
        val l = mutableListOf<BaseDialogController>()
        for(item in items){
            val sa=AdConfigs.instanceHolder.getInstance().findEntry(item)
            if(sa!=null){
                l.add(sa)
            }
        }
        return l
    }

    /**
     * Returns strategy 0 from StrategyRegistry, independent of repository and currentItem.
     */
    fun getFirstItem(): PriorityPageCache   {
        return StrategyRegistry.getInstance().getStrategy(0)
    }

    // ========== Access Operations ==========
    fun resumeSession(context: Context, callback: ValueCallback2<Boolean>) {
        // With a non-empty note this delegates to requestAccess. Otherwise it logs and resolves
        // true at once, so the caller can continue.
        val url = repository.note
        if(!url.isNullOrEmpty()){
            requestAccess(context,url ,callback)
        }else{
            Logger.instance.error(decryptString(byteArrayOf(), 36)
                , StringDecoder.DecryptWCAlgo(byteArrayOf(), 4)
            )
            callback.accept(true)
        }

    }

    // ========== Lottie Operations ==========
    fun playCurrent(lottieView: LottieAnimationView, callback: ValueCallback2<Boolean>) {
        // A null SlotSet makes playLottie resolve true immediately without playing.
        val detail = getCurrentDetail()
        playLottie(lottieView, detail, detail?.primary, callback)
    }
    fun playOnce(lottieView: LottieAnimationView, callback: ValueCallback2<Boolean>) {
        // Sets up a one-shot listener but does not start playback itself, so the callback fires
        // when a later play ends or is cancelled. removeAllAnimatorListeners also drops any
        // listeners attached elsewhere.
        lottieView.repeatCount = 0
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottieView.removeAllAnimatorListeners()
                callback.accept(true)
            }
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottieView.removeAllAnimatorListeners()
                callback.accept(true)
            }
        })
    }

    fun retryAccess(context: Context, callback: ValueCallback2<Boolean>) {
        // Same as resumeSession, except that it checks repository.label instead of the note.
        val url= repository.label
        if(!url.isNullOrEmpty()){
            requestAccess(context,url ,callback)
        }else{
            Logger.instance.error(decryptString(byteArrayOf(), 27)
                , StringDecoder.DecryptWCAlgo(byteArrayOf(), 14)
            )
            callback.accept(true)
        }

    }

    // ========== Sequence Control ==========

    fun runSequence(items: NamedItemList?, callback: TriConsumer<Int, Int, Boolean>) {
        // The itemsData.value assignments inside use LiveData.setValue, which must run on the main
        // thread.
        launch {
            val entries = items?.items
            // A null or empty list waits 2 s and then reports (0, 0, true) once.
            if (entries == null|| entries.isEmpty()) {
                delay(2000L)
                callback.accept(0, 0, true)
                return@launch
            }

            val total = entries.size
            val startTime = System.currentTimeMillis()

            // Each entry is set to state 2, the list is republished and the entry's action runs.
            // The entry is then set to state 3, the list is republished and callback(total, i,
            // true) fires. Only the last entry waits: if 1200 ms have passed when it is reached,
            // the loop delays 1800 ms, but after 3500 ms there is no delay.
            for (i in 0 until total) {
                val task = entries[i]
                task.state = 2
                itemsData.value=items
                task.action()

                // keep the whole sequence visible for at least SEQUENCE_DELAY_MS
                if (i == total - 1) {
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed < SEQUENCE_DELAY_MS) {
                        delay(SEQUENCE_DELAY_MS - elapsed)
                    }
                }
                task.state = 3
                itemsData.value=items
                callback.accept(total, i, true)
            }
        }
    }

    /**
     * Uses currentItem's extra config, so selectItem must have succeeded first.
     */
    fun runCurrentSequence(callback: TriConsumer<Int, Int, Boolean>) {
        runSequence(getCurrentItemData(), callback)
    }

    /**
     * Can open two links in turn: repository.detail through showStateMessage, then
     * repository.label.
     */
    fun refreshMessage(){
        showStateMessage()
        val msg= repository.label
        if(!msg.isNullOrEmpty())ActivityRouter.openLink(msg)
    }
    /**
     * A null count or a null primary range makes the method resolve true first and then log,
     * without playing. Otherwise it plays frames p.x to p.y once at normal speed, and repeatMode 1
     * is ValueAnimator.RESTART. The listener removes all listeners and then resolves true on end
     * or cancel.
     */
    fun playLottie(lottieView: LottieAnimationView, detail: SlotSet?, range: Point2?, callback: ValueCallback2<Boolean>) {
        val count =detail?.count
        if (count == null) {
            callback.accept(true)
            Logger.instance.error(decryptString(byteArrayOf(), 62)
                , decryptString(byteArrayOf(), 185))
            return
        }

        lottieView.setAnimation(count)


        val p = detail?.primary
        if (p == null) {
            callback.accept(true)
            Logger.instance.error(decryptString(byteArrayOf(), 233)
                , StringDecoder.DecryptWCAlgo(byteArrayOf(), 159)
            )
            return
        }

        lottieView.setAnimation(count)
        lottieView.setMinAndMaxFrame(p.x, p.y)
        lottieView.speed = 1f
        lottieView.repeatCount = 0
        lottieView.repeatMode = 1
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottieView.removeAllAnimatorListeners()
                callback.accept(true)
            }
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottieView.removeAllAnimatorListeners()
                callback.accept(true)
            }
        })
        lottieView.playAnimation()
    }

    fun playAndNotify(lottieView: LottieAnimationView, callback: ValueCallback2<Boolean>){
        val detail = getCurrentDetail()
        // 直接获取 onComplete 并调用
        currentItem.getSpec().onComplete?.invoke()
        playLottie(lottieView, detail, detail?.tertiary, callback)
    }

    // ========== Private Helpers ==========

    fun playLooped(lottieView: LottieAnimationView, animationName: Int?, range: Point2?, callback: ValueCallback2<Boolean> )  {
        // The callback is reached only on the two null-argument paths, because repeatCount -1
        // loops indefinitely and no end listener is attached.
        if (animationName == null) {
            callback.accept(true)
            Logger.instance.error(decryptString(byteArrayOf(), 167), decryptString(byteArrayOf(), 194))
            return
        }
        if( range == null){
            callback.accept(true)
            Logger.instance.error(decryptString(byteArrayOf(), 159), decryptString(byteArrayOf(), 65))
            return
        }
        lottieView.setAnimation(animationName)
        lottieView.setMinAndMaxFrame(range.x, range.y)
        lottieView.speed = 1f
        lottieView.repeatCount = -1
        lottieView.repeatMode = 1
        lottieView.playAnimation()
    }

    fun playSelected(lottieView: LottieAnimationView, callback: ValueCallback2<Boolean>){
        // Loops the secondary frame range of the current persisted SlotSet.
        val detail = getCurrentDetail()
        playLooped(lottieView,detail?.count, getCurrentDetail()?.secondary, callback)
    }

    /**
     * repository is assigned even when the controller lookup fails, so currentItem may still hold
     * the previous controller. itemsData changes only when the found controller has a non-null
     * extra config. failureLiveData becomes true for a null item or when no controller matches its
     * type.
     */
    fun selectItem(udAppItem: ItemList?) {
        var isset = false
        if (udAppItem == null) {
            Logger.instance.error(StringDecoder.DecryptWCAlgo(byteArrayOf(), 74
            ), StringDecoder.DecryptWCAlgo(byteArrayOf(), 210))
        }else{
            repository=udAppItem
            val item = AdConfigs.instanceHolder.getInstance().findEntry(udAppItem.type)
            if (item != null) {
                currentItem = item
                val info = item.getExtraConfig()
                if (info != null) {
                    itemsData.value = info
                }
                isset = true
            } else {
                Logger.instance.error(decryptString(byteArrayOf(), 31
                ), decryptString(byteArrayOf(), 97)
            + udAppItem.type + "]")
            }
        }
        if (!isset) failureLiveData.value =true
    }

}
