package app.sdk.ads.request.core

import app.config4.ResultInfo

/** A request as the loader components name it in their logs: its id (the request's message) and its name (its code). */
class RequestRef(val id: String, val name: String)

fun ResultInfo.asWrapper(): RequestRef = RequestRef(message, code)
