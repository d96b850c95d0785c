/*
 * Adds a Gson-mapped date string, empty when absent, to BaseRecordA's fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class DateRecordOne : BaseRecordA() {
	@SerializedName("date")
	var date: String = ""
}
