/*
 * Holds the realtime life index block that Gson parses. Each of the five entries starts as an
 * empty Entry, with index 0 and no description.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

/** Realtime life indexes: a level and its description each. */
class LifeIndex {
	class Entry {
		@SerializedName("index")
		var index: Int = 0

		@SerializedName("desc")
		var value: String? = null
	}

	@SerializedName("ultraviolet")
	var ultraviolet: Entry = Entry()

	@SerializedName("comfort")
	var comfort: Entry = Entry()

	@SerializedName("carWashing")
	var carWashing: Entry = Entry()

	@SerializedName("dressing")
	var dressing: Entry = Entry()

	@SerializedName("coldRisk")
	var coldRisk: Entry = Entry()
}
