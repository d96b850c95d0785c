/*
 * Gson model holding sunrise and sunset, each wrapping one time string. Both start as default
 * instances, so neither is null when its key is absent.
 */
package app.cache.model

import app.libs.gson.annotations.SerializedName

open class SunPair {

    @SerializedName("sunrise")
    var sunrise: SunriseTime = SunriseTime()

    @SerializedName("sunset")
    var sunset: SunsetTime = SunsetTime()

    class SunriseTime {
        @SerializedName("time")
        var time: String = ""
    }

    class SunsetTime {
        @SerializedName("time")
        var time: String = ""
    }
}
