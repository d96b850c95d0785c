/*
 * A view model that samples network byte counters about once a second and publishes device-wide
 * and per-app transfer rates through LiveData. startMonitoring loads the cached app items, then
 * loops on a background coroutine. Each pass reads every item's UID counters and turns the change
 * since that item's stored previous reading into per-second rates. It then sorts the items by
 * download rate and posts them. refreshSpeeds computes device-wide rates from the total counters
 * and the last* fields. Both methods post to speedLiveData, so observers see whichever value
 * arrived last.
 */
package app.chart.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.codec2.decryptString
import app.core.util.device.Logger
import app.data.model.LauncherItem
import app.haptics.feedback.TrafficStatsHelper
import app.ui.base2.BaseViewModel
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AbstractRecyclerFragment : BaseViewModel() {

    /**
     * Posted from the polling loop with the current network type name on every pass.
     */
    val statusText by lazy { MutableLiveData<String>() }
    /**
     * Index 0 is the download rate and index 1 the upload rate, in bytes per second.
     */
    val speedLiveData by lazy { MutableLiveData<Array<Long>>() }
    private val items by lazy { ArrayList<LauncherItem>() }
    val listLiveData by lazy { MutableLiveData<List<LauncherItem>>() }

    /**
     * The previous device-wide rx, tx and time readings used by refreshSpeeds; they stay 0 until
     * the first call with at least one elapsed second.
     */
    private var lastRx = 0L
    private var lastTx = 0L
    private var lastTime = 0L

    @RequiresApi(Build.VERSION_CODES.M)
    fun startMonitoring() {
        viewModelScope.launch(Dispatchers.Default) {
            val speedArray = arrayOf(0L, 0L)
            items.addAll(TrafficStatsHelper.getCachedApps())
            listLiveData.postValue(items)
            // This first call only seeds the last* fields so the call inside the loop measures the
            // interval between passes.
            refreshSpeeds()
            while (true) {
                statusText.postValue(TrafficStatsHelper.getNetworkTypeName())
                var tempRx = 0L
                var tempTx = 0L
                for (item in items) {
                    val traffic = TrafficStatsHelper.getUidTrafficUnchecked(item.slot)
                    val rx = traffic[0]
                    val tx = traffic[1]
                    val currentTime = System.currentTimeMillis()
                    // item.rank holds the millisecond time of that item's previous sample. Integer
                    // division truncates, so 1500 ms gives 1 second.
                    val diffSeconds = (currentTime - item.rank) / 1000
                    // item.lastUsed holds the previous rx count. While it is 0, the item keeps its
                    // existing rates.
                    if (item.lastUsed > 0) {
                        // Example: rx 5000, previous 3000 and 2 seconds elapsed give 1000 bytes
                        // per second.
                        item.sizeBytes = (rx - item.lastUsed) / diffSeconds
                        item.modified = (tx - item.created) / diffSeconds
                    }
                    tempRx += item.sizeBytes
                    tempTx += item.modified
                    // These values are stored for the next pass: created is the previous tx count
                    // and rank is the sample time.
                    item.lastUsed = rx
                    item.created = tx
                    item.rank = currentTime
                }
                if (items.size > 1) {
                    items.sortByDescending(LauncherItem::sizeBytes)
                }
                speedArray[0] = tempRx
                speedArray[1] = tempTx
                refreshSpeeds()
                // The per-app totals are posted only when some traffic was measured. Otherwise the
                // value from refreshSpeeds stays visible.
                if (tempRx > 0 || tempTx > 0) speedLiveData.postValue(speedArray)
                listLiveData.postValue(items)
                delay(1000)
            }
         }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    fun refreshSpeeds() {
        val currentTime = System.currentTimeMillis()
        val currentRx = TrafficStatsHelper.getTotalRxBytes()
        val currentTx = TrafficStatsHelper.getTotalTxBytes()
        // This truncates to whole seconds. A call less than a second after the last update gives
        // 0, which skips the update and keeps the old baseline.
        val diffSeconds = (currentTime - lastTime) / 1000
        Logger.info(decryptString(byteArrayOf(), 112), decryptString(byteArrayOf(), 188) + diffSeconds)

        if (diffSeconds > 0) {
            val downSpeed = currentRx - lastRx
            val upSpeed = currentTx - lastTx
            Logger.info(decryptString(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 0) + downSpeed + decryptString(
                byteArrayOf(), 41) + upSpeed)

            // A counter that went down, for example after a reset, yields a rate of 0 rather than
            // a negative rate.
            val rxSpeedPerSecond = if (downSpeed > 0) downSpeed / diffSeconds else 0L
            val txSpeedPerSecond = if (upSpeed > 0) upSpeed / diffSeconds else 0L
            lastTime = currentTime
            lastRx = currentRx
            lastTx = currentTx
            val resultArray = arrayOf(rxSpeedPerSecond, txSpeedPerSecond)
            speedLiveData.postValue(resultArray)
        }
    }


}
