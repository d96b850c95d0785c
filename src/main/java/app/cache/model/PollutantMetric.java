/*
 * Fixes T to AirQuality.AqiIndex, so min, max and avg each parse as an AqiIndex.
 */
package app.cache.model;

public final class PollutantMetric extends MinMaxAvgMetric<AirQuality.AqiIndex> {
}
