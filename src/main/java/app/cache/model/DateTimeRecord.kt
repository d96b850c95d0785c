/*
 * Adds a Gson-mapped datetime string, empty when absent, to Wind's fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class DateTimeRecord : Wind() {
	@SerializedName("datetime")
	var datetime: String = ""
}
