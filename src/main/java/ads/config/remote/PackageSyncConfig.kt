package ads.config.remote

import app.json.annotations.SerializedName

class PackageSyncConfig {
    @SerializedName("wkInterval")
    var adTime = "" // 间隔

    @SerializedName("wkPakList")
    var pakList: List<String>? = null // 包名列表

    @Transient
    private var adTime2: Long = -1
    fun setAdTime(adTime: Long) {
        adTime2 = adTime
    }

    fun getAdTime(): Long {
        if (adTime2 < 0) {
            adTime2 = adTime.toLongOrNull() ?: 0
        }

        if (adTime2 <= 0) {
            adTime2 = 300
        }

        return adTime2
    }
}
