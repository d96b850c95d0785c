package app.ads.request.config.model

/** What a native ad view request hands its holder; no caller reads a member of it yet. */
class RequestResult
