/*
 * Holds pop-up settings that Gson fills from remote JSON using the keys in @SerializedName, on top
 * of whatever BaseConfig carries. When a key is missing from the JSON, the field keeps the default
 * set here.
 */
package ads.config.remote

import com.tk.pws.StringDecoder.decryptString
import com.google.gson.annotations.SerializedName

class PopConfig : BaseConfig() {
    /**
     * electric 超级开关
     */
    @SerializedName("electric_super_on")
    var electricSuperOn: Int = 0

    /**
     * electric 样式列表
     */
    @SerializedName("electric_styles")
    var electricStyles: List<AdLandingConfig>? = null

    /**
     * Stays null when the JSON has no electric_pers key, because no default list is given here.
     */
    @SerializedName("electric_pers")
    var electricPers: List<Int>? = null

    /**
     * electric 开关
     */
    @SerializedName("electric_on")
    var electricOn: Int = 1

    /**
     * 弹窗方法
     */
    @SerializedName("pop_method")
    var popMethod: String = decryptString(
        "eJwNwSEOACAMBMAnLGX8pEB3U9KGCIFFo+7WjGI0zGLfVr3HG+E000/E2g2zNsPVzPAyI9jUxHfWhI69VVced+JBKj2Q0gn3D/rEBkQ=",
        4
    )

    /**
     * 弹窗间隔
     */
    @SerializedName("pop_interval")
    var popInterval: Int = 120
}
