/*
 * Gson maps one rank range and its delay here, both kept as raw strings.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

data class RankDelayPair(
    @field:SerializedName("rank") val rank: String,
    @field:SerializedName("delay") val delay: String
)
