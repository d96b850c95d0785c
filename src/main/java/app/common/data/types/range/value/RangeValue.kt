package app.common.data.types.range.value

import java.io.Serializable

/** A min..max range from the remote config (rates, intervals). */
class RangeValue(var min: Int = 0, var max: Int = 0) : Serializable
