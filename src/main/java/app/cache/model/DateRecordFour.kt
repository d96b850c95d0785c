/*
 * Adds a Gson-mapped date string, empty when absent, to BaseRecordD's fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class DateRecordFour : BaseRecordD() {
	@SerializedName("date")
	var date: String = ""
}
