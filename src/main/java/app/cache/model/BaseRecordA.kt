package app.cache.model

import com.google.gson.annotations.SerializedName

/** One day's life index entry of the forecast: its level and the description shown. */
open class BaseRecordA {
	@SerializedName("index")
	var index: String = ""

	@SerializedName("desc")
	var value: String? = null
}

typealias BaseRecordB = BaseRecordA
typealias BaseRecordC = BaseRecordA
typealias BaseRecordD = BaseRecordA
typealias BaseRecordE = BaseRecordA
