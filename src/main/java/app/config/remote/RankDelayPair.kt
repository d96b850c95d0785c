package app.config.remote

import com.google.gson.annotations.SerializedName as oooooo0O

data class RankDelayPair(
    @field:oooooo0O("rank") val rank: String,
    @field:oooooo0O("delay") val delay: String
)
