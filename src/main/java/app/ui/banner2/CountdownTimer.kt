/*
 * Turns a per-second byte rate into readable estimates of how long three fixed byte amounts would
 * last, and persists the largest rate seen. Setting unitBytes both stores the rate the three
 * description getters divide by and runs the compare-and-persist step that publishes to
 * limitLiveData. The getters only give time estimates once unitBytes has been set to a positive
 * value.
 */
package app.ui.banner2

import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.db.PreferenceStore
import app.res.ResourceUtils
import app.ui.base2.BaseViewModel
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class CountdownTimer : BaseViewModel() {
	companion object {
		@JvmField
		val keyName: String = StringDecoder.decode(byteArrayOf(), 112)
	}

	// 常量定义
	private val lowGB: Int = 1024 * 1024 * 2
	/**
	 * lowGB is 2,097,152 bytes; midGB is 150 times that, 314,572,800, and highGB 400 times,
	 * 838,860,800, all within Int range.
	 */
	private val midGB = lowGB * 150
	private val highGB = lowGB * 400

	val limitLiveData = MutableLiveData<Long>()

	fun getLowDescription(): String = formatDuration(lowGB.toLong())
	fun getHighDescription(): String = formatDuration(highGB.toLong())
	fun getMidDescription(): String = formatDuration(midGB.toLong())

	var unitBytes: Long = 0L
		set(value) {
			field = value
			// Runs on every assignment, even when the value is unchanged.
			updateDescriptionForLimit(value)
		}

	// Keeps the largest value seen so far in the preferences and publishes it
	private fun updateDescriptionForLimit(value: Long) {
		var limit = value
		val stored = PreferenceStore.instance.getLong3(StringDecoder.decode(byteArrayOf(), 82), 0L)
		// Ties also write; a value below the stored one is not saved, and the stored one is
		// published instead.
		if (stored <= limit) {
			PreferenceStore.instance.putLong(decryptString(byteArrayOf(), 211), limit)
		} else {
			limit = stored
		}
		// LiveData's value setter must be called on the main thread, so unitBytes must be assigned
		// there.
		limitLiveData.value = limit
	}



	// Estimates how long the given byte amount lasts at unitBytes per second
	private fun formatDuration(bytes: Long): String {
		// A zero or negative rate cannot be divided by, so a fixed string is returned.
		if (unitBytes <= 0) return ResourceUtils.getString2(R.string.y2z)
		// Integer division truncates: at 1,048,576 bytes per second midGB gives 300 seconds, so
		// minutes is 5 and hours 0, picking the minutes format with 5.
		val seconds = bytes / unitBytes
		val minutes = seconds / 60
		val hours = minutes / 60
		val days = hours / 24

		return when {
			seconds < 1 -> ResourceUtils.getString2(R.string.zl4)
			minutes < 1 -> String.format(ResourceUtils.getString2(R.string.twz), seconds)
			hours < 1 -> String.format(ResourceUtils.getString2(R.string.mb4), minutes)
			days < 1 -> String.format(ResourceUtils.getString2(R.string.f7k), hours)
			else -> String.format(ResourceUtils.getString2(R.string.jds), days)
		}
	}

}
