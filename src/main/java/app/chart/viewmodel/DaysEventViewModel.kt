/*
 * Keeps a RecordKey and an enabled flag in LiveData. saveRecord publishes and persists a record
 * through PickerHelper. loadRecord restores the stored record, or publishes a new one stamped with
 * the current time when none exists. Assignments use value, so callers must be on the main thread.
 */
package app.chart.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.model.RecordKey
import app.haptics.feedback.PickerHelper
import app.ui.base2.BaseViewModel
import com.tk.pws.StringDecoder
import java.util.Date

class DaysEventViewModel : BaseViewModel() {

    val recordLiveData by lazy { MutableLiveData<RecordKey>() }

    val enabledLiveData by lazy { MutableLiveData<Boolean>() }

    fun saveRecord(record: RecordKey) {
        recordLiveData.value = record
        PickerHelper.saveConfig(record)
    }

    fun loadRecord() {
        val record = PickerHelper.loadConfig()
        if (record == null) {
            recordLiveData.value = RecordKey(StringDecoder.decode(byteArrayOf(), 144), Date().time)
        }else{
            recordLiveData.value = record
        }

    }

    fun setEnabled(enabled: Boolean) {
        enabledLiveData.value = enabled

    }
}
