package app.config.remote

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O

data class RankDelayPair(
    @field:oooooo0O("rank") val rank: String,
    @field:oooooo0O("delay") val delay: String
)
