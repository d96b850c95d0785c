/*
 * Base state holder for a raw value, parsed snapshots and a timestamp.
 */
package app.weather.model

sealed class ResultHolder<Raw> {

    var rawValue: Raw? = null

    var items: List<WeatherSnapshot>? = null

    var timestamp: Long = 0L

    /**
     * True when items was never set or holds no snapshots.
     */
    fun isEmpty(): Boolean = items.isNullOrEmpty()
}
