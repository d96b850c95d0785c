/*
 * Keeps chart state in LiveData fields; loadScaleOptions reads ExpenseManager records for the
 * current month key, then publishes their total through textFlag and one ScaleOption per date.
 * Values are set synchronously, so calls belong on the main thread.
 */
package app.chart.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.model.ScaleOption
import app.haptics.feedback.ExpenseManager
import app.ui.base2.BaseViewModel2

class CartViewModel : BaseViewModel2() {

	val flag: MutableLiveData<Int> by lazy {
		MutableLiveData(OFF)
	}

	val boolFlag: MutableLiveData<Boolean> by lazy {
		MutableLiveData()
	}

	val textFlag: MutableLiveData<String> by lazy {
		MutableLiveData()
	}

	val scaleOptions: MutableLiveData<ArrayList<ScaleOption>> by lazy {
		MutableLiveData()
	}

	/**
	 * 更新文本
	 */
	fun updateText(amount: Double) {
		textFlag.value = amount.toString()
	}

	/**
	 * 更新状态
	 */
	fun updateBoolFlag(isSelected: Boolean) {
		boolFlag.value = isSelected
	}

	// 在开与关之间切换，未知值视为开
	fun toggleFlag() {
		flag.value = when (flag.value) {
			OFF -> ON
			ON -> OFF
			else -> OFF
		}
	}

	/**
	 * 加载按日汇总的数据
	 */
	fun loadScaleOptions() {
		val list = arrayListOf<ScaleOption>()
		// A missing month key yields null, and then neither the text nor the options change.
		val groupedByMonth = ExpenseManager.instance.groupByMonth(ExpenseManager.instance.records)[ExpenseManager.instance.todayParts[0]]
		groupedByMonth?.let {
			updateText(ExpenseManager.instance.totalAmount(it).toDouble())
			for ((_, groupedByDate) in ExpenseManager.instance.groupByDate(it)) {
				if (groupedByDate.isNotEmpty()) {
					// Each option takes the status of the day's first record, paired with that
					// day's summed amount.
					val record = groupedByDate[0]
					list.add(ScaleOption(record.status, ExpenseManager.instance.totalAmount(groupedByDate).toDouble()))
				}
			}

			scaleOptions.value = list
		}
	}

	companion object {
		// 关
		const val OFF = 0

		// 开
		const val ON = 1
	}
}
