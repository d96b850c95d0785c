package ads.config.remote

import app.json.annotations.SerializedName
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit

class TimerConfig : BaseConfig() {

    @SerializedName("timer_super_on")
    var superOn = 0

    @SerializedName("timer_styles")
    var styles: List<AdLandingConfig>? = null

    @SerializedName("ta_ad_it")
    var adIt = 0

    @SerializedName("timer_on")
    var on = 1

    @SerializedName("timer_first_time")
    var firstTime =
        TimeUnit.MINUTES.toSeconds(60).toInt() // 首次时间（秒）

    @SerializedName("timer_num_limit")
    var numLimit = 50

    @SerializedName("timer_begin_time")
    var beginTime: String = StringDecoder.decode(byteArrayOf(), 32) // 开始时间

    @SerializedName("timer_end_time")
    var endTime: String = StringDecoder.decode(byteArrayOf(), 50) // 结束时间

    @SerializedName("timer_interval")
    var interval: Int = 60
}
