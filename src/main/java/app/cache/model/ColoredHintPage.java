package app.cache.model;

/** One day's pressure: min, max and average. */
public final class ColoredHintPage extends MinMaxAvgMetric<Float> {
}
