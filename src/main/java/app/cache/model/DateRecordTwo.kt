/*
 * Adds a Gson-mapped date string, empty when absent, to BaseRecordB's fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class DateRecordTwo : BaseRecordB() {
	@SerializedName("date")
	var date: String = ""
}
