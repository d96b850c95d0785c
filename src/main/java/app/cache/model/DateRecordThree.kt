/*
 * Adds a Gson-mapped date string, empty when absent, to BaseRecordC's fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class DateRecordThree : BaseRecordC() {
	@SerializedName("date")
	var date: String = ""
}
