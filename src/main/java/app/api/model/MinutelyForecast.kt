/*
 * Gson model holding a generically typed minutely payload plus its keypoint text.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class MinutelyForecast<T> : BaseItem<T>() {

    @SerializedName("minutely") var minutely: T? = null
    @SerializedName("forecast_keypoint") var keypoint: String = ""
}
