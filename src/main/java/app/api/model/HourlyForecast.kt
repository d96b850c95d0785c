/*
 * Gson model holding a generically typed hourly payload plus its keypoint text.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class HourlyForecast<T> : BaseItem<T>() {

    @SerializedName("hourly") var hourly: T? = null
    @SerializedName("forecast_keypoint") var keypoint: String = ""
}
