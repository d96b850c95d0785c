/*
 * Gson model for five named entries, each pairing an integer index with a description. Every field
 * starts as a default instance, so a key missing from the JSON leaves a usable object rather than
 * null.
 */
package app.cache.model

import app.libs.gson.annotations.SerializedName

class PermissionUtils {

    @SerializedName("ultraviolet")
    var ultraviolet: UltravioletItem = UltravioletItem()

    @SerializedName("comfort")
    var comfort: ComfortItem = ComfortItem()

    @SerializedName("carWashing")
    var carWashing: CarWashItem = CarWashItem()

    @SerializedName("dressing")
    var dressing: DressingItem = DressingItem()

    @SerializedName("coldRisk")
    var coldRisk: ColdRiskItem = ColdRiskItem()

    open class UltravioletItem {
        // The index defaults to 0 when the key is absent, so a 0 cannot be told apart from a
        // missing value.
        @SerializedName("index")
        var index: Int = 0

        @SerializedName("desc")
        var desc: String? = null
    }

    open class ComfortItem {
        @SerializedName("index")
        var index: Int = 0

        /**
         * Unlike the other four item classes, this description is declared non-null and defaults
         * to empty.
         */
        @SerializedName("desc")
        var desc: String = ""
    }

    open class CarWashItem {
        @SerializedName("index")
        var index: Int = 0

        @SerializedName("desc")
        var desc: String? = null
    }

    open class DressingItem {
        @SerializedName("index")
        var index: Int = 0

        @SerializedName("desc")
        var desc: String? = null
    }

    open class ColdRiskItem {
        @SerializedName("index")
        var index: Int = 0

        @SerializedName("desc")
        var desc: String? = null
    }
}
