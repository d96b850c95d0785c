/*
 * Gson model of forecast lists and status text, with indexed getters over the three float lists.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class WeatherSummary {

    @SerializedName("probability") var probabilities: List<Float>? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("precipitation") var precipitation: List<Float>? = null
    @SerializedName("precipitation_2h") var precipitation2h: List<Float>? = null
    @SerializedName("status") var status: String = ""
    @SerializedName("datasource") var dataSource: String = ""

    /**
     * Each getter returns null when its list is null, and throws IndexOutOfBoundsException when
     * idx falls outside the list.
     */
    fun getPrecipitationAt(idx: Int): Float? = precipitation?.get(idx)
    fun getPrecipitation2hAt(idx: Int): Float? = precipitation2h?.get(idx)
    fun getProbabilityAt(idx: Int): Float? = probabilities?.get(idx)
}
