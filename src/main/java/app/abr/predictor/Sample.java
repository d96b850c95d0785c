/*
 * Empty interface with no members, passed to SpeedPredictor.addSample.
 */
package app.abr.predictor;

public interface Sample {
}
