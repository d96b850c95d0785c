/*
 * Open Gson model whose date string stays empty when JSON omits it.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

open class DateInfo {

    /**
     * 时间字符串
     */
    @SerializedName("date")
    var date = ""

}
