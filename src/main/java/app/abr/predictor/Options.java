/*
 * Empty interface with no members, accepted by SpeedPredictor.setOptions.
 */
package app.abr.predictor;

public interface Options {
}
