/*
 * Open Gson base model carrying one datetime string, empty when absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

open class TimeInfo {

    @SerializedName("datetime") var dateTime: String = ""
}
