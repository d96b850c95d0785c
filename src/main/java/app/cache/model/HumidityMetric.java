/*
 * Another Float binding of MinMaxAvgMetric that adds no fields or behavior of its own.
 */
package app.cache.model;

public final class HumidityMetric extends MinMaxAvgMetric<Float> {
}
