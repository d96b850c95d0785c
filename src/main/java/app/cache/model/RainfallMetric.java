/*
 * Float binding of MinMaxAvgMetric; AirQualityReport uses it for its pm25 list.
 */
package app.cache.model;

public final class RainfallMetric extends MinMaxAvgMetric<Float> {
}
