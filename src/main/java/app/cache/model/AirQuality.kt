/*
 * Gson-mapped air quality reading: each pollutant value is 0 when absent from the JSON, while the
 * nested aqi and description objects stay null unless present.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class AirQuality {
	/**
	 * Index values under the chn and usa keys, each 0 when missing.
	 */
	class AqiIndex {
		@SerializedName("chn")
		var chn: Float = 0f

		@SerializedName("usa")
		var usa: Float = 0f
	}

	class Description {
		@SerializedName("usa")
		var usa: String = ""

		@SerializedName("chn")
		var chn: String = ""
	}

	@SerializedName("no2")
	var no2: Float = 0f

	@SerializedName("pm25")
	var pm25: Float = 0f

	@SerializedName("co")
	var co: Float = 0f

	@SerializedName("description")
	var description: Description? = null

	@SerializedName("pm10")
	var pm10: Float = 0f

	@SerializedName("so2")
	var so2: Float = 0f

	@SerializedName("aqi")
	var aqi: AqiIndex? = null

	@SerializedName("o3")
	var o3: Float = 0f
}
