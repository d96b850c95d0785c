package app.geo

import app.model.geometry.DoublePair

/** Parses an AMap "longitude,latitude" location into x = longitude, y = latitude; (-1, -1) when malformed. */
object PointParser {
    val instance: PointParser get() = this

    fun parsePoint(location: String?): DoublePair {
        val parts = location?.split(',') ?: return DoublePair(-1.0, -1.0)
        val x = parts.getOrNull(0)?.trim()?.toDoubleOrNull()
        val y = parts.getOrNull(1)?.trim()?.toDoubleOrNull()
        return if (parts.size == 2 && x != null && y != null) DoublePair(x, y) else DoublePair(-1.0, -1.0)
    }
}
