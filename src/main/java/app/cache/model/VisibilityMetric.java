/*
 * Fixes T to Float, so each of min, max and avg is a float.
 */
package app.cache.model;

public final class VisibilityMetric extends MinMaxAvgMetric<Float> {
}
