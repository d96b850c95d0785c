/*
 * Gson-mapped open base class holding the "primary" JSON string, empty by default.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

open class BaseItem<T> {

    @SerializedName("primary")
    var primary: String = ""

}
