/*
 * Float binding of MinMaxAvgMetric, kept as its own named type with no extra fields.
 */
package app.cache.model;

public final class UvMetric extends MinMaxAvgMetric<Float> {
}
