package app.request.core

import app.config4.ResultInfo

/** A task's info is the [Request2] that carries its session. */
fun ResultInfo.asWrapper(): Request2 = getWrapper()
