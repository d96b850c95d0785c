package app.feature.main.util

import java.math.BigDecimal
import java.math.RoundingMode

/** [value] with exactly [places] decimals, rounded half up. */
fun formatWithPlaces(value: Float, places: Int): String =
    BigDecimal(value.toString()).setScale(places.coerceAtLeast(0), RoundingMode.HALF_UP).toPlainString()
