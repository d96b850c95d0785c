/*
 * Empty interface implemented by Timing and accepted by SpeedModel.update.
 */
package app.abr.predictor;

public interface Metric {
}
