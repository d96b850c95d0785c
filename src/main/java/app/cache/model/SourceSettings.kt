package app.cache.model

import com.google.gson.annotations.SerializedName

/** Realtime precipitation: the local intensity and the nearest rain. */
class SourceSettings {
	class Intensity {
		@SerializedName("status")
		var status: String = ""

		@SerializedName("intensity")
		var intensity: Float = 0f
	}

	@SerializedName("local")
	var local: Intensity = Intensity()

	@SerializedName("nearest")
	var nearest: Intensity = Intensity()
}
