package app.chart.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.haptics.feedback.DateUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The days-event editor's view model, made the way EventEditFragment makes it. The editor page itself cannot open:
 * its date row (DateCheckRowView) reads DateUtils.todayWeekday, which indexes an empty weekday array
 * (AdLoaderApi.kt:27). Reading back a saved record is a hidden-text stop (saveConfig and loadConfig use
 * different hidden keys), so it is not tested.
 */
@RunWith(RobolectricTestRunner::class)
class DaysEventViewModelTest {
    @Test fun withNothingSavedLoadingGivesARecordThatEndsToday() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MMKV.initialize(activity.application)
        val model = ViewModelProvider(activity, ScaleViewModelFactory()).get(DaysEventViewModel::class.java)
        val before = System.currentTimeMillis()
        model.loadRecord()
        val record = model.recordLiveData.value!!
        assertTrue(record.expiry >= before && record.expiry <= System.currentTimeMillis())
        assertEquals(0, DateUtils.daysUntil(record.expiry))
    }
}
