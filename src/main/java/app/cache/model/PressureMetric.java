/*
 * Float binding of MinMaxAvgMetric that adds nothing beyond a distinct type name.
 */
package app.cache.model;

public final class PressureMetric extends MinMaxAvgMetric<Float> {
}
