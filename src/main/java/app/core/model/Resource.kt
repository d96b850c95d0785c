package app.core.model

/** A loaded value or the failure that stopped it: the request state the ad manager keeps is an [ApiResponse]. */
typealias Resource<T> = ApiResponse<T>
