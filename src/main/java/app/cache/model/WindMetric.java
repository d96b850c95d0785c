/*
 * Fixes T to Wind, so each of min, max and avg is a speed and direction pair.
 */
package app.cache.model;

public final class WindMetric extends MinMaxAvgMetric<Wind> {
}
