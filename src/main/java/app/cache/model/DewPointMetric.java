/*
 * Fixes T to Float, so min, max and avg each parse as a float number.
 */
package app.cache.model;

public final class DewPointMetric extends MinMaxAvgMetric<Float> {
}
