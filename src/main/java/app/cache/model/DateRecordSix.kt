/*
 * Adds a Gson-mapped date string, empty when absent, to SunPair's fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class DateRecordSix : SunPair() {
	@SerializedName("date")
	var date: String = ""
}
