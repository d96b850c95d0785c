/*
 * Adds a Gson-mapped date string, empty when absent, to BaseRecordE's fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class DateRecordFive : BaseRecordE() {
	@SerializedName("date")
	var date: String = ""
}
