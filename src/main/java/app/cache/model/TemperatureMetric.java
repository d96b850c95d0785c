/*
 * Fixes T to Float for min, max and avg, adding no fields of its own.
 */
package app.cache.model;

public final class TemperatureMetric extends MinMaxAvgMetric<Float> {
}
