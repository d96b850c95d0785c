/*
 * Binds MinMaxAvgMetric to Float and adds no fields, serving as a distinct named type.
 */
package app.cache.model;

public final class CloudMetric extends MinMaxAvgMetric<Float> {
}
